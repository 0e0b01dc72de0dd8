package app.auth;

import a1.t_2;

import c9.f_2;
import c9.s_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.firestore.a_2;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.g_2;

import e9.h0_2;

import h9.j_2;

import java.util.Collections;
import java.util.List;

import xyz.valnelix.zakowatt.data.model.user.UserModel;

public final class CreateUserTransaction implements g_2.a_2 {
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
    public final Object f(g_2 transaction) throws c_2 {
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
        f_2 snapshot = transaction.a(((c9.b_2) signUpStore.users).j(mail));
        t.d.q(snapshot, "transaction.get(userReference)");
        if (snapshot.a()) {
            UserModel userModel = snapshot.d(UserModel.class);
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
        String displayName = googleSignInAccount.F;
        UserModel userModel2 = new UserModel(null, userId, username, displayName == null ? "Player" : displayName, null, 0L, 0L, null, 241, null);
        // Queue a write of the new user document within this transaction
        a_2 userReference = ((c9.b_2) signUpStore.users).j(mail);
        s_2 options = s_2.c;
        // The new document is only queued on the transaction and takes effect when the transaction
        // commits.
        transaction.b.f(userReference);
        e5.b_2.V(options, "Provided options must not be null.");
        t_2 setData = options.a ? transaction.b.g.e(userModel2, options.b) : transaction.b.g.g(userModel2);
        h0_2 coreTransaction = transaction.a;
        j_2 key = userReference.a;
        List list = Collections.singletonList(setData.q(key, coreTransaction.b(key)));
        coreTransaction.a();
        coreTransaction.c.addAll(list);
        coreTransaction.f.add(key);
        return -2;
    }
}
