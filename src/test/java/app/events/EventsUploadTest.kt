/*
 * Checks how EventsRepository uploads stored events through EventsRemoteDataSource to a recording
 * EventsApi, using an in-memory Room database. Each test stores 250 events, reads them back
 * through getUserEvents and posts them with a chunk size of 100. RecordingApi keeps every request
 * it receives and answers with HTTP 500 from its refuseFrom-th call onward. The assertions then
 * compare the recorded request sizes and the number of rows the DAO still reports as unsent.
 */
package app.events

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.events2.EventRepository
import app.remote.EventsRemoteDataSource
import app.result.ResourceError
import app.result.ResourceSuccess
import com.dradavia.data.datasource.local.database.Database
import com.dradavia.data.datasource.remote.remote.events.dto.AddEventRequest
import com.dradavia.data.datasource.remote.remote.events.dto.SendEventsResponse
import data.events.RealtimeEventEntity
import events2.EventsApi
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * The upload rules of J36: unsent events go out in requests of at most 100 under the user id,
 * each accepted request marks its events sent, and a refused request stops the upload leaving
 * the rest unsent.
 */
@RunWith(RobolectricTestRunner::class)
class EventsUploadTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the DAO calls in storeUnsent and in the assertions run directly
     * on the test thread. A fresh database is built for each test instance and closed after each
     * test.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, Database::class.java).allowMainThreadQueries().build()

    /**
     * refuseFrom counts calls from 1. With 2, the first request succeeds and the second and every
     * later one get a 500. With Int.MAX_VALUE, no request is refused.
     */
    private class RecordingApi(private val refuseFrom: Int) : EventsApi {
        val requests = ArrayList<AddEventRequest>()
        override suspend fun addEvents(request: AddEventRequest): Response<Unit> {
            requests.add(request)
            // The size is checked after adding, so it already counts the current call.
            return if (requests.size >= refuseFrom) Response.error(500, "".toResponseBody()) else Response.success(Unit)
        }

        override suspend fun fetchEvents(aggregation: String, metric: String, from: LocalDateTime, to: LocalDateTime): Response<SendEventsResponse> =
            Response.success(SendEventsResponse(emptyList()))
    }

    @After
    fun close() = database.close()

    private fun repository(api: EventsApi) =
        EventsRepository(EventRepository(database.realtimeEventDao(), database.remoteEventDao()), EventsRemoteDataSource(api))

    /**
     * Timestamps step by 1000 ms from a fixed base, so the rows differ. With count 250, the first
     * row is at base + 1000 and the last at base + 250 000.
     */
    private fun storeUnsent(count: Int) = database.realtimeEventDao().insertAll(
        (1..count).map { RealtimeEventEntity(1_700_000_000_000L + it * 1000L, "microphone", "cough", 0.9f, false, 1) }
    )

    @Test
    fun sendsInChunksOfHundredAndMarksThemSent() = runBlocking {
        storeUnsent(250)
        val api = RecordingApi(refuseFrom = Int.MAX_VALUE)
        val repository = repository(api)

        val events = (repository.getUserEvents() as ResourceSuccess).data
        val result = repository.postUserEvents(events, 100, "user-1")

        assertTrue(result is ResourceSuccess)
        // 250 events in chunks of 100 give two full requests and a last one holding the remaining
        // 50.
        assertEquals(listOf(100, 100, 50), api.requests.map { it.events.size })
        assertTrue(api.requests.all { it.deviceId == "user-1" })
        assertEquals(0, database.realtimeEventDao().getUnsent().size)
    }

    @Test
    fun refusedChunkStopsAndKeepsTheRestUnsent() = runBlocking {
        storeUnsent(250)
        val api = RecordingApi(refuseFrom = 2)
        val repository = repository(api)

        val events = (repository.getUserEvents() as ResourceSuccess).data
        val result = repository.postUserEvents(events, 100, "user-1")

        assertTrue(result is ResourceError)
        // With refuseFrom 2, the first 100 events are accepted and marked sent, then the second
        // request fails and the upload stops. No third request is made, and 250 − 100 = 150 rows
        // stay unsent.
        assertEquals(2, api.requests.size)
        assertEquals(150, database.realtimeEventDao().getUnsent().size)
    }
}
