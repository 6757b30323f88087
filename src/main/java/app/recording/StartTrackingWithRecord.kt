package app.recording

import com.dradavia.util.service.cough.CoughTrackingService

internal suspend inline fun CoughTrackingService.startTrackingWithRecord(state: TrackingState) {
    // The given state is only wrapped in a TrackingStatus and published.
    updateState(TrackingStatus(state))
}
