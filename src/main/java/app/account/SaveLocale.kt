/*
 * Merges the locale_language field into the current user's document in fireStore, suspending until
 * the write task completes.
 */
package app.account

import app.result.Resource
import app.result.ResourceSuccess
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

public final class SaveLocale(
    private val owner: UserSoundRepository,
    private val language: String,
) {
    suspend operator fun invoke(): Resource<Unit> {
        val data = hashMapOf("locale_language" to this.language)
        // merge() keeps the document's other fields; a failed write throws from await.
        this.owner.fireStore.document(this.owner.getUserId()).set(data, SetOptions.merge()).await()
        return ResourceSuccess(Unit)
    }
}
