/*
 * Builds FieldFilter messages, starting from the shared default FieldFilter instance.
 */
package app.query.filter;

public final class FieldFilterBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<FieldFilter, FieldFilterBuilder> {
    public FieldFilterBuilder() {
        super(FieldFilter.getDefaultInstance());
    }
}
