package app.query.filter;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The query's FieldFilter message (protobuf lite), with its builder FieldFilterBuilder. Its fields are not
 * read or set anywhere in the tree, so it declares none.
 */
public final class FieldFilter extends GeneratedMessageLite<FieldFilter, FieldFilterBuilder> {
    private static final FieldFilter DEFAULT_INSTANCE;
    private static volatile Parser<FieldFilter> PARSER;

    static {
        FieldFilter message = new FieldFilter();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(FieldFilter.class, message);
    }

    public static FieldFilter getDefaultInstance() {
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
                return new FieldFilter();
            case NEW_BUILDER:
                return new FieldFilterBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FieldFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<FieldFilter>(DEFAULT_INSTANCE);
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
