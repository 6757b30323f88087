/*
 * Runs the detection use case with the empty input, then publishes an idle state with timestamp
 * -1.
 */
package app.recording

import app.sample.CoughsEmpty
import com.dradavia.util.service.cough.CoughTrackingService

internal suspend inline fun CoughTrackingService.toggleCoughDetection() {
    detectCoughsUseCase.execute(CoughsEmpty.INSTANCE)
    updateState(TimedState(-1L, IdleState.INSTANCE))
}
