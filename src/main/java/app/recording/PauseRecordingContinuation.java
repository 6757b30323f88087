/*
 * Suspension frame for the service's pauseRecordingInternal, holding its result and label between
 * resumptions.
 */
package app.recording;

import com.dradavia.util.service.cough.CoughTrackingService;

import coroutines.SuspendCallback;
import tasks.SuspendFrame;

public final class PauseRecordingContinuation extends SuspendFrame {
    public final CoughTrackingService service;
    public String sessionId;
    public long timeout;
    public Object result;
    public int label;

    public PauseRecordingContinuation(final CoughTrackingService service, final SuspendCallback callback) {
        super(callback);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as resuming, and the frame itself carries
        // the call back into pauseRecordingInternal.
        this.label |= Integer.MIN_VALUE;
        return this.service.pauseRecordingInternal(null, false, this);
    }
}
