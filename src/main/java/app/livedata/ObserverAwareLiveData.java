package app.livedata;

import android.os.Handler;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.p0_2;

import java.util.Iterator;

import renlevik.ProviderFactory;

import jm.k_2;

import n6.i_2;

import r.g_2;
import r.h_2;

import wm.z_2;

/**
 * Every observer is wrapped in OnceObserver, so each one gets a value once per new value.
 */
public final class ObserverAwareLiveData extends c1_2 {
    public static final int START_VERSION = 0;
    public final k_2 mainHandler;
    public final g_2 observers;

    @Override
    public final void e(p0_2 owner, e1_2 observer) {
        hl.a_2.w(owner, "owner");
        OnceObserver wrapper = new OnceObserver(observer);
        // Each registration adds a new wrapper, so registering the same observer twice gives two
        // wrappers.
        this.observers.add(wrapper);
        super.e((p0_2) owner, (e1_2) wrapper);
    }

    @Override
    public final void f(e1_2 observer) {
        hl.a_2.w(observer, "observer");
        OnceObserver wrapper = new OnceObserver(observer);
        this.observers.add(wrapper);
        super.f((e1_2) wrapper);
    }

    // The observer may be registered directly or through its wrapper.
    @Override
    public final void i(e1_2 observer) {
        hl.a_2.w(observer, "observer");
        g_2 observers = this.observers;
        // A direct match is removed first; otherwise only the first wrapper around this observer
        // is removed.
        if (z_2.h(observers).remove(observer)) {
            super.i(observer);
            return;
        }
        observers.getClass();
        h_2 iterator = new r.b_2(observers);
        while (iterator.hasNext()) {
            OnceObserver wrapper = (OnceObserver) iterator.next();
            if (hl.a_2.m(wrapper.delegate, observer)) {
                iterator.remove();
                super.i(wrapper);
                break;
            }
        }
    }

    @Override
    public final void j(Object value) {
        g_2 observers = this.observers;
        Iterator iterator = observers.iterator();

        // Every wrapper is marked pending before the set, so each delivers this value once.
        while (iterator.hasNext()) {
            ((OnceObserver) iterator.next()).pending = true;
        }

        super.j((Object) value);
    }

    @Override
    public final void k(Object value) {
        Handler handler = (Handler) mainHandler.getValue();
        // Posted through mainHandler, so the value is applied after this call returns, not during
        // it.
        handler.post(new com.google.android.material.datepicker.f_2(26, this, value));
    }

    public ObserverAwareLiveData() {
        super();
        this.mainHandler = i_2.n0(ProviderFactory.MAIN_HANDLER);
        this.observers = new g_2(0);
    }
}
