package app.coroutines2;

import nm.e_2;
import on.d_2;
import pm.c_2;

// Suspend state for SessionStore.clearName.
public final class StepAContinuation extends c_2 {

    public Object result;
    public int state;
    public d_2 pendingCollector;
    public final SessionStore stepHandler;
    public SessionStore pendingHandler;

    public StepAContinuation(SessionStore sessionStore, e_2 completion) {
        super(completion);
        this.stepHandler = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption, so clearName can tell it apart
        // from a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.stepHandler.clearName(this);
    }
}
