package app.auth;

import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import task.BaseTask;

public final class SignUpStore extends BaseTask {

    public final SharedPreferences preferences;

    public SignUpStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Signs in to Firebase with the Google account's ID token, then finds or creates the user's
     * document (keyed by e-mail) in one transaction.
     */
    public final void signUp(GoogleSignInAccount account, SignUpListener listener) {
        auth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                .addOnSuccessListener(result -> {
                    FirebaseUser user = result.getUser();
                    firestore.runTransaction(new CreateUserTransaction(this, user.getEmail(), user.getUid(), user.getEmail(), account))
                            .addOnSuccessListener(code -> {
                                if (((Number) code).intValue() == -3) {
                                    listener.onDocumentNotExist();
                                } else {
                                    listener.onSuccess();
                                }
                            })
                            .addOnFailureListener(e -> listener.onDocumentFailure(e.getMessage()));
                })
                .addOnFailureListener(e -> listener.onAuthFailure(e.getMessage()));
    }

    /**
     * Callbacks for one sign-up attempt: the user's document found or created, the Firebase
     * sign-in failed, the document transaction failed, or the document could not be read.
     */
    public interface SignUpListener {
        void onSuccess();

        void onAuthFailure(String message);

        void onDocumentFailure(String message);

        void onDocumentNotExist();
    }

}
