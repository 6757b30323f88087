package net.renvanix;

/**
 * A message stream that the transport may read out whole (protobuf.io.ProtoInputStream).
 */
public interface DrainableStream {
}
