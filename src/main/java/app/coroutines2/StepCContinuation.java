/*
 * Holds what SessionStore.readSource needs across a suspension. On resumption, invokeSuspend saves
 * the delivered value and calls readSource again with this object, so that readSource picks up
 * from its saved state.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for SessionStore.readSource.
public final class StepCContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public Mutex pendingCollector;
    public final SessionStore stepHandler;
    public SessionStore pendingHandler;

    public StepCContinuation(SessionStore sessionStore, Continuation completion) {
        super(completion);
        this.stepHandler = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so readSource can tell a resumption apart from a first call.
        this.state |= Integer.MIN_VALUE;
        return this.stepHandler.readSource(this);
    }
}
