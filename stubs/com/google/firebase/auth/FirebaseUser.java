// Stands in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served): a signed-in account, its uid,
// e-mail and whether the e-mail is verified.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final boolean emailVerified;

    FirebaseUser(String uid, String email, boolean emailVerified) {
        this.uid = uid;
        this.email = email;
        this.emailVerified = emailVerified;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Always false here; Firebase returns true for anonymous accounts.
     */
    public boolean isAnonymous() {
        return false;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }
}
