package coroutine;

import nm.i_2;

/**
 * Every exception reported through v is dropped: nothing is logged or rethrown.
 */
final public class NoopExceptionHandler extends nm.a_2 implements hn.y_2 {
    private volatile Object _preHandler = this;

    public NoopExceptionHandler() {
        super(q6.d_2.b);
    }

    @Override
    public void v(final i_2 context, final Throwable exception) {
    }
}
