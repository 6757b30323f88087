// Stand-in for Firebase Cloud Messaging's entry class (the served library's one needs an initialised
// FirebaseApp and Google Play services for its token): one registration token per process, made on
// first request; deleteToken() drops it, so the next request makes a new one. Replaces the library's
// class on the class path (the library's messaging service stays the real one).
package com.google.firebase.messaging;

import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
