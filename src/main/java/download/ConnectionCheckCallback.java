/*
 * Decides what follows a connection check for a tapped package. Without a connection, only the
 * listener hears of it. With one, a stored or free package goes straight to downloadPackage, while
 * a paid package needs a signed-in user with an e-mail. That user's document is then fetched and
 * handed to UserDocumentHandler, which settles the price. Every outcome is reported through the
 * listener.
 */
package download;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;

import handlers.UserDocumentHandler;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;

/**
 * Callback of the connection check: receives whether the phone is connected as a Boolean and always
 * returns Unit.
 */
public final class ConnectionCheckCallback extends Lambda implements Function1 {
    /**
     * Set when the callback is built; the constructor only stores these four values.
     */
    public final boolean packageStored;
    /**
     * Supplies the auth and users handles, and downloadPackage.
     */
    public final DownloadQuestionTask task;
    public final PackageModel packageModel;
    public final DownloadQuestionTask.Listener listener;

    public ConnectionCheckCallback(boolean packageStored, DownloadQuestionTask task, PackageModel packageModel, DownloadQuestionTask.Listener listener) {
        // An arity of 1 matches Function1, so Kotlin treats this object as a one-argument lambda.
        super(1);
        this.packageStored = packageStored;
        this.task = task;
        this.packageModel = packageModel;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object connected) {
        // The argument must be a non-null Boolean, because unboxing null throws
        // NullPointerException.
        if ((Boolean) connected) {
            // With packageStored set, both the free flag and the user lookup are skipped.
            if (this.packageStored) {
                // This is the same call UserDocumentHandler makes with true and the settings
                // price, made here with false and 0L.
                this.task.downloadPackage(this.packageModel, false, 0L, this.listener);
            } else {
                DownloadQuestionTask task = this.task;
                PackageModel packageModel = this.packageModel;
                DownloadQuestionTask.Listener listener = this.listener;
                Objects.requireNonNull(task);
                // A free package downloads without needing a signed-in user.
                if (packageModel.getFree()) {
                    task.downloadPackage(packageModel, false, 0L, listener);
                } else {
                    // The user is read when the callback runs, not when it was built, so a
                    // sign-out in between counts as no user.
                    FirebaseUser user = ((FirebaseAuth) task.auth).getCurrentUser();
                    String email;
                    boolean noEmail;
                    if (user == null) {
                        email = null;
                    } else {
                        email = user.getEmail();
                    }
                    // A missing user, a null e-mail, or a blank one all count as no e-mail.
                    if (email != null && !StringsKt.isBlank(email)) {
                        noEmail = false;
                    } else {
                        noEmail = true;
                    }
                    if (noEmail) {
                        // Without an e-mail, the listener gets onCurrentUserNull and no request is made.
                        listener.onCurrentUserNull();
                    } else {
                        // The user document is fetched only when an e-mail exists. Its result goes to
                        // UserDocumentHandler, and a failure goes to onUserFailure through ErrorForwarder
                        // kind 0.
                        Task<DocumentSnapshot> userLookup = ((CollectionReference) task.users).document(email).get();
                        // The handler carries the listener, the task and the package, so the price
                        // check can start the download itself.
                        UserDocumentHandler callback = new UserDocumentHandler(listener, task, packageModel, 8);
                        Task<DocumentSnapshot> pendingTask = userLookup;
                        Objects.requireNonNull(pendingTask);
                        // Success is delivered on the main thread explicitly; the failure listener
                        // uses the Task default executor, which is also the main thread.
                        pendingTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
                        pendingTask.addOnFailureListener(new ErrorForwarder(listener, 0));
                    }
                }
            }
        } else {
            // No connection reaches only onConnectionFailure.
            this.listener.onConnectionFailure();
        }
        return Unit.INSTANCE;
    }
}
