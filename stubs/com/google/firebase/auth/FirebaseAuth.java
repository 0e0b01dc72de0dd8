// Stands in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served): plain in-process accounts, one
// set per FirebaseApp. A Google credential signs in the account its ID token names (claims sub, email,
// email_verified; the signature is not checked); a Google account's first sign-in creates its user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseApp app;
    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private volatile FirebaseUser currentUser;

    /**
     * Accounts and the signed-in user live only in memory here, whereas Firebase keeps the user
     * signed in across launches.
     */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp current = FirebaseApp.getInstance();
        if (current != app) {
            app = current;
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        try {
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(credential.idToken.split("\\.")[1]), StandardCharsets.UTF_8));
            String email = claims.getString("email");
            synchronized (accounts) {
                user = accounts.get(claims.optString("sub", email));
                if (user == null) {
                    user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), email, claims.optBoolean("email_verified", true));
                    accounts.put(claims.optString("sub", email), user);
                }
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed: " + e));
        }
        currentUser = user;
        FirebaseUser signedIn = user;
        // The task is already complete on return, whereas Firebase's completes after a network
        // call.
        return Tasks.forResult(() -> signedIn);
    }

    public void signOut() {
        currentUser = null;
    }
}
