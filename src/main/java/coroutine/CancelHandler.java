/*
 * A one-argument callback that undoes one pending action when it receives a cancellation cause,
 * chosen by the kind given at construction. Kind 0 removes the stored Runnable from the Wrapper
 * target's handler. Any other kind unlocks the Mutex target, passing the stored argument as the
 * lock owner. The cause itself is ignored in both paths.
 */
package coroutine;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CancelHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CancelHandler(final int kind, final Object target, final androidx.appcompat.widget.j_2 block) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = block;
    }

    /**
     * The target and argument casts depend on kind, so a kind that does not match the objects
     * passed in fails with ClassCastException here.
     */
    public final void onCancel(final Throwable it) {
        switch (this.kind) {
            case 0:
                Wrapper wrapper = (Wrapper) this.target;
                Runnable block = (Runnable) this.argument;
                wrapper.handler.removeCallbacks(block);
                break;
            default:
                ((kotlinx.coroutines.sync.Mutex) this.target).unlock(this.argument);
                break;
        }
    }

    @Override
    public final Object invoke(final Object o) {
        // The Object-typed invoke must return Unit.INSTANCE even though the work returns nothing.
        kotlin.Unit result = Unit.INSTANCE;
        // Both branches go to onCancel, which does its own dispatch on kind.
        switch (this.kind) {
            case 0:
                onCancel((Throwable) o);
                break;
            default:
                onCancel((Throwable) o);
                break;
        }
        return result;
    }
}
