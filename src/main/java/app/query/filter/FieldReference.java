package app.query.filter;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class FieldReference extends GeneratedMessageLite<FieldReference, FieldReferenceBuilder> {
    private static final FieldReference DEFAULT_INSTANCE;
    public static final int FIELD_PATH_FIELD_NUMBER = 2;
    private static volatile Parser<FieldReference> PARSER;
    private String fieldPath_ = "";

    static {
        FieldReference fieldReference = new FieldReference();
        DEFAULT_INSTANCE = fieldReference;
        GeneratedMessageLite.registerDefaultInstance(FieldReference.class, fieldReference);
    }

    public static FieldReferenceBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FieldReference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFieldPath(FieldReference fieldReference, String str) {
        fieldReference.getClass();
        str.getClass();
        fieldReference.fieldPath_ = str;
    }

    public static FieldReference getDefaultInstanceAlias() {
        return DEFAULT_INSTANCE;
    }

    public final String getFieldPath() {
        return this.fieldPath_;
    }

    // Serves the protobuf runtime's per-message operations, selected by ordinal.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"fieldPath_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208", objects);
            case 3:
                return new FieldReference();
            case 4:
                return new FieldReferenceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<FieldReference> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldReference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<FieldReference>(DEFAULT_INSTANCE);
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
