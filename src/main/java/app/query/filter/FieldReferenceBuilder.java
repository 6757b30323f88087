/*
 * Builds FieldReference messages, starting from the default instance that FieldReference's static
 * initializer creates and registers.
 */
package app.query.filter;

public final class FieldReferenceBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<FieldReference, FieldReferenceBuilder> {
    public FieldReferenceBuilder() {
        super(FieldReference.getDefaultInstance());
    }
}
