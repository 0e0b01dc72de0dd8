// Stands in for com.google.firebase.appcheck.AppCheckProviderFactory (firebase-appcheck is not served).
package com.google.firebase.appcheck;

/**
 * Lacks the real interface's create(FirebaseApp).
 */
public interface AppCheckProviderFactory {
}
