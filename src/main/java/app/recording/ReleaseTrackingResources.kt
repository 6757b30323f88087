/*
 * Cancels the running tracking jobs and publishes the next state to the shared recording state
 * flow.
 */
package app.recording

import analytics2.AnalyticsTracker
import analytics2.StopTrackingEvent
import com.dradavia.util.service.cough.CoughTrackingService

internal suspend inline fun CoughTrackingService.releaseTrackingResources(nextState: TimedState) {
    sessionJob?.cancel(); heartbeatJob?.cancel()
    sessionJob = null; heartbeatJob = null
    // The recording thread is interrupted for every next state except the error state.
    if (nextState.state != ErrorState.INSTANCE) recordingThread?.interrupt()
    timeoutJob?.cancel()
    if (nextState.state == StoppedState.INSTANCE) {
        releaseRecorder()
        AnalyticsTracker.dispatch(StopTrackingEvent.INSTANCE)
    }
    // A missing state, a non-recording state or a session id of "none" all give null, so only a
    // real session is ended.
    val activeSessionId = ((CoughTrackingService.recordingStateFlow.value?.state as? RecordingState)
        ?.sessionId ?: "none")
        .takeIf { it != "none" }
    if (activeSessionId != null) {
        refreshSession(activeSessionId, shouldEndSession = true)
    }
    // Publishing last means observers see the new state only after the session has been ended.
    CoughTrackingService.recordingStateFlow.value = nextState
}
