// Replacement for Firestore's SnapshotMetadata: the in-memory store has no pending writes or cache.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    static final SnapshotMetadata CONFIRMED = new SnapshotMetadata();

    public boolean hasPendingWrites() {
        return false;
    }

    public boolean isFromCache() {
        return false;
    }
}
