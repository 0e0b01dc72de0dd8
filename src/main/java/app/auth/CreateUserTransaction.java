package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import xyz.valnelix.zakowatt.data.model.user.UserModel;

public final class CreateUserTransaction implements Transaction.Function<Object> {
    public final GoogleSignInAccount account;
    public final SignUpStore owner;
    public final String $mail;
    public final String $userId;
    public final String $username;

    public CreateUserTransaction(SignUpStore signUpStore, String mail, String userId, String username, GoogleSignInAccount googleSignInAccount) {
        this.owner = signUpStore;
        this.$mail = mail;
        this.$userId = userId;
        this.$username = username;
        this.account = googleSignInAccount;
    }

    // Returns -1 for an existing user, -2 for a newly created user, -3 if the stored user can't be read
    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        SignUpStore signUpStore = this.owner;
        String mail = this.$mail;
        String userId = this.$userId;
        String username = this.$username;
        GoogleSignInAccount googleSignInAccount = this.account;
        t.d.r(signUpStore, "this$0");
        t.d.r(mail, "$mail");
        t.d.r(userId, "$userId");
        t.d.r(username, "$username");
        t.d.r(googleSignInAccount, "$account");
        // Firestore transactions need every read before any write, so the document lookup by
        // e-mail comes first.
        DocumentSnapshot snapshot = transaction.get(((CollectionReference) signUpStore.users).document(mail));
        t.d.q(snapshot, "transaction.get(userReference)");
        if (snapshot.exists()) {
            UserModel userModel = snapshot.toObject(UserModel.class);
            if (userModel == null) {
                // The document exists but can't be mapped to UserModel, so nothing is cached and
                // nothing is written.
                return -3;
            }
            // An existing user is never overwritten; only the stored name is cached locally. A
            // retried transaction can run this write again.
            signUpStore.preferences.edit().putString("userName", userModel.getName()).apply();
            return -1;
        }
        // Falls back to "Player" when the Google account has no display name.
        String displayName = googleSignInAccount.getDisplayName();
        UserModel userModel2 = new UserModel(null, userId, username, displayName == null ? "Player" : displayName, "", 0L);
        // Queue a write of the new user document within this transaction
        DocumentReference userReference = ((CollectionReference) signUpStore.users).document(mail);
        // The new document is only queued on the transaction and takes effect when the transaction
        // commits.
        transaction.set(userReference, userModel2);
        return -2;
    }
}
