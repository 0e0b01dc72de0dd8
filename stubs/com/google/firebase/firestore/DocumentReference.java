// Stands in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served): one document of
// the in-process store; set and update are single-write transactions.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            // Completes at once from memory, while Firestore's task completes later.
            return Tasks.forResult(new DocumentSnapshot(path, firestore.documents.get(path)));
        }
    }

    public Task<Void> set(Object data) {
        return firestore.runTransaction(transaction -> {
            transaction.set(this, data);
            return null;
        });
    }

    /** Fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return firestore.runTransaction(transaction -> {
            // Keys are stored as top-level field names here; Firestore reads dots in them as paths
            // into nested maps.
            transaction.update(this, data);
            return null;
        });
    }
}
