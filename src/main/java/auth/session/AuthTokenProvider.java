/*
 * Supplies token Tasks from the FirebaseAuth held in auth and reports the current user id to a
 * listener. k fails when auth is null. Otherwise k calls k on auth with its field f and the
 * pending force flag, then chains a continuation built with the tokenVersion read at call time. l
 * makes the next k call force a refresh. r stores the listener and gives it a UserId straight
 * away.
 */
package auth.session;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import parcel.a_2;
import parcel.k0_2;

import k6.h_2;

import kb.u_2;

import sc.l_2;
import sc.o_2;

import vc.b_2;

public final class AuthTokenProvider extends h_2 {

    public final AuthHolder authHolder;

    public o_2 listener;

    public a_2 auth;

    public boolean forceRefresh;
    public int tokenVersion;

    public AuthTokenProvider(b_2 authProvider) {
        this.authHolder = new AuthHolder(this);
        ((u_2) authProvider).a(new h2.h_2(this, 28));
    }

    @Override
    public synchronized Task<String> k() {
        if (auth == null) {
            return Tasks.forException(new za.c_2("auth is not available"));
        }
        boolean isForce = forceRefresh;
        Task getToken = ((FirebaseAuth) auth).k(((FirebaseAuth) auth).f, isForce);
        // Clearing the flag right after the call means a refresh requested through l applies to
        // one k call only.
        forceRefresh = false;
        int currentVersion = tokenVersion;
        return getToken.continueWithTask(
                l_2.b, new ca.a_2(this, currentVersion));
    }

    @Override
    public synchronized void l() {
        forceRefresh = true;
    }

    @Override
    public void r(o_2 listener) {
        synchronized (this) {
            this.listener = listener;
            UserId token;
            synchronized (this) {
                a_2 authInterop = auth;
                String uid;
                if(authInterop != null && ((FirebaseAuth) authInterop).f != null) {
                    uid = ((k0_2) ((FirebaseAuth) authInterop).f).b.a;
                } else {
                    uid = null;
                }

                // With no auth or no current user f, the listener receives UserId.EMPTY.
                token = uid != null ? new UserId(uid) : UserId.EMPTY;
            }
            listener.b(token);
        }
    }
}
