package app.events

import app.events2.EventSource
import app.remote.EventsRemoteDataSource
import app.result.ResourceSuccess
import com.dradavia.data.datasource.remote.remote.events.dto.PostEventDTO
import data.events.RealtimeEventEntity
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventsRepository(
    val eventsLocalDataSource: EventSource,
    val eventsRemoteDataSource: EventsRemoteDataSource
) {
    suspend fun syncEvents(eventName: String, events: List<RealtimeEventEntity>) {
        // Each entity timestamp is read as epoch milliseconds and formatted with the entity's
        // shared formatter.
        val dtoEvents = events.map { entity ->
            val dateTime = Instant.ofEpochMilli(entity.timestamp)
            PostEventDTO(
                RealtimeEventEntity.dateTimeFormatter.format(dateTime),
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
}
