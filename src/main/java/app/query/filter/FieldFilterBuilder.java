package app.query.filter;

public final class FieldFilterBuilder extends com.google.protobuf.g0_2 {
    public FieldFilterBuilder() {
        super(FieldFilter.getDefaultInstance());
    }
}
