package download;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a task failure's message to one listener callback chosen by kind: 0 goes to onUserFailure, every
 * other value goes to onQuestionsFailure.
 */
public final class ErrorForwarder implements OnFailureListener {
    public final int kind;

    public final DownloadQuestionTask.Listener listener;

    public ErrorForwarder(DownloadQuestionTask.Listener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.listener, "$listener");
                this.listener.onUserFailure(exception.getMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(this.listener, "$listener");
                this.listener.onQuestionsFailure(exception.getMessage());
                return;
        }
    }
}
