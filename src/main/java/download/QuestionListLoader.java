package download;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.FirebaseFirestore;

import selvera.OnUpdateFailureListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.data.model.question.QuestionModel;

/**
 * Handles a loaded question snapshot. It converts each document to a QuestionModel, then reports
 * an empty result, checks the remote value first, or stores the questions directly.
 */
public final class QuestionListLoader implements OnSuccessListener {
    public final DownloadQuestionTask.Listener listener;
    public final boolean syncRemote;
    public final DownloadQuestionTask repository;
    public final PackageModel packageModel;
    public final long timestamp;

    public QuestionListLoader(DownloadQuestionTask.Listener listener, boolean syncRemote,
                              DownloadQuestionTask repository, PackageModel packageModel, long timestamp) {
        this.listener = listener;
        this.syncRemote = syncRemote;
        this.repository = repository;
        this.packageModel = packageModel;
        this.timestamp = timestamp;
    }

    @Override
    public final void onSuccess(Object o) {
        DownloadQuestionTask.Listener listener = this.listener;
        boolean syncRemote = this.syncRemote;
        DownloadQuestionTask repository = this.repository;
        PackageModel packageModel = this.packageModel;
        long timestamp = this.timestamp;
        QuerySnapshot snapshot = (QuerySnapshot) o;
        t.d.r(listener, "$listener");
        t.d.r(repository, "this$0");
        t.d.r(packageModel, "$parent");
        Objects.requireNonNull(snapshot);
        final ArrayList questions = new ArrayList();
        Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            questions.add(iterator.next().toObject(QuestionModel.class));
        }
        // An empty result never reaches storage or the remote check; the listener only receives
        // onQuestionsDocumentNull.
        if (questions.isEmpty()) {
            listener.onQuestionsDocumentNull();
        } else if (syncRemote) {
            Task<Long> queryRemote = ((FirebaseFirestore) repository.firestore).runTransaction(new OnUpdateFailureListener(repository, 22));
            PurchaseCheckHandler handler = new PurchaseCheckHandler(repository, packageModel, questions, listener, timestamp);
            Task<Long> task = queryRemote;
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, handler);
            task.addOnFailureListener(new FailureForwarder(listener, 0));
        } else {
            // Without syncRemote, the questions are stored at once and no remote call is made.
            repository.insertQuestions(packageModel, questions, listener);
        }
    }
}
