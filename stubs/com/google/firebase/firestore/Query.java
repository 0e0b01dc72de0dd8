// Stands in for com.google.firebase.firestore.Query (firebase-firestore is not served): equality filters, order,
// cursors and a limit over one collection of the in-process store, run by get(). As in Firestore, ordering
// drops documents lacking an ordered field and ends with the document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final List<String> orders;
    private final long limit;
    private final DocumentSnapshot startAfter;
    private final DocumentSnapshot endBefore;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, Collections.emptyList(), Collections.emptyList(), -1, null, null);
    }

    private Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<String> orders, long limit,
                  DocumentSnapshot startAfter, DocumentSnapshot endBefore) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
        this.endBefore = endBefore;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, FirebaseFirestore.encode(value)});
        return new Query(firestore, path, more, orders, limit, startAfter, endBefore);
    }

    public Query orderBy(String field) {
        List<String> more = new ArrayList<>(orders);
        more.add(field);
        return new Query(firestore, path, filters, more, limit, startAfter, endBefore);
    }

    public Query limit(long limit) {
        // Zero gives an empty result and a negative limit none at all, whereas Firestore throws on
        // a limit that is not positive.
        return new Query(firestore, path, filters, orders, limit, startAfter, endBefore);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, path, filters, orders, limit, snapshot, endBefore);
    }

    public Query endBefore(DocumentSnapshot snapshot) {
        return new Query(firestore, path, filters, orders, limit, startAfter, snapshot);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * Any mix of filters and orders runs here; Firestore fails a query that needs a composite
     * index it does not have.
     */
    public Task<QuerySnapshot> get(Source source) {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore.documents) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String key = entry.getKey();
                if (key.lastIndexOf('/') == path.length() && key.startsWith(path) && matches(entry.getValue())) {
                    found.add(new QueryDocumentSnapshot(key, entry.getValue()));
                }
            }
        }
        found.sort(this::compare);
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : found) {
            if ((startAfter == null || compare(document, startAfter) > 0) && (endBefore == null || compare(document, endBefore) < 0)
                    && (limit < 0 || result.size() < limit)) result.add(document);
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            Object value = data.get((String) filter[0]);
            if (!data.containsKey((String) filter[0]) || !(value instanceof Number && filter[1] instanceof Number
                    ? compareValues(value, filter[1]) == 0 : Objects.equals(value, filter[1]))) return false;
        }
        for (String field : orders) if (!data.containsKey(field)) return false;
        return true;
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        for (String field : orders) {
            int order = compareValues(a.get(field), b.get(field));
            if (order != 0) return order;
        }
        return a.getId().compareTo(b.getId());
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) return ((Comparable<Object>) a).compareTo(b);
        // Lists and maps tie here, leaving the next order or the document id to decide, whereas
        // Firestore orders them by their contents.
        return Integer.compare(rank(a), rank(b));
    }

    // Firestore's order of value types: null, booleans, numbers, timestamps, strings, then the rest.
    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof java.util.Date ? 3
                : value instanceof String ? 4 : 5;
    }
}
