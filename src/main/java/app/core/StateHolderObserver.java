/*
 * Each time i receives a scope, it reads the value for u.m_2.a from that scope and writes it into
 * the captured state, replacing the previous value.
 */
package app.core;

import app.flow.j2_2;

import kotlin.jvm.internal.Intrinsics;

public final class StateHolderObserver implements d1.c_2 {
    public final m0.t_2 stateHolder;

    public StateHolderObserver(m0.t_2 stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void i(d1.f_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Object value = scope.b(u.m_2.a);
        ((j2_2) this.stateHolder).a(value);
    }
}
