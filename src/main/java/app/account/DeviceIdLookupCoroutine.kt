/*
 * Reads the current user's document and returns the device id stored for deviceKey inside its
 * api_device_ids map.
 */
package app.account

import app.error.UnknownException
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import kotlinx.coroutines.tasks.await

class DeviceIdLookupCoroutine(private val repository: UserSoundRepository, private val deviceKey: String) {
    suspend operator fun invoke(): Resource<String> {
        val userDoc =
            repository.soundsCollection
                .document(repository.userId())
                .get()
                .await()

        // A missing field, a value that isn't a map, or no entry for deviceKey all give
        // UnknownException. A non-string entry throws ClassCastException instead.
        val apiDeviceIds = userDoc.get("api_device_ids")
            ?: return ResourceError(UnknownException())
        val casted = apiDeviceIds as? Map<*, *>
        val deviceId = casted?.get(deviceKey) as String?

        return if (deviceId != null) {
            ResourceSuccess(deviceId)
        } else {
            ResourceError(UnknownException())
        }
    }
}
