package protobuf.io;

import com.google.protobuf.b_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.q1_2;

import net.renvanix.ParserProvider;

public final class ParserHolder implements ParserProvider {
  public static final ThreadLocal threadLocalCache = new ThreadLocal<>();

  public final b_2 prototype;
  public final q1_2 parser;

  public ParserHolder(j0_2 prototype) {
    this.prototype = prototype;
    // The parser is taken once from the prototype when the holder is constructed.
    this.parser = (q1_2) prototype.j(i0_2.GET_PARSER);
  }
}
