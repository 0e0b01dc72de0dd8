// Stands in for com.google.firebase.firestore.Source (firebase-firestore is not served); the store is in process,
// so every source reads the same data.
package com.google.firebase.firestore;

/**
 * Only DEFAULT here; Firestore also offers SERVER and CACHE.
 */
public enum Source {
    DEFAULT
}
