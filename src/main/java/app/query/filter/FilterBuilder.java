/*
 * Builds Filter messages, starting from the shared default Filter instance.
 */
package app.query.filter;

public final class FilterBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Filter, FilterBuilder> {
    public FilterBuilder() {
        super(Filter.getDefaultInstance());
    }
}
