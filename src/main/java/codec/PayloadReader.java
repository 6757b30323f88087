package codec;

/**
 * Reads a payload of length bytes from a reader into object (at offset, for arrays).
 */
public interface PayloadReader {
    int readPayload(CodedReader reader, int length, Object object, int offset);
}
