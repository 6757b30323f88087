/*
 * Writes appVersion into the current user's document under app_version with a merging set, so
 * other fields stay, and returns success once the write completes.
 */
package app.account

import app.result.ResourceSuccess
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

class AppVersionWriteCoroutine(
    private val repository: UserSoundRepository,
    private val appVersion: String
) {
    suspend operator fun invoke(): ResourceSuccess<Unit> {
        val appVersionMap = hashMapOf("app_version" to appVersion)
        repository.soundsCollection
            .document(repository.userId())
            .set(appVersionMap,SetOptions.merge())
            .await()
        return ResourceSuccess(Unit)
    }
}
