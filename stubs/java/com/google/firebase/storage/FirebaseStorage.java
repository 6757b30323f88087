// Stand-in for Firebase Storage (not served here): the app only sets it up for its bucket; nothing
// is stored.
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String bucketUrl;

    private FirebaseStorage(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(null);
    }

    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(url);
    }

    @Override
    public String toString() {
        return "FirebaseStorage{" + bucketUrl + "}";
    }
}
