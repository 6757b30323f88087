package app.events

import app.events2.EventSource
import app.remote.EventsRemoteDataSource
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import daterange.PeriodAll
import daterange.PeriodType
import daterange.PeriodYear
import data.events.RemoteEventEntity
import event.Aggregation
import java.time.LocalDateTime
import java.time.ZoneId
import com.dradavia.data.datasource.remote.remote.events.dto.PostEventDTO
import data.events.RealtimeEventEntity
import event.Event
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventsRepository(
    val eventsLocalDataSource: EventSource,
    val eventsRemoteDataSource: EventsRemoteDataSource
) {
    /**
     * Keeps one event (a cough or a heartbeat) as an unsent realtime event; the events worker
     * uploads it with the others.
     */
    suspend fun syncEvents(event: Event) = eventsLocalDataSource.saveRealtimeEvent(
        RealtimeEventEntity(event.timestamp, event.sensor, event.metric.label, event.value, false, event.count)
    )

    suspend fun syncEvents(eventName: String, events: List<RealtimeEventEntity>) {
        // Each entity timestamp is read as epoch milliseconds and formatted with the entity's
        // shared formatter.
        val dtoEvents = events.map { entity ->
            val dateTime = Instant.ofEpochMilli(entity.timestamp)
            PostEventDTO(
                RealtimeEventEntity.DATE_FORMATTER.format(dateTime),
                entity.sensor,
                entity.metric,
                entity.value
            )
        }

        // Events are saved locally only when the upload returns ResourceSuccess. Any other result
        // drops them silently without throwing.
        when (eventsRemoteDataSource.addEvents(eventName, dtoEvents)) {
            is ResourceSuccess -> {
                withContext(Dispatchers.IO) {
                    eventsLocalDataSource.saveEventsLocally(events)
                }
            }
            else -> {}
        }
    }

    /**
     * The events recorded here and not yet sent.
     */
    suspend fun getUserEvents(): Resource<List<RealtimeEventEntity>> = eventsLocalDataSource.getUnsentEvents()

    /**
     * Posts the events in chunks of chunkSize under the user's device id; each chunk that the
     * server takes is marked sent. The first failed chunk ends the upload with its error.
     */
    suspend fun postUserEvents(events: List<RealtimeEventEntity>, chunkSize: Int, userId: String): Resource<Unit> {
        for (chunk in events.chunked(chunkSize)) {
            val dtoEvents = chunk.map { entity ->
                PostEventDTO(
                    RealtimeEventEntity.DATE_FORMATTER.format(Instant.ofEpochMilli(entity.timestamp)),
                    entity.sensor,
                    entity.metric,
                    entity.value
                )
            }
            val result = eventsRemoteDataSource.addEvents(userId, dtoEvents)
            if (result is ResourceError) {
                return result
            }
            withContext(Dispatchers.IO) {
                eventsLocalDataSource.saveEventsLocally(chunk)
            }
        }
        return ResourceSuccess(Unit)
    }

    /**
     * The events recorded here between start and end (epoch milliseconds).
     */
    suspend fun getEvents(start: Long, end: Long): List<RealtimeEventEntity> = eventsLocalDataSource.getEventsInRange(start, end)

    /**
     * Fetches the aggregated cough counts of the range (hourly for a day, monthly for a year,
     * daily otherwise) and keeps them in the local store.
     */
    suspend fun sendEvents(dateRangeType: PeriodType, fromDate: Long, toDate: Long): Resource<List<RemoteEventEntity>> {
        val aggregation = when (dateRangeType) {
            is PeriodAll -> Aggregation.HOURLY
            is PeriodYear -> Aggregation.MONTHLY
            else -> Aggregation.DAILY
        }
        val zone = ZoneId.systemDefault()
        val result = eventsRemoteDataSource.fetchEvents(
            aggregation,
            LocalDateTime.ofInstant(Instant.ofEpochMilli(fromDate), zone),
            LocalDateTime.ofInstant(Instant.ofEpochMilli(toDate), zone)
        )
        if (result !is ResourceSuccess) {
            return ResourceError((result as ResourceError).exception)
        }
        val entities = result.data.map { RemoteEventEntity(it.count, it.timestampInLong, it.metric, aggregation.label) }
        eventsLocalDataSource.saveRemoteEvents(ArrayList<Any>(entities))
        return ResourceSuccess(entities)
    }
}
