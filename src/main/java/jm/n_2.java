// Hands on to kotlin.Unit: a is Unit.INSTANCE.
package jm;

import kotlin.Unit;

public final class n_2 {
    public static final Unit a = Unit.INSTANCE;

    private n_2() {
    }
}
