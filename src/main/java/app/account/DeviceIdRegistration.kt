/*
 * Asks the device service for a new device id, stores it in the current user's document under
 * api_device_ids keyed by userId, and returns the id.
 */
package app.account

import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

class DeviceIdRegistration(
    private val repository: UserSoundRepository,
    private val userId: String
) {
    private lateinit var deviceId: String

    suspend operator fun invoke(): Resource<String> {
        val response = repository.deviceService.addDevice()
        // A response with no body or no id throws NullPointerException before anything is written
        // to the document.
        deviceId = response.body()?.deviceId ?: throw NullPointerException()
        val apiDevice = mapOf(userId to deviceId)
        val userUpdate = hashMapOf("api_device_ids" to apiDevice)
        repository.soundsCollection
            .document(repository.userId())
            .set(userUpdate, SetOptions.merge()).await()

        return ResourceSuccess(deviceId)
    }
}
