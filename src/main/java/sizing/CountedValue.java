package sizing;

/**
 * A value whose encoded size is its count.
 */
public interface CountedValue {
    int count();
}
