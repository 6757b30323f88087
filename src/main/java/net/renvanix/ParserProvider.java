package net.renvanix;

/**
 * A holder of a message prototype and its parser (protobuf.io.ParserHolder), handed to the call
 * layer as a marshaller.
 */
public interface ParserProvider {
}
