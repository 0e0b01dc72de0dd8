// Stands in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served): the credential of a
// Google sign-in (GoogleSignInAccount.getIdToken()).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    /**
     * The access token is ignored; Firebase's credential keeps both tokens.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
