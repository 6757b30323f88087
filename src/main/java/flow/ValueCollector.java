package flow;

import coroutines.SuspendCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector whose values are handed to accept, which does not suspend; the callback passed
 * to accept is always null.
 */
public interface ValueCollector extends FlowCollector<Object> {
    Object accept(Object value, SuspendCallback callback);

    @Override
    default Object emit(final Object value, final Continuation<? super Unit> continuation) {
        accept(value, null);
        return Unit.INSTANCE;
    }
}
