// Replacement for Firestore's DocumentSnapshot: a copy of one in-memory document's fields at a
// point in time; field names may be dotted paths into nested maps.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public boolean contains(String field) {
        return FirebaseFirestore.Values.has(data, field);
    }

    public Object get(String field) {
        return FirebaseFirestore.Values.getPath(data, field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.doubleValue();
    }

    /** Writes are applied at once, so no snapshot has pending writes or comes from a cache. */
    public SnapshotMetadata getMetadata() {
        return SnapshotMetadata.CONFIRMED;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{" + reference.getPath() + "=" + data + "}";
    }
}
