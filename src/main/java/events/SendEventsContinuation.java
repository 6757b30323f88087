/*
 * Holds the suspension state for SendEventsWorker.doWork. invokeSuspend stores the resumed value
 * in result and re-enters doWork with this same object.
 */
package events;

import com.dradavia.util.work.events.SendEventsWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendEventsContinuation extends ContinuationImpl {
    public final /* synthetic */ SendEventsWorker worker;

    public Object result;
    public int label;

    public SendEventsContinuation(final SendEventsWorker worker, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit of label before re-entering doWork, leaving the lower bits as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
