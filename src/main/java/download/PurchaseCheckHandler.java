package download;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;

/**
 * Second step of a synced download. It keeps the converted questions until the remote Long result
 * arrives, then either stores them or reports the saved timestamp.
 */
public final class PurchaseCheckHandler implements OnSuccessListener {
    public final DownloadQuestionTask repository;
    public final PackageModel packageModel;
    public final List questions;
    public final DownloadQuestionTask.Listener listener;
    public final long timestamp;

    public PurchaseCheckHandler(DownloadQuestionTask repository, PackageModel packageModel, List questions,
                                DownloadQuestionTask.Listener listener, long timestamp) {
        this.repository = repository;
        this.packageModel = packageModel;
        this.questions = questions;
        this.listener = listener;
        this.timestamp = timestamp;
    }

    @Override
    public final void onSuccess(Object o) {
        DownloadQuestionTask repository = this.repository;
        PackageModel packageModel = this.packageModel;
        List questions = this.questions;
        DownloadQuestionTask.Listener listener = this.listener;
        long timestamp = this.timestamp;
        Long result = (Long) o;
        t.d.r(repository, "this$0");
        t.d.r(packageModel, "$parent");
        t.d.r(questions, "$questions");
        t.d.r(listener, "$listener");
        // Only the result -24122000 lets the questions be stored; any other result reports the timestamp.
        if (result == null || result != -24122000) {
            listener.onBalanceError(timestamp);
        } else {
            repository.insertQuestions(packageModel, questions, listener);
        }
    }
}
