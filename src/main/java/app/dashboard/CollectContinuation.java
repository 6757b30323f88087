/*
 * Holds the resume state for a suspended call to $flow.a and re-enters that call, passing itself,
 * when resumed.
 */
package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final c0.f_2 $flow;

    public CollectContinuation(c0.f_2 $flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.$flow = $flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting only the sign bit leaves the lower bits of label intact, so any stored step
        // number survives the resume.
        this.label |= Integer.MIN_VALUE;
        return this.$flow.a(null, this);
    }
}
