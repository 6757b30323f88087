/*
 * Reads the current value of CoughTrackingService's recording-state flow once, without collecting
 * it, to tell whether recording is under way.
 */
package status;

import app.recording.RecordingState;
import app.recording.TimedState;

import com.dradavia.util.service.cough.CoughTrackingService;

/**
 * Whether the tracking service is recording now.
 */
public final class RecordingStatus {
    public static boolean isActive() {
        final TimedState timedState = CoughTrackingService.recordingStateFlow.getValue();
        // No state yet, or any state that is not a RecordingState, counts as inactive.
        return timedState != null && timedState.state instanceof RecordingState;
    }
}
