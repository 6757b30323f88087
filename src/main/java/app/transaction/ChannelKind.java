package app.transaction;

/** Channel kinds; here the hash step for float fields (Event's value). */
public final class ChannelKind {
    private ChannelKind() {
    }

    /** Adds the float field's hash to the hash so far and multiplies for the next field. */
    public static int combineFloatHash(float value, int hash, int multiplier) {
        return f_2.c(value, hash, multiplier);
    }

    /** The hash of an int-valued kind (a side, a type): the value itself. */
    public static int hashOf(int kind) {
        return Integer.hashCode(kind);
    }

    /** The values of an int-valued kind with count constants: 1 to count, in declaration order. */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
