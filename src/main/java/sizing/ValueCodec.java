package sizing;

/**
 * Tells the encoded size of a value.
 */
public interface ValueCodec {
    int measureSize(Object object);
}
