/*
 * Checks that Main shows its bottom bar only on top-level destinations. It signs in a test
 * account, starts on the package list, switches to the menu tab, then navigates into About and
 * back up, reading the bar's and the stroke's visibility after each step.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import static org.junit.Assert.assertEquals;
import static xyz.valnelix.zakowatt.presentation.activity.TestAccounts.idle;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.valnelix.zakowatt.R;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void bottomBarShowsOnlyOnTopDestinations() throws Exception {
        TestAccounts.signIn("eve@example.com", "Eve");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Runs the main-looper tasks that are due now, without moving the clock, so the navigation
        // and the visibility changes have been applied before the asserts read them.
        idle(0);
        NavController navController = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController();
        assertEquals(R.id.packageList, navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, main.binding.bottomNavigation.getVisibility());

        main.binding.bottomNavigation.setSelectedItemId(R.id.menu);
        idle(0);
        assertEquals(R.id.menu, navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, main.binding.stroke.getVisibility());

        // About is reached from the menu but is not a top destination, so both the bar and the
        // stroke must hide while it is shown.
        navController.navigate(R.id.action_menu_to_about);
        idle(0);
        assertEquals(View.GONE, main.binding.bottomNavigation.getVisibility());
        assertEquals(View.GONE, main.binding.stroke.getVisibility());

        navController.navigateUp();
        idle(0);
        assertEquals(View.VISIBLE, main.binding.bottomNavigation.getVisibility());
    }
}
