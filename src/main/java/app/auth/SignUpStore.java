package app.auth;

import android.content.SharedPreferences;

import base.WelcomeBinding;

public final class SignUpStore extends WelcomeBinding {

    public final SharedPreferences preferences;

    public SignUpStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Callbacks for one sign-up attempt. onSuccess receives a name, and onError receives an error
     * text.
     */
    public interface SignUpListener {
        void onStart();

        void onSuccess(String name);

        void onError(String error);

        void onComplete();
    }

}
