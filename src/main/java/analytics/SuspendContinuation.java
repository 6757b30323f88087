/*
 * Holds the suspended state of UserIdentitySync.syncIdentity between suspension points: the saved
 * receiver, the value it was resumed with and the label that marks where to resume.
 */
package analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public UserIdentitySync savedSync;
    public Object result;
    public int label;
    public final UserIdentitySync target;

    public SuspendContinuation(UserIdentitySync userIdentitySync, Continuation continuation) {
        super(continuation);
        target = userIdentitySync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention that flags this frame as a
        // resumption when syncIdentity is re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return target.syncIdentity(this);
    }
}
