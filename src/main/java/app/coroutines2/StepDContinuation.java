/*
 * Holds what SessionStore.setName needs across a suspension, including a key string. On
 * resumption, invokeSuspend stores the delivered value in arg and calls setName again, with a null
 * first argument and this object as its continuation.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for SessionStore.setName.
public final class StepDContinuation extends ContinuationImpl {

    public String key;
    public Object arg;
    public int state;
    public Mutex pendingCollector;
    public final SessionStore stepHandler;
    public SessionStore pendingHandler;

    public StepDContinuation(SessionStore sessionStore, Continuation completion) {
        super(completion);
        this.stepHandler = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg = obj;
        // Sets the sign bit so setName can tell a resumption apart from a first call.
        this.state |= Integer.MIN_VALUE;
        return this.stepHandler.setName(null, this);
    }
}
