package util;

/** Steps of the generated hashCode/toString of value classes. */
public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + hash of value) * multiplier: one field's step of a data class hashCode. */
    public static int combineLongHash(long value, int hash, int multiplier) {
        return hashing.HashUtils.combineHash(value, hash, multiplier);
    }

    /** Appends the last field and the closing character, and returns the text. */
    public static String appendStringChar(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
