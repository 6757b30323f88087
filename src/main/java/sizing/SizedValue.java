package sizing;

/**
 * A value whose encoded size is its length.
 */
public interface SizedValue {
    int length();
}
