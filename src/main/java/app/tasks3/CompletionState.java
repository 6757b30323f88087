/*
 * Immutable completion marker holding a cancelled flag and an optional cause. The static block
 * builds UNSET, which is not cancelled, and CANCELLED, which is cancelled, both without a cause.
 */
package app.tasks3;

public final class CompletionState {
    public static CompletionState CANCELLED;
    public static CompletionState UNSET;
    public final boolean cancelled;
    public final Throwable cause;

    static {
        CompletionState completionState;
        CompletionState completionState2;
        // When LazyKt.DISABLED is set at class initialization, both markers stay null.
        if (LazyKt.DISABLED) {
            completionState = null;
            completionState2 = null;
        } else {
            completionState = new CompletionState(null, false);
            completionState2 = new CompletionState(null, true);
        }
        UNSET = completionState;
        CANCELLED = completionState2;
    }

    public CompletionState(Throwable th, boolean z) {
        this.cancelled = z;
        this.cause = th;
    }
}
