/*
 * Final step of the sign-in checks: given the user document, it stores the user's name in the
 * store's preferences and tells the listener the checks are complete, or reports an error that
 * names the e-mail.
 */
package listener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import app.auth.SignInStore;

import xyz.valnelix.zakowatt.data.model.user.UserModel;

/**
 * Takes the signed-in user's document: a readable one caches the user's name and completes the
 * checks, a missing or unreadable one is reported as an error.
 */
public final class UserDocumentListener implements OnSuccessListener<DocumentSnapshot> {
    public final SignInStore store;
    public final SignInStore.SignInListener listener;
    public final String email;
    public final String userId;

    public UserDocumentListener(SignInStore store, SignInStore.SignInListener listener, String email, String userId) {
        this.store = store;
        this.listener = listener;
        this.email = email;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(DocumentSnapshot snapshot) {
        UserModel user = snapshot.exists() ? snapshot.toObject(UserModel.class) : null;
        if (user == null) {
            listener.onError("No readable user document for " + email);
            return;
        }
        // Same key CreateUserTransaction writes at sign-in.
        store.preferences.edit().putString("userName", user.getName()).apply();
        listener.onComplete();
    }
}
