/*
 * Carries the state of SessionStore.setSource across a suspension, including a pending UserDTO. On
 * resumption, invokeSuspend stores the delivered value in arg and calls setSource again, with a
 * null first argument and this object as its continuation.
 */
package app.coroutines2;

import model.UserDTO;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for SessionStore.setSource.
public final class StepEContinuation extends ContinuationImpl {

    public Object arg;
    public int state;
    public Mutex pendingCollector;
    public final SessionStore stepHandler;
    public SessionStore pendingHandler;
    public UserDTO pendingFlow;

    public StepEContinuation(SessionStore sessionStore, Continuation completion) {
        super(completion);
        this.stepHandler = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg = obj;
        // Sets the sign bit so setSource can tell a resumption apart from a first call.
        this.state |= Integer.MIN_VALUE;
        return this.stepHandler.setSource(null, this);
    }
}
