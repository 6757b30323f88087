/*
 * Passes every g_2 call straight to the object returned by delegate(), which subclasses supply,
 * and builds its toString text with that delegate under the label "delegate".
 */
package net.renvanix;

import net.renvanix.g1_2;
import net.renvanix.g_2;

public abstract class ForwardingLogger extends g_2 {
    @Override // sl.g_2
    public void a(String message, Throwable cause) {
        // delegate() is called afresh for each forwarded call, so no delegate is cached here.
        delegate().a(message, cause);
    }

    @Override // sl.g_2
    public void b() {
        delegate().b();
    }

    @Override // sl.g_2
    public final void c(int count) {
        delegate().c(count);
    }

    @Override // sl.g_2
    public final void d(Object obj) {
        delegate().d(obj);
    }

    public abstract g_2 delegate();

    @Override // sl.g_2
    public void e(pk.p_2 handler, g1_2 data) {
        delegate().e(handler, data);
    }

    public final String describe() {
        va.h_2 helper = m6.d_2.l0(this);
        helper.b(delegate(), "delegate");
        return helper.toString();
    }

    public final String toString() {
        return describe();
    }
}
