/*
 * Opens the profile area's screens inside a Main activity that is built when Screens is created.
 * open selects the menu tab, optionally follows a navigation action, and waits until a fragment of
 * the wanted type has its view. nav and current read the nav host's controller and its shown
 * fragment. waitUntil polls by running the main looper and sleeping, and started takes the next
 * started intent.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.activity.Main;

/** Opens the profile area's screens in Main as the bottom bar and the menu cards do. */
final class Screens {
    final Main main = Robolectric.buildActivity(Main.class).setup().get();

    /** Opens the menu tab, then follows the given menu action when it is not 0. */
    <T extends Fragment> T open(int action, Class<T> screen) throws InterruptedException {
        // Selecting the tab each time brings Menu back even when another tab or screen was shown.
        main.binding.bottomNavigation.setSelectedItemId(R.id.menu);
        waitUntil(() -> current() instanceof Menu && current().getView() != null);
        if (action != 0) {
            nav().navigate(action);
        }
        // Also waits for the view, since a fragment can be the current one before its view is
        // created.
        waitUntil(() -> screen.isInstance(current()) && current().getView() != null);
        return screen.cast(current());
    }

    NavController nav() {
        return NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host));
    }

    Fragment current() {
        // The nav host's primary navigation fragment is the destination currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The next activity the app started; a chooser's choice is unwrapped. */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Share intents arrive wrapped in a chooser, so the intent inside is returned; any other
        // intent is returned as it is.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 300 rounds; each runs the pending main-looper tasks and then sleeps 10 ms
        // so that background work can finish, about 3 s of real time in all.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks the condition once more, so running out of rounds fails the test instead of
        // passing silently.
        assertTrue(condition.getAsBoolean());
    }
}
