// Replacement for Firestore's Query: filters, ordering and limit evaluated over the in-memory
// documents of one collection (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Predicate<DocumentSnapshot>> filters = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(firestore, path);
        q.filters.addAll(filters);
        q.orderFields.addAll(orderFields);
        q.orderDirections.addAll(orderDirections);
        q.limit = limit;
        return q;
    }

    /**
     * Unlike Firestore, an inequality filter here neither orders results by its field first nor
     * demands that the first orderBy use that field.
     */
    private Query where(String field, Predicate<Integer> test, Object value) {
        Query q = copy();
        Object wanted = FirebaseFirestore.Values.normalize(value);
        q.filters.add(doc -> {
            Object v = doc.get(field);
            if (!doc.contains(field)) return false;
            boolean comparable = (v instanceof Number && wanted instanceof Number)
                    || (v != null && wanted != null && v.getClass() == wanted.getClass());
            return comparable && test.test(FirebaseFirestore.Values.compare(v, wanted));
        });
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        Query q = copy();
        Object wanted = FirebaseFirestore.Values.normalize(value);
        q.filters.add(doc -> doc.contains(field) && FirebaseFirestore.Values.compare(doc.get(field), wanted) == 0
                && (doc.get(field) == null) == (wanted == null));
        return q;
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, c -> c > 0, value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, c -> c < 0, value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orderFields.add(field);
        q.orderDirections.add(direction);
        return q;
    }

    /**
     * Firestore throws IllegalArgumentException unless the limit is positive; here a negative
     * limit means no limit and 0 gives an empty result.
     */
    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this::run, QuerySnapshot::toString, listener);
    }

    private QuerySnapshot run() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (QueryDocumentSnapshot doc : firestore.readCollection(path)) {
            boolean keep = true;
            for (Predicate<DocumentSnapshot> f : filters) keep &= f.test(doc);
            // As in Firestore, ordering by a field leaves out the documents without it.
            for (String field : orderFields) keep &= doc.contains(field);
            if (keep) docs.add(doc);
        }
        Collections.sort(docs, (a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                int c = FirebaseFirestore.Values.compare(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
                if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
            }
            // Ties always fall back to ascending id, where Firestore breaks ties by document key
            // in the direction of the last orderBy.
            return a.getId().compareTo(b.getId());
        });
        if (limit >= 0 && docs.size() > limit) docs = new ArrayList<>(docs.subList(0, (int) limit));
        return new QuerySnapshot(docs);
    }
}
