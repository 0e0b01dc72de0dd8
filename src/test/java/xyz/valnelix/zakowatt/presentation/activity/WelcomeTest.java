/*
 * Drives Welcome's Google sign-in through Robolectric's activity results. signInRequest waits past
 * the automatic start and takes the request the activity launched. Each test then feeds back an
 * answer: an account creates the user's document, restarts Splash and finishes Welcome with the
 * window left non-touchable, while a cancel shows a snackbar and lifts the mask and the touch
 * block.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.valnelix.zakowatt.presentation.activity.TestAccounts.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import xyz.valnelix.zakowatt.R;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    // The sign-in starts by itself after 2 s; the chooser's answer comes back to the app's launcher.
    private static ShadowActivity.IntentForResult signInRequest(Welcome welcome) {
        // 2500 ms lies past the 2 s auto-start, so the request has been launched by the time it is
        // read.
        idle(2500);
        ShadowActivity.IntentForResult request = shadowOf(welcome).getNextStartedActivityForResult();
        assertNotNull(request);
        return request;
    }

    @Test
    public void googleAccountCreatesUserDocumentAndReturnsToSplash() throws Exception {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        ShadowActivity.IntentForResult request = signInRequest(welcome);
        assertEquals(View.VISIBLE, welcome.binding.authB.getVisibility());

        Intent data = new Intent().putExtra("googleSignInAccount", TestAccounts.account("dan@example.com", "Dan"));
        // The result is delivered under the request's own intent, so it reaches the launcher that
        // made the request.
        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle(1000);

        // The document is keyed by the e-mail address, and it is read after the idle so that the
        // write has run.
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users").document("dan@example.com").get().getResult();
        assertEquals("Dan", user.get("name"));
        assertEquals(Splash.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // On success the touch block stays set while the activity finishes, whereas the cancelled
        // path below must clear it.
        assertTrue((welcome.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void cancelledSignInShowsSnackbarAndLeavesScreenTouchable() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        ShadowActivity.IntentForResult request = signInRequest(welcome);

        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        idle(1000);

        TextView snackbar = welcome.binding.root.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(welcome.getString(R.string.error_google_authentication), snackbar.getText().toString());
        assertEquals(View.GONE, welcome.binding.maskLayout.getVisibility());
        // A zero result means the non-touchable flag was cleared, so the screen accepts touches
        // again.
        assertEquals(0, welcome.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
