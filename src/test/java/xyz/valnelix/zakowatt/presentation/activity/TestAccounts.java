/*
 * Provides the doubles that the startup tests share. account builds a Google Sign-In account whose
 * ID token carries the e-mail and name as claims. signIn passes that token to FirebaseAuth. prefs
 * opens the app's preferences file, and idle moves the Robolectric main looper forward by a given
 * time.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** What the startup tests play: the Google account chooser's answer, the app's preferences, time. */
public final class TestAccounts {
    private TestAccounts() {
    }

    /** The account the chooser returns: its ID token carries the e-mail and name as claims. */
    public static GoogleSignInAccount account(String email, String name) throws Exception {
        String claims = new JSONObject().put("sub", email).put("email", email).put("name", name).put("email_verified", true).toString();
        // The token has three dot-separated parts: a fixed first part, the claims encoded as
        // URL-safe Base64 without padding or line breaks, and a fixed last part.
        String idToken = "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
        // zab builds the account from this JSON, and the ID and e-mail both reuse the e-mail
        // address.
        return GoogleSignInAccount.zab(new JSONObject().put("id", email).put("tokenId", idToken).put("email", email)
                .put("displayName", name).put("expirationTime", "9999999999").put("obfuscatedIdentifier", email)
                .put("grantedScopes", new JSONArray()).toString());
    }

    public static void signIn(String email, String name) throws Exception {
        // The returned task is not awaited, so callers idle the looper or wait on a condition
        // before they depend on the sign-in.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account(email, name).getIdToken(), null));
    }

    public static SharedPreferences prefs() {
        // The file name must match the one the app uses, or the tests would read and write a
        // different file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("zakowattPrefs", Context.MODE_PRIVATE);
    }

    public static void idle(long millis) {
        // idleFor runs every task due within the given time and moves the clock that far; 0 runs
        // only the tasks due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
