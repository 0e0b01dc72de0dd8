/*
 * Acts as a failure callback for a Tasks API task and passes on only the exception's message, so
 * the listener never sees the exception itself; the kind given at construction fixes which
 * callback is used.
 */
package download;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a task failure's message to the listener: kind 0 calls onTransactionFailure, and every other kind
 * calls onSettingsFailure.
 */
public final class FailureForwarder implements OnFailureListener {
    public final int kind;

    public final DownloadQuestionTask.Listener listener;

    public FailureForwarder(DownloadQuestionTask.Listener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Any kind other than 0, negative values included, falls to the default branch.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.listener, "$listener");
                this.listener.onTransactionFailure(exception.getMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(this.listener, "$listener");
                this.listener.onSettingsFailure(exception.getMessage());
                return;
        }
    }
}
