package dao

import data.events.RemoteEventEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Table remote_events: aggregated counts fetched from the events API.
 */
abstract class RemoteEventDao {
    open val dispatcher: CoroutineDispatcher = Dispatchers.IO

    abstract fun insert(events: List<*>)

    abstract fun getInRange(aggregation: String, start: Long, end: Long): List<RemoteEventEntity>

    abstract fun clear()
}
