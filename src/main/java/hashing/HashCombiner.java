package hashing;

/** Steps of a hash code built field by field, for String and int fields. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** Adds the field's hash (0 for null) to the hash so far and multiplies for the next field. */
    public static int combineStringHash(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineIntHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
