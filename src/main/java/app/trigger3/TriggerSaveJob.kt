/*
 * Converts the given trigger DTOs into database entities and saves them in one Room transaction,
 * then reports success.
 */
package app.trigger3

import androidx.room.withTransaction
import app.database.SaveTriggersBlock
import app.database.TriggersDao_Impl
import app.entity.VerticalOptionEntity
import app.result.Resource
import app.result.ResourceSuccess
import app.trigger2.TriggerDto

internal class TriggerSaveJob(
    private val holder: TriggersHolder,
    private val triggers: List<TriggerDto>,
) {
    suspend fun run(): Resource<Unit> {
        val entities = triggers.map { trigger ->
            VerticalOptionEntity(
                id = trigger.id, title = trigger.title, isActive = trigger.isActive,
                orderPriority = trigger.orderPriority, triggerType = trigger.triggerType.code,
            )
        }
        val dao = holder.triggersDao as TriggersDao_Impl
        // Every entity is written inside a single transaction, so an exception rolls back all of
        // them; it then propagates instead of becoming a failed Resource.
        dao.__db.withTransaction(SaveTriggersBlock(dao, entities))
        return ResourceSuccess(Unit)
    }
}
