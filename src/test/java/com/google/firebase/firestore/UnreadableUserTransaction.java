/*
 * Test double for Transaction: get never reads stored data but wraps the requested path in a
 * snapshot whose only field is name set to 1L, so mapping it with toObject yields null.
 */
package com.google.firebase.firestore;

import java.util.Collections;

/** A transaction whose reads find a document that cannot be read as an object (toObject gives null). */
public final class UnreadableUserTransaction extends Transaction {
    public UnreadableUserTransaction() {
        super(FirebaseFirestore.getInstance());
    }

    @Override
    public DocumentSnapshot get(DocumentReference reference) {
        return new DocumentSnapshot(reference.path, Collections.singletonMap("name", 1L)) {
            @Override
            public <T> T toObject(Class<T> type) {
                return null;
            }
        };
    }
}
