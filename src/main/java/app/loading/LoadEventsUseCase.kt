package app.loading

import app.events.EventsRepository
import app.network.ConnectivityManager2
import app.network2.DisconnectedState
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import daterange.PeriodAll
import java.util.Calendar

/**
 * Refreshes today's cough counts: when asked to (fetchCount) and online, fetches today's hourly
 * counts from the events server and keeps them in the local store.
 */
class LoadEventsUseCase(
    private val connectivityManager: ConnectivityManager2,
    private val eventsRepository: EventsRepository,
) {
    suspend operator fun invoke(fetchCount: Boolean): Resource<*> {
        if (!fetchCount) return ResourceSuccess(Unit)
        if (connectivityManager.fetchData() is DisconnectedState) return ResourceError<Any>(app.error.NoConnectionException())
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return eventsRepository.sendEvents(PeriodAll, start, System.currentTimeMillis())
    }
}
