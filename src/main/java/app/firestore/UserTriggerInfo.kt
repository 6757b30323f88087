package app.firestore

import app.trigger2.UserTriggerDto
import app.triggertype.TriggerType
import com.google.firebase.firestore.DocumentSnapshot

/**
 * A user_sounds/{uid}/triggers document (as TriggerSaver writes it) as the user's trigger: the
 * document id, the catalogue id, title, timestamp, order_priority and category. The same reading
 * as AuthHelper.parseSnapshot, which is held back.
 */
fun DocumentSnapshot.toUserTrigger(): UserTriggerDto = UserTriggerDto(
    id,
    getString("id") ?: "",
    getString("title") ?: "",
    getLong("timestamp") ?: 0L,
    getDouble("order_priority") ?: 0.0,
    TriggerType.byValue.getOrDefault(getString("category"), TriggerType.GENERAL),
)
