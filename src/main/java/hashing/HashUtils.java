package hashing;

/** Steps of a hash code built field by field, for long fields. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds a long field's hash to the hash so far and multiplies for the next field. */
    public static int combineHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
