package coroutines;

import kotlin.coroutines.Continuation;

/**
 * The continuation a suspending call resumes when it completes.
 */
public interface SuspendCallback<T> extends Continuation<T> {
}
