/*
 * Holds the suspension state for BaseViewModel.load. Each resume records the value in result, sets
 * the sign bit of label and calls load again with this continuation.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public final /* synthetic */ BaseViewModel owner;

    public Object result;
    public int label;

    public FlowContinuation(final BaseViewModel owner, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
