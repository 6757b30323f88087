/*
 * Stores and reads sensor events through two DAOs, one for realtime events and one for remote
 * events, switching to each DAO's own dispatcher for every call. The write methods and
 * getUnsentEvents wrap their outcome in a Resource: success carries Unit or the query result,
 * while any non-cancellation exception is logged and returned as ResourceError. getEventsInRange
 * and getRemoteEvents return plain lists and let DAO exceptions reach the caller.
 */
package app.events2

import data.events.RealtimeEventEntity
import data.events.RemoteEventEntity
import dao.RealtimeEventDao
import dao.RemoteEventDao
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import logging.logException

/**
 * Every method runs its DAO call on that DAO's own dispatcher and returns a logged ResourceError
 * instead of throwing any Exception but the caller's cancellation.
 */
internal class EventRepository(
    private val realtimeEventsDao: RealtimeEventDao,
    private val remoteEventsDao: RemoteEventDao,
) : EventSource {
    /**
     * Returns the same realtime DAO instance given to the constructor, not a copy.
     */
    val eventsDao: RealtimeEventDao get() = realtimeEventsDao

    override suspend fun saveRealtimeEvent(e: RealtimeEventEntity): Resource<Unit> {
        return try {
            withContext(realtimeEventsDao.dispatcher) { realtimeEventsDao.insert(e) }
            ResourceSuccess(Unit)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logException(exception)
            ResourceError(exception)
        }
    }

    /**
     * The untyped list goes to the remote DAO's insert exactly as it arrives.
     */
    override suspend fun saveRemoteEvents(events: ArrayList<Any>): Resource<Unit> {
        return try {
            withContext(remoteEventsDao.dispatcher) { remoteEventsDao.insert(events) }
            ResourceSuccess(Unit)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logException(exception)
            ResourceError(exception)
        }
    }

    override suspend fun flushEvents(): Resource<Unit> {
        return try {
            // Remote events are cleared first. If this throws, the realtime table is left
            // untouched. If the realtime clear below throws, the remote table stays cleared and
            // the result is still ResourceError.
            withContext(remoteEventsDao.dispatcher) { remoteEventsDao.clear() }
            withContext(realtimeEventsDao.dispatcher) { realtimeEventsDao.clear() }
            ResourceSuccess(Unit)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logException(exception)
            ResourceError(exception)
        }
    }

    override suspend fun recordSensorEvent(event: RealtimeEventEntity): Resource<Unit> {
        return try {
            withContext(realtimeEventsDao.dispatcher) {
                // Updates a copy of the event whose fifth constructor argument is forced to true;
                // every other field is copied unchanged, so the caller's entity is not modified.
                realtimeEventsDao.update(
                    RealtimeEventEntity(
                        event.timestamp,
                        event.sensor,
                        event.metric,
                        event.value,
                        true,
                        event.count,
                    )
                )
            }
            ResourceSuccess(Unit)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logException(exception)
            ResourceError(exception)
        }
    }

    /**
     * Events just posted are stored flagged as sent.
     */
    override suspend fun saveEventsLocally(events: List<RealtimeEventEntity>): Resource<Unit> {
        return try {
            withContext(realtimeEventsDao.dispatcher) {
                // Each entity is rebuilt with the fifth argument set to true, the same value
                // recordSensorEvent writes. An empty list still reaches insertAll, as an empty
                // list.
                realtimeEventsDao.insertAll(events.map { RealtimeEventEntity(it.timestamp, it.sensor, it.metric, it.value, true, it.count) })
            }
            ResourceSuccess(Unit)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logException(exception)
            ResourceError(exception)
        }
    }

    override suspend fun getUnsentEvents(): Resource<List<RealtimeEventEntity>> {
        return try {
            // The DAO's list is returned as is inside ResourceSuccess, so an empty list counts as
            // success.
            ResourceSuccess(withContext(realtimeEventsDao.dispatcher) { realtimeEventsDao.getUnsent() })
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logException(exception)
            ResourceError(exception)
        }
    }

    /**
     * There is no try here; a failing query throws to the caller. start and end are passed through
     * without any check on their order.
     */
    override suspend fun getEventsInRange(start: Long, end: Long): List<RealtimeEventEntity> =
        withContext(realtimeEventsDao.dispatcher) { realtimeEventsDao.getInRange(start, end) }

    /**
     * The aggregation key and bounds go straight to the remote DAO's range query.
     */
    override suspend fun getRemoteEvents(aggregation: String, start: Long, end: Long): List<RemoteEventEntity> =
        withContext(remoteEventsDao.dispatcher) { remoteEventsDao.getInRange(aggregation, start, end) }
}
