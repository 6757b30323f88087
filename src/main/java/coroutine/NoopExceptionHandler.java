/*
 * An exception handler whose v body is empty, so every exception that reaches it is dropped.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;

final public class NoopExceptionHandler extends nm.a_2 implements hn.y_2 {
    private volatile Object _preHandler = this;

    public NoopExceptionHandler() {
        super(q6.d_2.b);
    }

    @Override
    public void v(final CoroutineContext context, final Throwable exception) {
    }
}
