package app.query.filter;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The query's CompositeFilter message (protobuf lite), with its builder CompositeFilterBuilder. Its fields are not
 * read or set anywhere in the tree, so it declares none.
 */
public final class CompositeFilter extends GeneratedMessageLite<CompositeFilter, CompositeFilterBuilder> {
    private static final CompositeFilter DEFAULT_INSTANCE;
    private static volatile Parser<CompositeFilter> PARSER;

    static {
        CompositeFilter message = new CompositeFilter();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(CompositeFilter.class, message);
    }

    public static CompositeFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new CompositeFilter();
            case NEW_BUILDER:
                return new CompositeFilterBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CompositeFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (CompositeFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<CompositeFilter>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
