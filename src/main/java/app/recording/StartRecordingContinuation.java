/*
 * Suspension frame for the static startRecordingInternal, built with no parent callback.
 */
package app.recording;

import com.dradavia.util.service.cough.CoughTrackingService;

import coroutines.SuspendCallback;
import tasks.SuspendFrame;

public final class StartRecordingContinuation extends SuspendFrame {
    public String sessionId;
    public long startTime;
    public Object result;
    public int label;
    protected StartRecordingContinuation() {
        super((SuspendCallback)null);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the frame as resuming through the label sign bit and calls startRecordingInternal
        // with null, null and 0 plus this frame.
        this.label |= Integer.MIN_VALUE;
        return CoughTrackingService.startRecordingInternal(null, null, 0L, this);
    }
}
