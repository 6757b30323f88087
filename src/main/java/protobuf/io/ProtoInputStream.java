/*
 * Exposes a protobuf message as an InputStream and serializes it only when first read. While
 * message is non-null nothing has been serialized yet. The first read either writes the whole
 * message straight into the caller's array or turns it into a byte buffer. In both cases message
 * is then cleared, and once both fields are null every read returns -1.
 */
package protobuf.io;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.renvanix.DrainableStream;
import net.renvanix.SizedStream;

public final class ProtoInputStream extends InputStream implements DrainableStream, SizedStream {
  public final Parser parser;
  public MessageLite message;
  public ByteArrayInputStream buffer;

  public ProtoInputStream(MessageLite message, Parser parser) {
    this.message = message;
    this.parser = parser;
  }

  @Override public int available() {
    // Before serialization, the reported length is the message's full serialized size.
    if (message != null) {
      return message.getSerializedSize();
    } else if (buffer != null) {
      return buffer.available();
    } else {
      return 0;
    }
  }

  @Override public int read() {
    if (message != null) {
      // Single-byte reads always go through the byte buffer.
      buffer = new ByteArrayInputStream(message.toByteArray());
      message = null;
    }

    return buffer != null ? buffer.read() : -1;
  }

  @Override public int read(final byte[] buffer, final int offset, final int length) throws IOException {
    if (message != null) {
      int size = message.getSerializedSize();
      // An empty message ends the stream at once.
      if (size == 0) {
        message = null;
        this.buffer = null;
        return -1;
      }
      if (length >= size) {
        // The whole message fits, so it is serialized straight into the caller's array.
        CodedOutputStream output = CodedOutputStream.newInstance(buffer, offset, size);
        message.writeTo(output);

        // Checks that writeTo filled exactly the size reported by getSerializedSize.
        if (output.spaceLeft() != 0) {
          throw new IllegalStateException("Did not write as much data as expected.");
        }

        message = null;
        this.buffer = null;
        return size;
      } else {
        // Otherwise serialize into a buffer and serve the read from it
        this.buffer = new ByteArrayInputStream(message.toByteArray());
        message = null;
      }
    }

    // For example, with a size of 100 and a length of 10, this call returns 10 bytes and later
    // calls serve the remaining 90.
    return this.buffer != null ? this.buffer.read(buffer, offset, length) : -1;
  }
}
