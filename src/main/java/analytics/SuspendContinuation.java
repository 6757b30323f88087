package analytics;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends pm.c_2 {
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
        // The sign bit marks a resumption for syncIdentity, which reads label and result back from
        // this object.
        this.label |= Integer.MIN_VALUE;
        return target.syncIdentity(this);
    }
}
