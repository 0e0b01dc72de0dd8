// Stands in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served): a query over
// the whole collection that also names its documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /**
     * The id is not checked here, so a null one gives a path ending in "null", unlike Firestore,
     * which throws on a null path.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path + "/" + id);
    }
}
