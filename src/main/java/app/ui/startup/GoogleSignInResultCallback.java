/*
 * Turns the intent returned by the Google sign-in screen into an account and passes it to the
 * Welcome screen's view model, or passes the failure message to that model's listener.
 */
package app.ui.startup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import xyz.valnelix.zakowatt.presentation.activity.Welcome;
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel;

/**
 * Result callback registered by Welcome: the Google sign-in result. An account goes on to the view
 * model's sign-in; a failed or cancelled sign-in is reported as an auth failure.
 */
public final class GoogleSignInResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Welcome welcome;

    public GoogleSignInResultCallback(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The model is read through viewModel when the result arrives, not when the callback is
        // built.
        WelcomeViewModel model = welcome.viewModel.getValue();
        try {
            // getResult(ApiException.class) throws the ApiException carried by a failed or
            // cancelled task, so only a real account reaches signIn.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
            model.signIn(account);
        } catch (ApiException e) {
            model.getListener().onAuthFailure(e.getMessage());
        }
    }
}
