package app.auth;

import c9.f_2;

import com.google.firebase.auth.FirebaseAuth;

import e8.j_2;

import f8.i0_2;

import ib.l_2;

import java.util.Objects;

import jb.i_2;

import listener.UserDocumentListener;

import y5.k_2;
import y5.u;

public final class SignInResultHandler extends i_2 implements l_2 {
    public final SignInStore.SignInListener $listener;
    public final SignInStore $store;

    public SignInResultHandler(SignInStore signInStore, SignInStore.SignInListener signInListener) {
        super(1);
        this.$store = signInStore;
        this.$listener = signInListener;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean bool = false;
        // A false result means the user backed out, so only onCancel fires.
        if (((Boolean) obj).booleanValue()) {
            SignInStore signInStore = this.$store;
            SignInStore.SignInListener signInListener = this.$listener;
            j_2 firebaseUser = ((FirebaseAuth) signInStore.auth).f;
            // Becomes true only when a current user exists and its v.A flag is set. Otherwise
            // onComplete fires straight away and no document is looked up.
            if (!(firebaseUser == null || !((i0_2) firebaseUser).v.A)) {
                bool = true;
            }
            if (bool) {
                t.d.p(firebaseUser);
                String email = firebaseUser.Y0();
                t.d.p(email);
                j_2 firebaseUser2 = ((FirebaseAuth) signInStore.auth).f;
                t.d.p(firebaseUser2);
                String userId = firebaseUser2.c1();
                t.d.q(userId, "auth.currentUser!!.uid");
                // Fetch the user's document, keyed by e-mail
                y5.i_2<f_2> task = ((c9.b_2) signInStore.users).j(email).a();
                UserDocumentListener userDocumentListener = new UserDocumentListener(signInStore, signInListener, email, userId);
                u lookupTask = (u) task;
                Objects.requireNonNull(lookupTask);
                // On success, UserDocumentListener gets the snapshot on the k_2.a executor. On
                // failure, the exception message goes to onError.
                lookupTask.e(k_2.a, userDocumentListener);
                lookupTask.d(new FailureForwarder(signInListener, 0));
            } else {
                signInListener.onComplete();
            }
        } else {
            this.$listener.onCancel();
        }
        return ya.i_2.a;
    }
}
