package coroutine;

/**
 * Removes the scheduled task from the host's handler when disposed.
 */
final public class HandlerDisposable implements hn.k0_2 {

    public final Runnable task;

    public final Wrapper host;

    public HandlerDisposable(final Wrapper host, final Runnable task) {
        this.host = host;
        this.task = task;
    }

    /**
     * Only a pending post of this exact Runnable instance is removed, so the object used when
     * scheduling must be passed here.
     */
    @Override
    public final void a() {
        this.host.handler.removeCallbacks(this.task);
    }
}
