/*
 * Resume state for FlowOwner.collectFrom: when resumed, it stores the result and calls collectFrom
 * again with itself, passing null as the first argument.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final FlowOwner owner;
    public FlowOwner savedOwner;
    public kotlin.jvm.functions.Function1 savedBlock;
    public Object result;
    public int label;

    public SuspendContinuation(FlowOwner flowOwner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectFrom(null, this);
    }
}
