package hashing;

/** Steps of a hash code built field by field. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds an int field to the hash so far and multiplies for the next field. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
