package tasks;

import coroutines.SuspendCallback;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The saved frame of a suspending function: it keeps the locals between resumes and re-enters the
 * function through invokeSuspend.
 */
public abstract class SuspendFrame extends ContinuationImpl {
    protected SuspendFrame(final SuspendCallback callback) {
        super(callback);
    }
}
