/*
 * Writes one user trigger as a new document under user_sounds/{uid}/triggers and suspends until
 * Firestore confirms.
 */
package app.belvavex

import app.result.ResourceSuccess
import app.trigger2.UserTriggerDto
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

class TriggerSaver(
    private val repository: SoundTriggerRepository,
    private val trigger: UserTriggerDto
) {
    suspend fun save(): ResourceSuccess<Unit> {
        val uid = repository.uid
        val doc = repository.fireStore
            .collection("user_sounds")
            .document(uid)
            .collection("triggers")
            .document()

        doc.set(
            mapOf(
                "id" to trigger.id,
                "title" to trigger.title,
                "timestamp" to trigger.timestamp,
                "order_priority" to trigger.orderPriority,
                "uid" to uid,
                "category" to trigger.triggerType.value
            ),
            SetOptions.merge()
        ).await()

        return ResourceSuccess(Unit)
    }
}
