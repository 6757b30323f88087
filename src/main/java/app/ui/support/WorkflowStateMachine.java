/*
 * Continuation state holding a saved value, the last resumed result and a label; on resumption it
 * calls Paths.execute again, passing itself as the continuation.
 */
package app.ui.support;

import app.io.Paths;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkflowStateMachine extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;

    protected WorkflowStateMachine() {
        super(null);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return Paths.execute(null, this, null);
    }
}
