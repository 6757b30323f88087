/*
 * Immutable pair of a key and a nullable long value with value equality: two instances are equal
 * when both keys and both values match by Checks.areEqual.
 */
package app.data;

import app.display.Checks;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        return Checks.areEqual(this.key, preference.key) && Checks.areEqual(this.value, preference.value);
    }

    /**
     * Hash is the key hash times 31 plus the value hash, or 0 for a null value; key "a" (97) with
     * value 5 gives 3007 + 5 = 3012. The key must be non-null here.
     */
    @Override
    public final int hashCode() {
        int result = this.key.hashCode() * 31;
        Long value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ')';
    }
}
