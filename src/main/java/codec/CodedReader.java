package codec;

import java.nio.ByteBuffer;

/**
 * A source of encoded bytes read in order.
 */
public interface CodedReader {
    int readUnsignedByte();

    void skipBytes(int length);

    void readBytes(byte[] target, int offset, int length);

    void readInto(ByteBuffer target);
}
