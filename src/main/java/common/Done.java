// Hands on to kotlin.Unit: INSTANCE is Unit.INSTANCE.
package common;

import kotlin.Unit;

public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Done() {
    }
}
