package events

import app.recording.PausedState
import com.dradavia.util.service.cough.CoughTrackingService

/**
 * Whether the user paused tracking (the service is in a pause now).
 */
object RecordingPause {
    @JvmStatic
    fun isActive(): Boolean = CoughTrackingService.recordingStateFlow.value?.state is PausedState
}
