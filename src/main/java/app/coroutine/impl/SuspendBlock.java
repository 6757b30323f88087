// Another name of pm.h_2, which stands for kotlin.coroutines.jvm.internal.SuspendLambda.
package app.coroutine.impl;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends pm.h_2 {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
