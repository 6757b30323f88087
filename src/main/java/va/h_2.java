// Hands on to Guava's MoreObjects.ToStringHelper: b(value, name) = add(name, value).
package va;

import com.google.common.base.MoreObjects;

public final class h_2 {
    private final MoreObjects.ToStringHelper helper;

    public h_2(MoreObjects.ToStringHelper helper) {
        this.helper = helper;
    }

    /**
     * The value comes first and the name second, the reverse of the helper's add, and returning
     * this lets calls chain.
     */
    public h_2 b(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
