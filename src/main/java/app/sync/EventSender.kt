/*
 * Sends the events for a date range through EventsRepository after a connectivity check. A
 * DisconnectedState returns a NoConnectionException error result without calling the repository.
 */
package app.sync

import app.daterange.DateRangeDataModel
import app.error.NoConnectionException
import app.events.EventsRepository
import app.network.ConnectivityManager2
import app.network2.DisconnectedState
import app.result.ResourceError
import app.result.toResult

class EventSender(
    val connectivityManager: ConnectivityManager2,
    val eventsRepository: EventsRepository,
) {

    suspend fun sendEvents(dateRange: DateRangeDataModel): Any {
        val networkState = connectivityManager.fetchData()
        if (networkState is DisconnectedState) {
            return ResourceError<Any>(NoConnectionException()).toResult()
        }
        // The range's type, start date and end date are passed as is, and the repository's answer
        // is converted with toResult.
        return eventsRepository.sendEvents(
            dateRangeType = dateRange.dateRangeType,
            fromDate = dateRange.startDate,
            toDate = dateRange.endDate
        ).toResult()
    }
}
