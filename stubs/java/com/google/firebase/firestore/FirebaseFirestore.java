// Replacement for the Cloud Firestore SDK (not served here): documents and collections kept in
// memory for the process, with real queries, merges, field transforms and snapshot listeners;
// every call answers with a completed play-services Task. Snapshot listeners are called at once
// and after each write that changes what they listen to, on the writer's thread.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Supplier;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document path ("a/b/c/d") to its fields. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Drops every stored document (the real call clears the local cache). */
    public Task<Void> clearPersistence() {
        // Always succeeds, wipes every document and fires the listeners, unlike Firestore, whose
        // call fails with FAILED_PRECONDITION while the instance is in use and leaves the server's
        // data in place.
        synchronized (this) {
            documents.clear();
        }
        notifyListeners();
        return Tasks.forResult(null);
    }

    // ---- store, used by the references ----

    synchronized DocumentSnapshot read(DocumentReference ref) {
        Map<String, Object> data = documents.get(ref.getPath());
        return new DocumentSnapshot(ref, data == null ? null : Values.copy(data));
    }

    synchronized List<QueryDocumentSnapshot> readCollection(String collectionPath) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            String id = e.getKey().substring(prefix.length());
            if (id.contains("/")) continue;
            out.add(new QueryDocumentSnapshot(new DocumentReference(this, e.getKey()), Values.copy(e.getValue())));
        }
        return out;
    }

    Task<Void> write(DocumentReference ref, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            Map<String, Object> old = documents.get(ref.getPath());
            Map<String, Object> target = merge && old != null ? old : new LinkedHashMap<>();
            Values.apply(target, data, merge);
            documents.put(ref.getPath(), target);
        }
        notifyListeners();
        return Tasks.forResult(null);
    }

    Task<Void> update(DocumentReference ref, Map<String, Object> fieldPaths) {
        synchronized (this) {
            Map<String, Object> doc = documents.get(ref.getPath());
            if (doc == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "No document to update: " + ref.getPath(), FirebaseFirestoreException.Code.NOT_FOUND));
            }
            for (Map.Entry<String, Object> e : fieldPaths.entrySet()) {
                Values.setPath(doc, e.getKey(), e.getValue());
            }
        }
        notifyListeners();
        return Tasks.forResult(null);
    }

    Task<Void> delete(DocumentReference ref) {
        synchronized (this) {
            documents.remove(ref.getPath());
        }
        notifyListeners();
        return Tasks.forResult(null);
    }

    /** Calls the listener now and after each write that changes what read() gives. */
    <T> ListenerRegistration listen(Supplier<T> read, Function<T, Object> state, EventListener<T> listener) {
        Object[] last = {new Object()};
        Runnable onChange = () -> {
            T snapshot = read.get();
            Object now = state.apply(snapshot);
            synchronized (last) {
                if (now.equals(last[0])) return;
                last[0] = now;
            }
            listener.onEvent(snapshot, null);
        };
        synchronized (listeners) {
            listeners.add(onChange);
        }
        onChange.run();
        return () -> {
            synchronized (listeners) {
                listeners.remove(onChange);
            }
        };
    }

    private void notifyListeners() {
        List<Runnable> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (Runnable r : current) r.run();
    }

    /** Value handling: copies, merges, dotted field paths, field transforms, ordering. */
    static final class Values {
        static Map<String, Object> copy(Map<String, Object> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), copyValue(e.getValue()));
            return out;
        }

        @SuppressWarnings("unchecked")
        static Object copyValue(Object v) {
            if (v instanceof Map) return copy((Map<String, Object>) v);
            if (v instanceof List) {
                List<Object> out = new ArrayList<>();
                for (Object o : (List<Object>) v) out.add(copyValue(o));
                return out;
            }
            return v;
        }

        /** Stored form of a written value: whole numbers as Long, other numbers as Double, enums by name. */
        @SuppressWarnings("unchecked")
        static Object normalize(Object v) {
            if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
            if (v instanceof Float) return ((Float) v).doubleValue();
            if (v instanceof Enum) return ((Enum<?>) v).name();
            if (v instanceof Object[]) {
                List<Object> l = new ArrayList<>();
                for (Object o : (Object[]) v) l.add(normalize(o));
                return l;
            }
            if (v instanceof Collection) {
                List<Object> l = new ArrayList<>();
                for (Object o : (Collection<Object>) v) l.add(normalize(o));
                return l;
            }
            if (v instanceof Map) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), normalize(e.getValue()));
                return m;
            }
            return v;
        }

        /** Writes data into target; with merge, nested maps are merged key by key. */
        @SuppressWarnings("unchecked")
        static void apply(Map<String, Object> target, Map<String, Object> data, boolean merge) {
            for (Map.Entry<String, Object> e : data.entrySet()) {
                Object v = e.getValue();
                Object old = target.get(e.getKey());
                if (v instanceof FieldValue) {
                    // A delete transform removes the field even in a set() without merge, where
                    // Firestore rejects FieldValue.delete() with an IllegalArgumentException.
                    if (((FieldValue) v).isDelete()) target.remove(e.getKey());
                    else target.put(e.getKey(), ((FieldValue) v).applyTo(old));
                } else if (merge && v instanceof Map && old instanceof Map) {
                    apply((Map<String, Object>) old, (Map<String, Object>) v, true);
                } else if (v instanceof Map) {
                    Map<String, Object> fresh = new LinkedHashMap<>();
                    apply(fresh, (Map<String, Object>) v, false);
                    target.put(e.getKey(), fresh);
                } else {
                    target.put(e.getKey(), copyValue(normalize(v)));
                }
            }
        }

        @SuppressWarnings("unchecked")
        static void setPath(Map<String, Object> doc, String path, Object value) {
            String[] parts = path.split("\\.");
            Map<String, Object> cur = doc;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = cur.get(parts[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    cur.put(parts[i], next);
                }
                cur = (Map<String, Object>) next;
            }
            Map<String, Object> one = new LinkedHashMap<>();
            one.put(parts[parts.length - 1], value);
            apply(cur, one, false);
        }

        @SuppressWarnings("unchecked")
        static Object getPath(Map<String, Object> doc, String path) {
            if (doc == null) return null;
            Object cur = doc;
            for (String part : path.split("\\.")) {
                if (!(cur instanceof Map)) return null;
                cur = ((Map<String, Object>) cur).get(part);
            }
            return cur;
        }

        static boolean has(Map<String, Object> doc, String path) {
            if (doc == null) return false;
            int dot = path.lastIndexOf('.');
            Object parent = dot < 0 ? doc : getPath(doc, path.substring(0, dot));
            return parent instanceof Map && ((Map<?, ?>) parent).containsKey(path.substring(dot + 1));
        }

        /** Firestore's ordering across types: null, booleans, numbers, dates, strings, then the rest. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        static int compare(Object a, Object b) {
            int ra = rank(a), rb = rank(b);
            if (ra != rb) return Integer.compare(ra, rb);
            if (a == null) return 0;
            // Numbers are compared as doubles, so longs beyond 2^53 can tie here, for example
            // 9007199254740993 and 9007199254740992 both become 9007199254740992.0, while
            // Firestore compares integers exactly.
            if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
            // Lists and maps fall through to their string form, and bytes, references and
            // geopoints share rank 6 with maps; Firestore ranks those types apart and compares
            // arrays element by element.
            return String.valueOf(a).compareTo(String.valueOf(b));
        }

        private static int rank(Object v) {
            if (v == null) return 0;
            if (v instanceof Boolean) return 1;
            if (v instanceof Number) return 2;
            if (v instanceof Date) return 3;
            if (v instanceof String) return 4;
            if (v instanceof List) return 5;
            return 6;
        }
    }
}
