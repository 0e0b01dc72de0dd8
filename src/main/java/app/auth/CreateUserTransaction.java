/*
 * Finds or creates a user's Firestore document, keyed by e-mail, inside one transaction. It reads
 * the document first; if it exists and maps to UserModel, the stored name goes into shared
 * preferences and -1 is returned, while an unmappable document gives -3. If it is absent, a new
 * UserModel is queued with transaction.set and -2 is returned. SignUpStore reports -3 as
 * onDocumentNotExist and any other result as success.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import kotlin.jvm.internal.Intrinsics;

import xyz.valnelix.zakowatt.data.model.user.UserModel;

public final class CreateUserTransaction implements Transaction.Function<Object> {
    public final GoogleSignInAccount account;
    public final SignUpStore store;
    public final String mail;
    public final String userId;
    public final String username;

    public CreateUserTransaction(SignUpStore signUpStore, String mail, String userId, String username, GoogleSignInAccount googleSignInAccount) {
        this.store = signUpStore;
        this.mail = mail;
        this.userId = userId;
        this.username = username;
        this.account = googleSignInAccount;
    }

    // Returns -1 for an existing user, -2 for a newly created user, -3 if the stored user can't be read
    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(mail, "$mail");
        Intrinsics.checkNotNullParameter(userId, "$userId");
        Intrinsics.checkNotNullParameter(username, "$username");
        Intrinsics.checkNotNullParameter(account, "$account");
        // The read has to come before the set, because Firestore transactions need all reads done
        // before any write.
        DocumentSnapshot snapshot = transaction.get(store.users.document(mail));
        Intrinsics.checkNotNullExpressionValue(snapshot, "transaction.get(userReference)");
        if (snapshot.exists()) {
            UserModel userModel = snapshot.toObject(UserModel.class);
            if (userModel == null) {
                return -3;
            }
            // This preferences write sits outside the transaction, so it happens again if
            // Firestore reruns the function.
            store.preferences.edit().putString("userName", userModel.getName()).apply();
            return -1;
        }
        String displayName = account.getDisplayName();
        // A null Google display name falls back to "Player".
        UserModel newUser = new UserModel(null, userId, username, displayName == null ? "Player" : displayName, "", 0L);
        // Queue a write of the new user document within this transaction
        DocumentReference userReference = store.users.document(mail);
        transaction.set(userReference, newUser);
        return -2;
    }
}
