/*
 * Publishes a stopped state with timestamp -1, then stops the service.
 */
package app.recording

import com.dradavia.util.service.cough.CoughTrackingService

internal suspend inline fun CoughTrackingService.stopCoughDetection() {
    updateState(TimedState(-1L, StoppedState.INSTANCE))
    stopSelf()
}
