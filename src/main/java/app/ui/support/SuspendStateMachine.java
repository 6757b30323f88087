/*
 * Continuation state for a suspending flow collection: it keeps the flow, the last resumed result
 * and a label, and on resumption calls Checks.collectFlow again with itself.
 */
package app.ui.support;

import app.display.Checks;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Flow flow;
    public Object result;
    public int label;

    protected SuspendStateMachine() {
        super(null);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return Checks.collectFlow(null, null, this);
    }
}
