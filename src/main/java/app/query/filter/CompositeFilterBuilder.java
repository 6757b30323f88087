/*
 * Builds CompositeFilter messages, starting from the shared default CompositeFilter instance
 * through the protobuf lite builder.
 */
package app.query.filter;

public final class CompositeFilterBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<CompositeFilter, CompositeFilterBuilder> {
    public CompositeFilterBuilder() {
        super(CompositeFilter.getDefaultInstance());
    }
}
