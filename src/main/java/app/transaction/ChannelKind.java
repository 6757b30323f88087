package app.transaction;

/** Channel kinds; here the hash step for float fields (Event's value). */
public final class ChannelKind {
    private ChannelKind() {
    }

    /** Adds the float field's hash to the hash so far and multiplies for the next field. */
    public static int combineFloatHash(float value, int hash, int multiplier) {
        return f_2.c(value, hash, multiplier);
    }
}
