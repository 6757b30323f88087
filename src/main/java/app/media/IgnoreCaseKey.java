/*
 * String key whose equality and hash ignore case, exposed through IndexedValue with a fixed index
 * of 1.
 */
package app.media;

import java.util.Locale;

public final class IgnoreCaseKey implements IndexedValue {
    public final String value;

    public IgnoreCaseKey(String value) {
        this.value = value;
    }

    @Override
    public final int getIndex() {
        return 1;
    }

    @Override
    public final boolean equals(Object other) {
        // Another IgnoreCaseKey matches when the values agree ignoring case, e.g. "Mp4" and "mp4".
        // Any other object falls back to Object's identity check.
        if (other instanceof IgnoreCaseKey && ((IgnoreCaseKey) other).value.equalsIgnoreCase(this.value)) {
            return true;
        }
        return super.equals(other);
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // must agree with the case-insensitive equals
        return this.value.toLowerCase(Locale.ROOT).hashCode();
    }
}
