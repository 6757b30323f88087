/*
 * A continuation frame for resuming a suspended ValueCollector.emit call: on resume it stores the
 * value, flags the label and calls emit on the delegate again with itself.
 */
package app.realtime;

import flow.ValueCollector;
import kotlin.coroutines.Continuation;
import app.suspend.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ValueCollector delegate;

    public SuspendContinuation(ValueCollector delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, e.g. label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return delegate.emit((Object)null, this);
    }
}
