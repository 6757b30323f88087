/*
 * Syncs a heartbeat event stamped with the current time through the service's events repository,
 * then waits three minutes, repeating until the calling coroutine is cancelled.
 */
package app.recording

import com.dradavia.util.service.cough.CoughTrackingService
import event.Event
import event.Metric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import logging.DebugLog

internal suspend inline fun CoroutineScope.sendHeartbeatEvents(service: CoughTrackingService) {
    while (isActive) {
        val timestamp = System.currentTimeMillis()
        DebugLog.logDebug(CoughTrackingService.TAG, "sendEventsHeartBeat timestamp: = $timestamp", false)
        // The first event goes out at once, before any delay, and the sync runs on the IO
        // dispatcher rather than the caller's.
        withContext(Dispatchers.IO) {
            service.eventsRepository.syncEvents(
                Event(timestamp, null, Metric.HEARTBEAT, 0f, 0, null, 2 or 8 or 16 or 32)
            )
        }
        delay(180000L)
    }
}
