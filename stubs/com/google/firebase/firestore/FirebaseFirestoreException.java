// Stands in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore is not served).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    /**
     * Only two codes here; Firestore's enum has the full set of gRPC status codes.
     */
    public enum Code {
        CANCELLED, NOT_FOUND
    }
}
