package enums;

import app.display.Checks;

/** Null checks on constructor values. */
public final class EnumChecks {
    private EnumChecks() {
    }

    public static void requireValue(Object value, String name) {
        Checks.checkNotNullParameter(value, name);
    }
}
