/*
 * Passes a failed task's exception message to the sign-in listener's onError.
 */
package app.auth;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FailureForwarder implements OnFailureListener {

    public final int kind;
    public final SignInStore.SignInListener listener;

    public FailureForwarder(SignInStore.SignInListener signInListener, int kind) {
        this.kind = kind;
        this.listener = signInListener;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 0 and every other kind take the same path, so the value passed in never changes the
        // result.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.onError(exc.getMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.onError(exc.getMessage());
                return;
        }
    }
}
