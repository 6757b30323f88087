package protobuf.io;

import com.google.protobuf.b_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.q1_2;
import com.google.protobuf.s_2;
import com.google.protobuf.v_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import net.renvanix.DrainableStream;
import net.renvanix.SizedStream;

/**
 * Holds the message unserialized until the first read, then serves bytes from an in-memory buffer;
 * once both are null the stream is at end.
 */
public final class ProtoInputStream extends InputStream implements DrainableStream, SizedStream {
  public final q1_2 parser;
  public b_2 message;
  public ByteArrayInputStream buffer;

  public ProtoInputStream(b_2 message, q1_2 parser) {
    this.message = message;
    this.parser = parser;
  }

  @Override public int available() {
    if (message != null) {
      // Before any read the count comes from the message itself; after that from the buffer.
      return ((j0_2) message).c(null);
    } else if (buffer != null) {
      return buffer.available();
    } else {
      return 0;
    }
  }

  @Override public int read() {
    if (message != null) {
      // A single-byte read serializes the whole message into memory at once.
      buffer = new ByteArrayInputStream(message.d());
      message = null;
    }

    return buffer != null ? buffer.read() : -1;
  }

  @Override public int read(final byte[] buffer, final int offset, final int length) throws IOException {
    if (message != null) {
      int size = ((j0_2) message).c(null);
      // An empty message ends the stream at once with -1.
      if (size == 0) {
        message = null;
        this.buffer = null;
        return -1;
      }
      // After this branch both fields are null, so the next read returns -1.
      if (length >= size) {
        // The whole message fits, so it is serialized straight into the caller's array.
        Logger logger = v_2.g;
        s_2 output = new s_2(buffer, offset, size);
        message.e(output);

        if (output.e0() != 0) {
          throw new IllegalStateException("Did not write as much data as expected.");
        }

        message = null;
        this.buffer = null;
        return size;
      } else {
        // Otherwise serialize into a buffer and serve the read from it
        this.buffer = new ByteArrayInputStream(message.d());
        message = null;
      }
    }

    // Returns -1 once the message and the buffer are both gone.
    return this.buffer != null ? this.buffer.read(buffer, offset, length) : -1;
  }
}
