/*
 * Declares the suspend operations of the local event store. Most report their outcome as a
 * Resource. The two range queries return plain lists instead.
 */
package app.events2

import app.result.Resource
import data.events.RealtimeEventEntity
import data.events.RemoteEventEntity

/**
 * The local store of events (Room): realtime readings to upload and aggregates fetched back.
 */
interface EventSource {
    suspend fun saveRealtimeEvent(e: RealtimeEventEntity): Resource<Unit>

    suspend fun saveRemoteEvents(events: ArrayList<Any>): Resource<Unit>

    suspend fun flushEvents(): Resource<Unit>

    suspend fun recordSensorEvent(event: RealtimeEventEntity): Resource<Unit>

    suspend fun saveEventsLocally(events: List<RealtimeEventEntity>): Resource<Unit>

    suspend fun getUnsentEvents(): Resource<List<RealtimeEventEntity>>

    suspend fun getEventsInRange(start: Long, end: Long): List<RealtimeEventEntity>

    suspend fun getRemoteEvents(aggregation: String, start: Long, end: Long): List<RemoteEventEntity>

    /**
     * By default this delegates to flushEvents, so an implementation that overrides flushEvents
     * changes both calls.
     */
    suspend fun clearEventsCache(): Resource<Unit> = flushEvents()
}
