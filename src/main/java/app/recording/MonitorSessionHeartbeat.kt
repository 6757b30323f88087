/*
 * Prepares a session with its start time, then refreshes it without ending it until the enclosing
 * coroutine is cancelled.
 */
package app.recording

import com.dradavia.util.service.cough.CoughTrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend inline fun CoroutineScope.monitorSessionHeartbeat(
    service: CoughTrackingService,
    sessionId: String,
    startTimestamp: Long,
) {
    service.prepareSession(sessionId, startTimestamp)
    while (isActive) {
        // 180000 ms is three minutes, so the first refresh comes three minutes after preparing.
        delay(180000L)
        service.refreshSession(sessionId, shouldEndSession = false)
    }
}
