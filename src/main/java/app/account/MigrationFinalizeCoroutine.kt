/*
 * Sets the current user's migration_status to "finalize" with a merging set, keeping other fields,
 * and returns success once the write completes.
 */
package app.account

import app.result.ResourceSuccess
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

class MigrationFinalizeCoroutine(private val repository: UserSoundRepository) {
    suspend operator fun invoke(): ResourceSuccess<Unit> {
        repository.soundsCollection
            .document(repository.userId()).set(
                mapOf("migration_status"  to "finalize"),
                SetOptions.merge()).await()
        return ResourceSuccess(Unit)
    }

}
