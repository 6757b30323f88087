/*
 * Saves the state of a suspended LogoutManager.fetchFcmToken call so the call can resume: it
 * records the resumed value and re-enters fetchFcmToken with this frame.
 */
package app.logout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartupContinuation extends ContinuationImpl {
    public LogoutManager host;
    public Object result;
    public int label;
    public final LogoutManager service;

    public StartupContinuation(LogoutManager service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells fetchFcmToken that this frame is resuming and is not
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchFcmToken(this);
    }
}
