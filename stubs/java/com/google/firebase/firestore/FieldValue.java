// Replacement for Firestore's FieldValue transforms, applied by the in-memory store on write:
// arrayUnion, arrayRemove, serverTimestamp (the machine's clock, as a java.util.Date), delete.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {
    }

    boolean isDelete() {
        return false;
    }

    /** The stored value once this transform is applied to the old one. */
    abstract Object applyTo(Object old);

    public static FieldValue delete() {
        return new FieldValue() {
            @Override
            boolean isDelete() {
                return true;
            }

            @Override
            Object applyTo(Object old) {
                return null;
            }
        };
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object applyTo(Object old) {
                // Stores the machine's current time as a java.util.Date when the write is applied,
                // unlike Firestore, which fills in the server's time and reads it back as a
                // Timestamp.
                return new Date();
            }
        };
    }

    public static FieldValue arrayUnion(Object... elements) {
        List<Object> add = normalized(elements);
        return new FieldValue() {
            @Override
            Object applyTo(Object old) {
                List<Object> out = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object e : add) if (!out.contains(e)) out.add(e);
                return out;
            }
        };
    }

    public static FieldValue arrayRemove(Object... elements) {
        List<Object> remove = normalized(elements);
        return new FieldValue() {
            @Override
            Object applyTo(Object old) {
                List<Object> out = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                out.removeAll(remove);
                return out;
            }
        };
    }

    private static List<Object> normalized(Object[] elements) {
        List<Object> out = new ArrayList<>();
        for (Object e : Arrays.asList(elements)) out.add(FirebaseFirestore.Values.normalize(e));
        return out;
    }
}
