// Stands in for com.google.firebase.auth.AuthResult (firebase-auth is not served): the user a sign-in signed in.
package com.google.firebase.auth;

/**
 * Only the user here; Firebase's result also carries additional user info and a credential.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
