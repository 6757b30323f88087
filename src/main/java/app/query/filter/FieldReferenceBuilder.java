package app.query.filter;

public final class FieldReferenceBuilder extends com.google.protobuf.g0_2 {
    public FieldReferenceBuilder() {
        super(FieldReference.getDefaultInstance());
    }
}
