/*
 * Saves the owning manager, label and result of a suspended fetchToken call. On resume it records
 * the result, sets label's top bit and re-enters fetchToken with itself.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTokenContinuation extends ContinuationImpl {
    public final NotificationsManager outer;
    public NotificationsManager owner;
    public int label;
    public Object result;

    public FetchTokenContinuation(NotificationsManager outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return outer.fetchToken(this);
    }
}
