/*
 * Runs the real launch path under Robolectric and follows it until Main is on screen. Each step
 * builds the activity named by the current intent, applies that screen's scripted input, calls
 * idle to let pending work run, and reads the next activity the application was asked to start,
 * which becomes the next intent.
 */
package xyz.valnelix.zakowatt;

import static org.robolectric.Shadows.shadowOf;
import static xyz.valnelix.zakowatt.presentation.activity.TestAccounts.idle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import xyz.valnelix.zakowatt.presentation.activity.Boarding;
import xyz.valnelix.zakowatt.presentation.activity.Main;
import xyz.valnelix.zakowatt.presentation.activity.TestAccounts;
import xyz.valnelix.zakowatt.presentation.activity.Welcome;

/**
 * Starts the app as the phone would: the manifest's Application, then its launcher activity, following
 * each screen to the next and printing it. On Boarding it taps skip; on Welcome it plays the Google
 * account chooser by returning an account to the app's launcher. Run: mvn test -Dtest=StartTry
 */
@RunWith(RobolectricTestRunner.class)
public class StartTry {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        // Signing out first makes the flow start from a signed-out user, so the sign-in screens
        // are reached.
        FirebaseAuth.getInstance().signOut();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop fails when no further activity is started or after 10 screens, so a cycle of
        // redirects cannot run forever.
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("[start] screen " + type.getSimpleName());
            if (screen instanceof Boarding) {
                System.out.println("[start]   tap skip");
                // skip_b is Boarding's skip button; clicking it is what starts the next screen.
                screen.findViewById(R.id.skip_b).performClick();
            }
            idle(2500);
            if (screen instanceof Welcome) {
                // The request Welcome started for a result; its own intent is handed back below so
                // the result is matched to that request.
                ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
                System.out.println("[start]   Google sign-in asked; the chooser returns player@example.com");
                Intent data = new Intent().putExtra("googleSignInAccount", TestAccounts.account("player@example.com", "Player One"));
                // The chosen account is returned with RESULT_OK under the googleSignInAccount
                // extra.
                shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
                idle(1000);
            }
            if (screen instanceof Main) {
                Fragment host = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.nav_host);
                // Reaching Main is success: the nav host's primary navigation fragment is the
                // screen being shown.
                System.out.println("[start]   showing " + host.getChildFragmentManager().getPrimaryNavigationFragment().getClass().getSimpleName());
                return;
            }
            // Activities started by any screen are recorded on the application's shadow, and null
            // here ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        throw new AssertionError("Main was not reached");
    }
}
