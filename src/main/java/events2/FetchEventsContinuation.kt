/*
 * Builds a deferred fetch of events for the aggregation's label within a date range. It fails with
 * the HTTP code on a non-success response and keeps only events whose count is positive.
 */
package events2

import com.dradavia.data.datasource.remote.remote.events.dto.RemoteEventDto
import com.dradavia.data.datasource.remote.remote.events.dto.SendEventsResponse
import java.time.LocalDateTime
import app.result.ResourceSuccess
import app.error.InvalidInputException
import event.Aggregation
import event.Metric

fun EventsRepository.fetchEvents(
    config: Aggregation,
    startDate: LocalDateTime,
    endDate: LocalDateTime
): suspend () -> ResourceSuccess<List<RemoteEventDto>> = {
    val api = apiGetaway
    val label = config.label
    // Initializes Metric before the request is sent.
    Metric.BY_LABEL
    val response = api.fetchEvents(label, "cough", startDate, endDate)
    if (!response.isSuccessful()) {
        throw InvalidInputException("Events request failed: HTTP ${response.code()}")
    }
    val serverResponse: SendEventsResponse? = response.body()
    val events: List<RemoteEventDto> = serverResponse?.events ?: emptyList()
    val filter = events.filter { it.count > 0 }
    ResourceSuccess(filter)
}
