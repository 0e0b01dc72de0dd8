// Stands in for com.google.firebase.firestore.Transaction (firebase-firestore is not served): reads see the
// committed store; writes wait in the transaction and apply together at its commit (see
// FirebaseFirestore.runTransaction). An update of a missing document fails the commit with NOT_FOUND.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Transaction {
    private final FirebaseFirestore firestore;
    private final Map<String, Map<String, Object>> writes = new LinkedHashMap<>();
    private String missing;

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /**
     * Reads may follow writes here; Firestore fails a transaction that reads after it has written.
     */
    public DocumentSnapshot get(DocumentReference reference) {
        return new DocumentSnapshot(reference.path, firestore.documents.get(reference.path));
    }

    @SuppressWarnings("unchecked")
    public Transaction set(DocumentReference reference, Object data) {
        writes.put(reference.path, (Map<String, Object>) FirebaseFirestore.encode(data));
        return this;
    }

    @SuppressWarnings("unchecked")
    public Transaction update(DocumentReference reference, Map<String, Object> data) {
        Map<String, Object> current = writes.containsKey(reference.path) ? writes.get(reference.path) : firestore.documents.get(reference.path);
        if (current == null) {
            missing = reference.path;
        } else {
            Map<String, Object> updated = new HashMap<>(current);
            updated.putAll((Map<String, Object>) FirebaseFirestore.encode(data));
            writes.put(reference.path, updated);
        }
        return this;
    }

    public Transaction update(DocumentReference reference, String field, Object value) {
        return update(reference, Collections.singletonMap(field, value));
    }

    void commit() throws FirebaseFirestoreException {
        if (missing != null) {
            throw new FirebaseFirestoreException("No document to update: " + missing, FirebaseFirestoreException.Code.NOT_FOUND);
        }
        firestore.documents.putAll(writes);
    }

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }
}
