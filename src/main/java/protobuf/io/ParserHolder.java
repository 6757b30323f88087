/*
 * Pairs a generated protobuf prototype with the parser taken from it at construction;
 * threadLocalCache is one shared per-thread slot.
 */
package protobuf.io;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import net.renvanix.ParserProvider;

public final class ParserHolder implements ParserProvider {
  public static final ThreadLocal threadLocalCache = new ThreadLocal<>();

  public final MessageLite prototype;
  public final Parser parser;

  public ParserHolder(GeneratedMessageLite prototype) {
    this.prototype = prototype;
    this.parser = prototype.getParserForType();
  }
}
