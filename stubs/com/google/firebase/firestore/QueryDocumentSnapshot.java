// Stands in for com.google.firebase.firestore.QueryDocumentSnapshot (firebase-firestore is not served): a document
// a query found.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
