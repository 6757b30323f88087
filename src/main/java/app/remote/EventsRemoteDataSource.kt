/*
 * Wraps the events API so callers get a Resource instead of an exception. addEvents and
 * fetchEvents each pass a request to call, which runs it on the IO dispatcher and turns a failure
 * into a logged ResourceError. create builds the Retrofit client behind it.
 */
package app.remote

import app.result.Resource
import app.result.ResourceError
import com.dradavia.data.datasource.remote.remote.events.dto.PostEventDTO
import com.dradavia.data.datasource.remote.remote.events.dto.RemoteEventDto
import event.Aggregation
import events2.EventsApi
import events2.addEvent
import events2.fetchEvents as fetchEventsRequest
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.logException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Calls the events API; a failed call comes back as a logged ResourceError.
 */
class EventsRemoteDataSource(val apiGetaway: EventsApi) {

    suspend fun addEvents(deviceId: String, events: List<PostEventDTO>): Resource<Unit> = call(addEvent(deviceId, events))

    suspend fun fetchEvents(aggregation: Aggregation, from: LocalDateTime, to: LocalDateTime): Resource<List<RemoteEventDto>> =
        call(fetchEventsRequest(aggregation, from, to))

    /**
     * Shared by both calls, so they switch threads and handle failure the same way.
     */
    private suspend fun <T> call(request: suspend () -> Resource<T>): Resource<T> =
        withContext(Dispatchers.IO) {
            try {
                request()
            } catch (exception: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops; catching it as Exception
                // would turn it into an error result.
                throw exception
            } catch (exception: Exception) {
                logException(exception)
                // No exception but cancellation leaves this method; callers only need to check
                // which Resource came back.
                ResourceError(exception)
            }
        }

    /**
     * Each call to create builds a new OkHttpClient and Retrofit instance.
     */
    companion object {
        /**
         * Builds the client for the API at baseUrl (ending in '/').
         */
        fun create(baseUrl: String): EventsRemoteDataSource = EventsRemoteDataSource(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(EventsApi::class.java)
        )
    }
}
