/*
 * A Feature whose isEnabled check always reports false.
 */
package app.feature;

public final class DisabledFeature implements Feature {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
