package app.recording

import com.dradavia.util.service.cough.CoughTrackingService

internal suspend inline fun CoughTrackingService.startTrackingWithRecord(state: TimedState) {
    // The given state is only published.
    updateState(state)
}
