/*
 * Stateless singleton whose only member is the shared INSTANCE.
 */
package app.recording;


public final class IdentitySelector {
    public static final IdentitySelector INSTANCE = new IdentitySelector();
}
