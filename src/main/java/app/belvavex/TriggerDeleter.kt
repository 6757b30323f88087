/*
 * Deletes one trigger from the user's user_sounds triggers collection and reports success once
 * Firestore confirms.
 */
package app.belvavex

import app.result.ResourceSuccess
import kotlinx.coroutines.tasks.await

class TriggerDeleter(
    private val repository: SoundTriggerRepository,
    private val triggerId: String
) {
    suspend fun delete(): ResourceSuccess<Unit> {
        val doc = repository.fireStore
            .collection("user_sounds")
            .document(repository.uid)
            .collection("triggers")
            .document(triggerId)

        // A failed delete comes out as an exception from await, not as a returned error.
        doc.delete().await()

        return ResourceSuccess(Unit)
    }
}
