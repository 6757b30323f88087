/*
 * Merges timezone_id into the current user's document in soundsCollection, waiting for the write
 * to finish.
 */
package app.account

import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

public final class SaveTimezone(
    private val owner: UserSoundRepository,
    private val timeZone: String,
) {
    suspend operator fun invoke(): Resource<Unit> {
        val data = hashMapOf("timezone_id" to this.timeZone)
        // merge() leaves other fields untouched; a failed task throws from await instead of
        // yielding a ResourceError.
        this.owner.soundsCollection.document(this.owner.getUserId()).set(data, SetOptions.merge()).await()
        return ResourceSuccess(Unit)
    }
}
