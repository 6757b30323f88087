package dao

import data.events.RealtimeEventEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Table realtime_events: cough and heartbeat readings, flagged once sent.
 */
abstract class RealtimeEventDao {
    open val dispatcher: CoroutineDispatcher = Dispatchers.IO

    abstract fun insert(event: RealtimeEventEntity)

    abstract fun insertAll(events: List<RealtimeEventEntity>)

    abstract fun update(event: RealtimeEventEntity)

    abstract fun getUnsent(): List<RealtimeEventEntity>

    abstract fun getInRange(start: Long, end: Long): List<RealtimeEventEntity>

    abstract fun clear()
}
