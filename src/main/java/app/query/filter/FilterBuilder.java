package app.query.filter;

public final class FilterBuilder extends com.google.protobuf.g0_2 {
    public FilterBuilder() {
        super(Filter.getDefaultInstance());
    }
}
