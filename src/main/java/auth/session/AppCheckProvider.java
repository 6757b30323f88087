/*
 * Registers a handler on the given b_2, cast to u_2, that passes the get() value of each received
 * c_2 to a2.e_2.u while holding this object's lock. Its k override always returns a failed Task
 * saying AppCheck is not available. Its l and r overrides do nothing.
 */
package auth.session;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import k6.h_2;

import kb.u_2;

import sc.o_2;

import vc.a_2;
import vc.b_2;
import vc.c_2;

public final class AppCheckProvider extends h_2 {

    public AppCheckProvider(b_2 appCheck) {
        AppCheckProvider owner = this;
        a_2 listener = data -> owner.handleToken(data);
        a_2 handler = data -> owner.handleToken(data);
        ((u_2) appCheck).a(handler);
    }

    private void handleToken(c_2 result) {
        synchronized (this) {
            a2.e_2.u(result.get());
        }
    }

    @Override
    public synchronized Task<String> k() {
        return Tasks.forException(new za.c_2("AppCheck is not available"));
    }

    @Override
    public synchronized void l() {

    }

    @Override
    public synchronized void r(o_2 listener) {

    }

}
