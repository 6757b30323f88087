// Another name of pm.h_2, which stands for kotlin.coroutines.jvm.internal.SuspendLambda.
package app.lambda;

import kotlin.coroutines.Continuation;

public abstract class SuspendBase extends pm.h_2 {
    public SuspendBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
