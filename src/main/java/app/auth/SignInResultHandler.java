package app.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;

import ib.l_2;

import java.util.Objects;

import jb.i_2;

import listener.UserDocumentListener;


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
            FirebaseUser firebaseUser = ((FirebaseAuth) signInStore.auth).getCurrentUser();
            // Becomes true only when a current user exists and its e-mail is verified. Otherwise
            // onComplete fires straight away and no document is looked up.
            if (!(firebaseUser == null || !firebaseUser.isEmailVerified())) {
                bool = true;
            }
            if (bool) {
                t.d.p(firebaseUser);
                String email = firebaseUser.getEmail();
                t.d.p(email);
                FirebaseUser firebaseUser2 = ((FirebaseAuth) signInStore.auth).getCurrentUser();
                t.d.p(firebaseUser2);
                String userId = firebaseUser2.getUid();
                t.d.q(userId, "auth.currentUser!!.uid");
                // Fetch the user's document, keyed by e-mail
                Task<DocumentSnapshot> task = ((CollectionReference) signInStore.users).document(email).get();
                UserDocumentListener userDocumentListener = new UserDocumentListener(signInStore, signInListener, email, userId);
                Task<DocumentSnapshot> lookupTask = task;
                Objects.requireNonNull(lookupTask);
                // On success, UserDocumentListener gets the snapshot on the main-thread executor.
                // On failure, the exception message goes to onError.
                lookupTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, userDocumentListener);
                lookupTask.addOnFailureListener(new FailureForwarder(signInListener, 0));
            } else {
                signInListener.onComplete();
            }
        } else {
            this.$listener.onCancel();
        }
        return ya.i_2.a;
    }
}
