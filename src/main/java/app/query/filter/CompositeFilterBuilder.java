package app.query.filter;

public final class CompositeFilterBuilder extends com.google.protobuf.g0_2 {
    public CompositeFilterBuilder() {
        super(CompositeFilter.getDefaultInstance());
    }
}
