// Hands on to kotlin.coroutines.jvm.internal.ContinuationImpl (the state object of a suspend function).
package suspending;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
