/*
 * Checks where Splash sends the user at startup. A first launch goes to Boarding. Without a
 * connection it shows a non-cancelable dialog that keeps returning until a recheck finds a
 * network, which then leads to Welcome. A signed-in user with a stored document goes to Main, and
 * one without a document gets an error. launch builds the activity and then runs one simulated
 * second on the main looper, and next reads the activity started after that.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static xyz.valnelix.zakowatt.presentation.activity.TestAccounts.idle;
import static xyz.valnelix.zakowatt.presentation.activity.TestAccounts.prefs;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.SignUpStore;
import com.google.firebase.auth.FirebaseAuth;
import dialog.ImageDialog;
import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    // The sign-in service outlives an Application within one test run.
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The 1000 ms idle moves the simulated clock, so delayed steps of the startup run before the
     * test looks at the result.
     */
    private static Splash launch() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(1000);
        return splash;
    }

    private static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started, which is what the tests that expect Splash to
        // stay use.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchGoesToBoarding() {
        // The preferences are fresh in each test, so the missing first-launch flag counts as a
        // first launch.
        Splash splash = launch();
        assertEquals(Boarding.class.getName(), next());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void noConnectionShowsDialogAgainUntilRecheckWithConnectionGoesOn() {
        // commit writes the flag synchronously, so Splash reads it once it is built.
        prefs().edit().putBoolean("firstTime", false).commit();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The connected network is kept so that it can be restored later in the same test.
        NetworkInfo connected = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);

        Splash splash = launch();
        assertEquals(splash.getString(R.string.connect_to_internet), splash.binding.statusT.getText().toString());
        ImageDialog dialog = (ImageDialog) splash.getSupportFragmentManager().findFragmentByTag("SplashConnectionDialog");
        assertFalse(dialog.isCancelable());
        assertNull(next());

        // A recheck while still offline must bring the dialog back under the same tag and start
        // nothing.
        dialog.requireView().findViewById(R.id.dialog_positive_b).performClick();
        idle(1000);
        dialog = (ImageDialog) splash.getSupportFragmentManager().findFragmentByTag("SplashConnectionDialog");
        assertNotNull(dialog);
        assertNull(next());

        shadowOf(manager).setActiveNetworkInfo(connected);
        dialog.requireView().findViewById(R.id.dialog_positive_b).performClick();
        idle(1000);
        assertEquals(Welcome.class.getName(), next());
    }

    @Test
    public void signedInWithDocumentGoesToMain() throws Exception {
        prefs().edit().putBoolean("firstTime", false).commit();
        // Signs in through WelcomeViewModel with a store over the same preferences. This path also
        // leaves the user's document in place, unlike TestAccounts.signIn, which the no-document
        // test uses.
        new WelcomeViewModel(new SignUpStore(prefs())).signIn(TestAccounts.account("ann@example.com", "Ann"));
        idle(0);

        launch();
        assertEquals(Main.class.getName(), next());
        // Splash copies the name from the user's document into the preferences before it opens
        // Main.
        assertEquals("Ann", prefs().getString("userName", null));
    }

    @Test
    public void signedInWithoutDocumentShowsError() throws Exception {
        prefs().edit().putBoolean("firstTime", false).commit();
        TestAccounts.signIn("bob@example.com", "Bob");

        Splash splash = launch();
        assertEquals(splash.getString(R.string.error_get_user), splash.binding.statusT.getText().toString());
        assertNull(next());
    }
}
