/*
 * Forwards b and c to field a of this object viewed as a tl.b_2, and prints that field as
 * "delegate"; because each method casts this, every subclass must be a tl.b_2.
 */
package net.renvanix;

import java.util.concurrent.TimeUnit;

import net.renvanix.x0_2;

public abstract class ForwardingManagedChannel extends x0_2 {
    @Override // sl.x0_2
    public final void b(TimeUnit timeUnit) {
        ((tl.b_2) this).a.b(timeUnit);
    }

    @Override // sl.x0_2
    public final void c() {
        ((tl.b_2) this).a.c();
    }

    public final String toString() {
        va.h_2 helper = m6.d_2.l0(this);
        helper.b(((tl.b_2) this).a, "delegate");
        return helper.toString();
    }
}
