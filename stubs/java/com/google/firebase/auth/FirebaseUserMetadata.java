// Stand-in for Firebase Authentication's user metadata: when the user signed in.
package com.google.firebase.auth;

public class FirebaseUserMetadata {
    private final long signInTime;

    FirebaseUserMetadata(long signInTime) {
        this.signInTime = signInTime;
    }

    public long getLastSignInTimestamp() {
        return signInTime;
    }
}
