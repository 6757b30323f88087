/*
 * Holds a non-empty, ordered list of socket addresses together with an Attributes set as an
 * immutable value. Construction copies the list into an unmodifiable list and computes the hash
 * once, from the addresses alone. Two groups are equal when they have the same addresses in the
 * same order and equal attributes.
 */
package net.renvanix;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquivalentAddressGroup {
    public static final sl.b_2 authorityOverrideKey = new sl.b_2("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");
    public final List<SocketAddress> addresses;
    public final Attributes attributes;
    public final int hash;

    /**
     * Wraps a single address with the shared empty attributes.
     */
    public EquivalentAddressGroup(SocketAddress socketAddress) {
        this(Collections.singletonList(socketAddress), Attributes.EMPTY);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof EquivalentAddressGroup)) {
            return false;
        }
        EquivalentAddressGroup equivalentAddressGroup = (EquivalentAddressGroup) obj;
        if (this.addresses.size() != equivalentAddressGroup.addresses.size()) {
            return false;
        }
        // Order matters: [a, b] and [b, a] are not equal.
        for (int i = 0; i < this.addresses.size(); i++) {
            if (!this.addresses.get(i).equals(equivalentAddressGroup.addresses.get(i))) {
                return false;
            }
        }
        return this.attributes.equals(equivalentAddressGroup.attributes);
    }

    /**
     * Attributes are left out of the hash; this still agrees with equals, because equal groups
     * always have equal address lists.
     */
    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return "[" + this.addresses + "/" + this.attributes + "]";
    }

    public EquivalentAddressGroup(List<SocketAddress> list, Attributes attributes) {
        t6.f_2.i(!list.isEmpty(), "addrs is empty");
        // Copying first means later changes to the caller's list do not reach this group.
        this.addresses = Collections.unmodifiableList(new ArrayList(list));
        t6.f_2.n(attributes, "attrs");
        this.attributes = attributes;
        this.hash = this.addresses.hashCode();
    }
}
