package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback that does nothing.
 */
public final class NoOpCallback {
    public static final Function1<Object, Unit> NO_OP = value -> Unit.INSTANCE;

    private NoOpCallback() {
    }
}
