// Stand-in for Firebase Authentication (not served here; not rebuilt): one current user kept in
// memory for the process. The sign-in stand-in screen (com.firebase.ui.auth.KickoffActivity), or a
// test, signs a user in with signIn(uid, name, email); signInAnonymously() and signOut() as in the SDK.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new ArrayList<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The stand-in's own sign-in: makes a signed-in (not anonymous) user current. */
    public FirebaseUser signIn(String uid, String displayName, String email) {
        setUser(new FirebaseUser(uid, displayName, email, false));
        return currentUser;
    }

    public Task<FirebaseUser> signInAnonymously() {
        setUser(new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null, null, true));
        return Tasks.forResult(currentUser);
    }

    public void signOut() {
        setUser(null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void setUser(FirebaseUser user) {
        currentUser = user;
        List<AuthStateListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (AuthStateListener l : current) l.onAuthStateChanged(this);
    }
}
