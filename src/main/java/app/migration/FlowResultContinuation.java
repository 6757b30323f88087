/*
 * Keeps the label and resumption result for a suspended call to a on its owner. On resume it
 * records the result, sets label's top bit and calls a again with null and itself.
 */
package app.migration;

import b0.f1_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowResultContinuation extends ContinuationImpl {
    public final f1_2 owner;
    public int label;
    public Object result;

    public FlowResultContinuation(f1_2 owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.a(null, this);
    }
}
