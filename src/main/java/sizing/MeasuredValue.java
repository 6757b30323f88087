package sizing;

/**
 * A value whose encoded size is its length.
 */
public interface MeasuredValue {
    int length();
}
