/*
 * Holds what SessionStore.clearName needs across a suspension. On resumption, invokeSuspend saves
 * the delivered value and calls clearName again with this object, so that clearName picks up from
 * its saved state.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for SessionStore.clearName.
public final class StepAContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public Mutex pendingCollector;
    public final SessionStore stepHandler;
    public SessionStore pendingHandler;

    public StepAContinuation(SessionStore sessionStore, Continuation completion) {
        super(completion);
        this.stepHandler = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so clearName can tell a resumption apart from a first call.
        this.state |= Integer.MIN_VALUE;
        return this.stepHandler.clearName(this);
    }
}
