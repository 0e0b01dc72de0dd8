package app.auth;

import android.content.SharedPreferences;

import task.BaseTask;

import xyz.valnelix.checkinternet.CheckInternet;

public final class SignInStore extends BaseTask {

    public final SharedPreferences preferences;

    public SignInStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Start checks after the first launch: onStart, then the connection check, whose answer
     * SignInResultHandler takes on.
     */
    public final void check(SignInListener listener) {
        listener.onStart();
        new CheckInternet().check(new SignInResultHandler(this, listener));
    }

    /**
     * Callbacks for one sign-in attempt. The result handlers call onCancel, onComplete and
     * onError.
     */
    public interface SignInListener {
        void onStart();

        void onError(String error);

        void onCancel();

        void onComplete();
    }
}
