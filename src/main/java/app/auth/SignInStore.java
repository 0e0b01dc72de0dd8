package app.auth;

import android.content.SharedPreferences;

import base.WelcomeBinding;

public final class SignInStore extends WelcomeBinding {

    public final SharedPreferences preferences;

    public SignInStore(SharedPreferences preferences) {
        this.preferences = preferences;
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
