package app.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listener.UserDocumentListener;


public final class SignInResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SignInStore.SignInListener listener;
    public final SignInStore store;

    public SignInResultHandler(SignInStore signInStore, SignInStore.SignInListener signInListener) {
        super(1);
        this.store = signInStore;
        this.listener = signInListener;
    }

    @Override
    public final Unit invoke(Boolean connected) {
        // A false result means there is no connection, so only onCancel fires.
        if (connected.booleanValue()) {
            FirebaseUser firebaseUser = store.auth.getCurrentUser();
            // Only a current user with a verified e-mail has a document looked up. Otherwise
            // onComplete fires straight away.
            if (firebaseUser != null && firebaseUser.isEmailVerified()) {
                Intrinsics.checkNotNull(firebaseUser);
                String email = firebaseUser.getEmail();
                Intrinsics.checkNotNull(email);
                FirebaseUser currentUser = store.auth.getCurrentUser();
                Intrinsics.checkNotNull(currentUser);
                String userId = currentUser.getUid();
                Intrinsics.checkNotNullExpressionValue(userId, "auth.currentUser!!.uid");
                // Fetch the user's document, keyed by e-mail
                Task<DocumentSnapshot> task = store.users.document(email).get();
                Objects.requireNonNull(task);
                // On success, UserDocumentListener gets the snapshot on the main-thread executor.
                // On failure, the exception message goes to onError.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UserDocumentListener(store, listener, email, userId));
                task.addOnFailureListener(new FailureForwarder(listener, 0));
            } else {
                listener.onComplete();
            }
        } else {
            this.listener.onCancel();
        }
        return Unit.INSTANCE;
    }
}
