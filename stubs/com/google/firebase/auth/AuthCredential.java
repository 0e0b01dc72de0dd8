// Stands in for com.google.firebase.auth.AuthCredential (firebase-auth is not served): a provider's ID token.
package com.google.firebase.auth;

/**
 * Keeps only the ID token, with no provider or sign-in method as Firebase's credential has.
 */
public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
