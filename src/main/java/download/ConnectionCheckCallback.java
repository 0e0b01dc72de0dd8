package download;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;

import handlers.UserDocumentHandler;

import ib.l_2;

import java.util.Objects;

import jb.i_2;

import qb.o_2;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;

/**
 * One-argument callback that receives the access answer as a Boolean and always returns ya.i_2.a.
 */
public final class AccessCheckLambda extends i_2 implements l_2 {
    public final boolean bypassAuth;
    public final DownloadQuestionTask repository;
    public final PackageModel packageModel;
    public final DownloadQuestionTask.Listener listener;

    public AccessCheckLambda(boolean bypassAuth, DownloadQuestionTask repository, PackageModel packageModel, DownloadQuestionTask.Listener listener) {
        super(1);
        this.bypassAuth = bypassAuth;
        this.repository = repository;
        this.packageModel = packageModel;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object granted) {
        // The argument must be a non-null Boolean, because unboxing null throws
        // NullPointerException.
        if ((Boolean) granted) {
            // With bypassAuth set, both the free flag and the user lookup are skipped.
            if (this.bypassAuth) {
                this.repository.downloadPackage(this.packageModel, false, 0L, this.listener);
            } else {
                DownloadQuestionTask repository = this.repository;
                PackageModel packageModel = this.packageModel;
                DownloadQuestionTask.Listener listener = this.listener;
                Objects.requireNonNull(repository);
                // A free package downloads without needing a signed-in user.
                if (packageModel.getFree()) {
                    repository.downloadPackage(packageModel, false, 0L, listener);
                } else {
                    FirebaseUser user = ((FirebaseAuth) repository.auth).getCurrentUser();
                    String uid;
                    boolean missingUid;
                    if (user == null) {
                        uid = null;
                    } else {
                        uid = user.getEmail();
                    }
                    // A missing user, a null uid, or a uid flagged by o_2.X all count as no uid.
                    if (uid != null && !o_2.X(uid)) {
                        missingUid = false;
                    } else {
                        missingUid = true;
                    }
                    if (missingUid) {
                        // Without a uid, the listener gets onCurrentUserNull and no request is made.
                        listener.onCurrentUserNull();
                    } else {
                        // The user document is fetched only when a uid exists. Its result goes to
                        // UserDocumentHandler, and a failure goes to onUserFailure through ErrorForwarder
                        // kind 0.
                        Task<DocumentSnapshot> task = ((CollectionReference) repository.users).document(uid).get();
                        UserDocumentHandler callback = new UserDocumentHandler(listener, repository, packageModel, 8);
                        Task<DocumentSnapshot> pendingTask = task;
                        Objects.requireNonNull(pendingTask);
                        pendingTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
                        pendingTask.addOnFailureListener(new ErrorForwarder(listener, 0));
                    }
                }
            }
        } else {
            // Denied access reaches only onConnectionFailure.
            this.listener.onConnectionFailure();
        }
        return ya.i_2.a;
    }
}
