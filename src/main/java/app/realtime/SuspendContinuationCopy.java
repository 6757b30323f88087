/*
 * Resumes a suspended emit on the wrapped ValueCollector: invokeSuspend keeps the resumed value in
 * result, marks label, and re-enters emit passing this frame.
 */
package app.realtime;

import flow.ValueCollector;
import kotlin.coroutines.Continuation;
import app.suspend.ContinuationBase;

public final class SuspendContinuationCopy extends ContinuationBase {
    public Object result;
    public int label;
    public final ValueCollector delegate;

    public SuspendContinuationCopy(ValueCollector delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the sign bit is added, so the label's low bits survive, e.g. label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return delegate.emit((Object)null, this);
    }
}
