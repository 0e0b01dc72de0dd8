/*
 * Runs when a question query succeeds, turns its snapshot into a list, and picks what happens next
 * from the purchase flag captured at construction. On the paid path it starts a Firestore
 * transaction and hands the same list, package, listener and price to a PurchaseCheckHandler,
 * which acts on the transaction's Long result. Transaction failures reach the listener through
 * FailureForwarder kind 0, so onTransactionFailure is called and nothing is stored.
 */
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

import kotlin.jvm.internal.Intrinsics;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.data.model.question.QuestionModel;

/**
 * Handles a loaded question snapshot. It converts each document to a QuestionModel, then reports
 * an empty result, runs the purchase first, or stores the questions directly.
 */
public final class QuestionListLoader implements OnSuccessListener {
    public final DownloadQuestionTask.Listener listener;
    public final boolean purchase;
    public final DownloadQuestionTask task;
    public final PackageModel packageModel;
    public final long packagePrice;

    public QuestionListLoader(DownloadQuestionTask.Listener listener, boolean purchase,
                              DownloadQuestionTask task, PackageModel packageModel, long packagePrice) {
        this.listener = listener;
        this.purchase = purchase;
        this.task = task;
        this.packageModel = packageModel;
        this.packagePrice = packagePrice;
    }

    @Override
    public final void onSuccess(Object o) {
        DownloadQuestionTask.Listener listener = this.listener;
        boolean purchase = this.purchase;
        DownloadQuestionTask task = this.task;
        PackageModel packageModel = this.packageModel;
        long packagePrice = this.packagePrice;
        QuerySnapshot snapshot = (QuerySnapshot) o;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(task, "this$0");
        Intrinsics.checkNotNullParameter(packageModel, "$parent");
        // A null snapshot throws here, before the list is built or any listener method runs.
        Objects.requireNonNull(snapshot);
        final ArrayList questions = new ArrayList();
        Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            // Documents keep the query's order, and Firestore's toObject maps each one by field
            // name into a QuestionModel.
            questions.add(iterator.next().toObject(QuestionModel.class));
        }
        // An empty result never reaches storage or the purchase; the listener only receives
        // onQuestionsDocumentNull.
        if (questions.isEmpty()) {
            listener.onQuestionsDocumentNull();
        } else if (purchase) {
            // runTransaction returns a Task that holds the transaction function's result; here
            // that function is built from the download task and the value 22.
            Task<Long> purchaseTransaction = ((FirebaseFirestore) task.firestore).runTransaction(new OnUpdateFailureListener(task, 22));
            // The handler gets this same list instance, so a later insert uses exactly the
            // questions read here.
            PurchaseCheckHandler handler = new PurchaseCheckHandler(task, packageModel, questions, listener, packagePrice);
            Task<Long> pendingTask = purchaseTransaction;
            Objects.requireNonNull(pendingTask);
            // The success handler is posted to the main thread, so the result check and any insert
            // run there.
            pendingTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, handler);
            // With no executor given, this failure callback also runs on the main thread.
            pendingTask.addOnFailureListener(new FailureForwarder(listener, 0));
        } else {
            // Without a purchase, the questions are stored at once and no transaction is run.
            task.insertQuestions(packageModel, questions, listener);
        }
    }
}
