/*
 * Reads trigger definitions from Firestore and holds the Firestore instance and user id that the
 * other trigger classes reuse to build their paths.
 */
package app.belvavex

import app.trigger2.TriggerDto
import app.triggertype.TriggerType
import base.BaseRepository
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class SoundTriggerRepository : BaseRepository(6), TriggerRepository {
    val fireStore = FirebaseFirestore.getInstance()

    /** The signed-in user's id, under which user_sounds/{uid}/triggers is kept. */
    val uid: String get() = userId()
    suspend fun fetchTriggersByField(s: String): List<TriggerDto> {
        val query = fireStore
            .collection("triggers")
            .document("info")
            .collection(s)
            .get()
            .await()
        // Missing fields fall back to an empty string, 0.0 or active true, and an absent or
        // unknown category falls back to GENERAL.
        return query.documents.map {
            TriggerDto(
                it.getString("id") ?: "",
                it.getString("title") ?: "",
                it.getDouble("order_priority") ?: 0.0,
                it.getBoolean("active") ?: true,
                TriggerType.byValue.getOrDefault(it.getString("category"), TriggerType.GENERAL),

                )
        }
    }
}
