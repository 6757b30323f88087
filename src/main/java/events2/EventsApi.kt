package events2

import com.dradavia.data.datasource.remote.remote.events.dto.AddEventRequest
import com.dradavia.data.datasource.remote.remote.events.dto.SendEventsResponse
import java.time.LocalDateTime
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The events API: raw events posted per device, aggregated counts read back per metric.
 */
interface EventsApi {
    @POST("events")
    suspend fun addEvents(@Body request: AddEventRequest): Response<Unit>

    @GET("events/{aggregation}")
    suspend fun fetchEvents(
        @Path("aggregation") aggregation: String,
        @Query("metric") metric: String,
        @Query("from") from: LocalDateTime,
        @Query("to") to: LocalDateTime,
    ): Response<SendEventsResponse>
}
