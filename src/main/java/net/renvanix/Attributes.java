/*
 * Wraps an identity map of attribute values and provides a shared EMPTY instance over an empty
 * map. Keys match by reference, because the map is an IdentityHashMap, while equals compares
 * values through za.b_2.q.
 */
package net.renvanix;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class Attributes {
    public static final Attributes EMPTY;
    public final IdentityHashMap values;

    static {
        IdentityHashMap identityHashMap = new IdentityHashMap();
        EMPTY = new Attributes(identityHashMap);
    }

    public Attributes(IdentityHashMap identityHashMap) {
        this.values = identityHashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Attributes.class != obj.getClass()) {
            return false;
        }
        Attributes attributes = (Attributes) obj;
        if (this.values.size() != attributes.values.size()) {
            return false;
        }
        // The sizes already match, so if every key here is present in the other map with a
        // matching value, the two maps agree entry for entry.
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            if (!attributes.values.containsKey(entry.getKey()) || !za.b_2.q(entry.getValue(), attributes.values.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Summing per-entry hashes gives a result that does not depend on iteration order, which
        // an IdentityHashMap leaves unspecified.
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            i += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
        }
        return i;
    }

    public final String toString() {
        return this.values.toString();
    }
}
