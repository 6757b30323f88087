/*
 * Loads the active triggers from the Room database, ordered by their priority column, and returns
 * them as DTOs in a success result. The query runs through Room's coroutine executor with a fresh
 * cancellation signal, and each entity's stored type code is mapped back to a TriggerType.
 */
package app.trigger3

import android.os.CancellationSignal
import app.database.DaoQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.TriggersDao_Impl
import app.entity.VerticalOptionEntity
import app.result.Resource
import app.result.ResourceSuccess
import app.triggertype.TriggerType
import app.trigger2.TriggerDto

internal class TriggerLoadJob(
    private val holder: TriggersHolder,
) {
    suspend fun run(): Resource<List<TriggerDto>> {
        val dao = holder.triggersDao as TriggersDao_Impl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM triggers WHERE isActive = 1 ORDER BY orderPriority", 0)
        val signal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val entities = CoroutinesRoom.execute(dao.__db, false, signal, DaoQueryCallable(dao, query, 7))
            as Collection<VerticalOptionEntity>
        // A stored type code with no matching TriggerType falls back to GENERAL, so the load does
        // not fail.
        return ResourceSuccess(
            entities.map { entity ->
                TriggerDto(
                    entity.id,
                    entity.title,
                    entity.orderPriority,
                    entity.isActive,
                    TriggerType.byCode.getOrDefault(entity.triggerType, TriggerType.GENERAL),
                )
            },
        )
    }
}
