// Hands on to kotlin.Unit: INSTANCE is Unit.INSTANCE.
package lang;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
