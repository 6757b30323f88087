/*
 * Suspension frame for the static stopRecordingInternal, bound to the service it stops and to the
 * caller's callback.
 */
package app.recording;

import com.dradavia.util.service.cough.CoughTrackingService;

import coroutines.SuspendCallback;
import tasks.SuspendFrame;

public final class StopRecordingContinuation extends SuspendFrame {
    public final CoughTrackingService service;
    public CoughTrackingService previousService;
    public Object result;
    public int label;

    public StopRecordingContinuation(final CoughTrackingService service, final SuspendCallback callback) {
        super(callback);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the label sign bit, then re-enters stopRecordingInternal with the stored service
        // and this frame.
        this.label |= Integer.MIN_VALUE;
        return CoughTrackingService.stopRecordingInternal(this.service, this);
    }
}
