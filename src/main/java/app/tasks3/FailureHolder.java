/*
 * Wraps a failure cause; th.getClass() throws NullPointerException on null before the field is
 * assigned.
 */
package app.tasks3;

public final class FailureHolder {
    public final Throwable cause;

    static {
        new FailureHolder(new NoConnectionException(0));
    }

    public FailureHolder(Throwable th) {
        boolean z = LazyKt.DISABLED;
        th.getClass();
        this.cause = th;
    }
}
