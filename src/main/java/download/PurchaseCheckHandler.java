package download;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;

/**
 * Second step of a paid download. It keeps the converted questions until the purchase transaction's
 * Long result arrives, then either stores them or reports the package price as a balance error.
 */
public final class PurchaseCheckHandler implements OnSuccessListener {
    public final DownloadQuestionTask task;
    public final PackageModel packageModel;
    public final List questions;
    public final DownloadQuestionTask.Listener listener;
    public final long packagePrice;

    public PurchaseCheckHandler(DownloadQuestionTask task, PackageModel packageModel, List questions,
                                DownloadQuestionTask.Listener listener, long packagePrice) {
        this.task = task;
        this.packageModel = packageModel;
        this.questions = questions;
        this.listener = listener;
        this.packagePrice = packagePrice;
    }

    @Override
    public final void onSuccess(Object o) {
        DownloadQuestionTask task = this.task;
        PackageModel packageModel = this.packageModel;
        List questions = this.questions;
        DownloadQuestionTask.Listener listener = this.listener;
        long packagePrice = this.packagePrice;
        Long result = (Long) o;
        Intrinsics.checkNotNullParameter(task, "this$0");
        Intrinsics.checkNotNullParameter(packageModel, "$parent");
        Intrinsics.checkNotNullParameter(questions, "$questions");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Only the result -24122000 lets the questions be stored; any other result reports the price.
        if (result == null || result != -24122000) {
            listener.onBalanceError(packagePrice);
        } else {
            task.insertQuestions(packageModel, questions, listener);
        }
    }
}
