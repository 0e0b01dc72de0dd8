package download;

import c9.p_2;
import c9.q_2;

import com.google.firebase.firestore.FirebaseFirestore;

import selvera.OnUpdateFailureListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.data.model.question.QuestionModel;

import y5.i_2;
import y5.k_2;
import y5.u;

/**
 * Handles a loaded question snapshot. It converts each document to a QuestionModel, then reports
 * an empty result, checks the remote value first, or stores the questions directly.
 */
public final class QuestionListLoader implements y5.f_2 {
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
        q_2 snapshot = (q_2) o;
        t.d.r(listener, "$listener");
        t.d.r(repository, "this$0");
        t.d.r(packageModel, "$parent");
        Objects.requireNonNull(snapshot);
        final ArrayList questions = new ArrayList();
        Iterator<p_2> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            questions.add(iterator.next().e(QuestionModel.class));
        }
        // An empty result never reaches storage or the remote check; the listener only receives
        // onStart.
        if (questions.isEmpty()) {
            listener.onStart();
        } else if (syncRemote) {
            i_2 queryRemote = ((FirebaseFirestore) repository.firestore).e(new OnUpdateFailureListener(repository, 22));
            PurchaseCheckHandler handler = new PurchaseCheckHandler(repository, packageModel, questions, listener, timestamp);
            u task = (u) queryRemote;
            Objects.requireNonNull(task);
            task.e(k_2.a, handler);
            task.d(new FailureForwarder(listener, 0));
        } else {
            // Without syncRemote, the questions are stored at once and no remote call is made.
            repository.insertQuestions(packageModel, questions, listener);
        }
    }
}
