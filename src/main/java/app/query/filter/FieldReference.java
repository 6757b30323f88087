package app.query.filter;

import com.google.protobuf.h0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.q1_2;
import com.google.protobuf.u1_2;

public final class FieldReference extends j0_2 {
    private static final FieldReference DEFAULT_INSTANCE;
    public static final int FIELD_PATH_FIELD_NUMBER = 2;
    private static volatile q1_2 PARSER;
    private String fieldPath_ = "";

    static {
        FieldReference fieldReference = new FieldReference();
        DEFAULT_INSTANCE = fieldReference;
        j0_2.u(FieldReference.class, fieldReference);
    }

    public static FieldReferenceBuilder newBuilder() {
        return (FieldReferenceBuilder) DEFAULT_INSTANCE.i();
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
    @Override // com.google.protobuf.j0_2
    public final Object j(i0_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"fieldPath_"};
                return new u1_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FieldReference();
            case 4:
                return new FieldReferenceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                q1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FieldReference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new h0_2(DEFAULT_INSTANCE);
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
