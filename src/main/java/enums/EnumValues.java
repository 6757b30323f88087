package enums;

/**
 * The values of an int-coded enum: its ordinals 1..count, in order.
 */
public final class EnumValues {
    private EnumValues() {
    }

    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
