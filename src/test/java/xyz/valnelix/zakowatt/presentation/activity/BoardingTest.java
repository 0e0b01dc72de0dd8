/*
 * Drives the onboarding screen from its first page to its start button. The next button advances
 * the pager one page per click, the start button appears only on the last page, and pressing it
 * clears the first-launch flag, starts Splash and finishes Boarding.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.valnelix.zakowatt.presentation.activity.TestAccounts.prefs;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardingTest {

    @Test
    public void sixPagesThenStartClearsFirstLaunchAndReturnsToSplash() {
        Boarding boarding = Robolectric.buildActivity(Boarding.class).setup().get();
        assertEquals(6, boarding.binding.pager.getAdapter().getItemCount());
        assertEquals(View.GONE, boarding.binding.startB.getVisibility());

        // Pages are indexed 0 to 5, so five clicks move from page 0 to page 5, the last of the
        // six.
        for (int page = 1; page < 6; page++) {
            boarding.binding.nextB.performClick();
            assertEquals(page, boarding.binding.pager.getCurrentItem());
        }
        assertEquals(View.VISIBLE, boarding.binding.startB.getVisibility());
        assertEquals(View.GONE, boarding.binding.nextB.getVisibility());

        boarding.binding.startB.performClick();
        // The default is true, so reading false proves that the start button wrote the flag and
        // did not merely leave it unset.
        assertFalse(prefs().getBoolean("firstTime", true));
        assertEquals(Splash.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(boarding.isFinishing());
    }
}
