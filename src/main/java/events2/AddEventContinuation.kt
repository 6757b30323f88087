/*
 * Builds a deferred call that posts the named events in one request and yields an empty success.
 * It throws InvalidInputException with the HTTP code when the response is not successful.
 */
package events2

import com.dradavia.data.datasource.remote.remote.events.dto.AddEventRequest
import com.dradavia.data.datasource.remote.remote.events.dto.PostEventDTO
import app.result.ResourceSuccess
import app.error.InvalidInputException

/**
 * Nothing is sent until the returned suspend lambda is invoked, and each invocation posts again.
 */
fun EventsRepository.addEvent(
        eventName: String,
        dtoEvents: List<PostEventDTO>
): suspend () -> ResourceSuccess<Unit> = {
    val response = apiGetaway.addEvents(AddEventRequest(eventName, dtoEvents))
    if (!response.isSuccessful()) {
        throw InvalidInputException("Events request failed: HTTP ${response.code()}")
    }
    ResourceSuccess(Unit)
}
