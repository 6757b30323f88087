package enums;

/**
 * Position of an int-coded enum value among its values: the values are ordinals 1..count (see
 * EnumValues), so value 1 is at 0.
 */
public final class OrdinalHelper {
    private OrdinalHelper() {
    }

    public static int kindOf(int value) {
        return value - 1;
    }
}
