package app.auth;

/**
 * Reports a failed task to the sign-in listener. Both values of kind do the same thing: they pass
 * the exception's message to onError, which may be null.
 */
public final class FailureForwarder implements y5.e_2 {

    public final int kind;
    public final SignInStore.SignInListener listener;

    public FailureForwarder(SignInStore.SignInListener signInListener, int kind) {
        this.kind = kind;
        this.listener = signInListener;
    }

    @Override
    public final void j(Exception exc) {
        switch (this.kind) {
            case 0:
                SignInStore.SignInListener signInListener = this.listener;
                t.d.r(signInListener, "$listener");
                signInListener.onError(exc.getMessage());
                return;
            default:
                SignInStore.SignInListener signInListener2 = this.listener;
                t.d.r(signInListener2, "$listener");
                signInListener2.onError(exc.getMessage());
                return;
        }
    }
}
