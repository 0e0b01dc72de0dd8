/*
 * Checks the profile menu. It shows the stored name, each of its cards leads to its destination
 * and back, rate opens the store, and share sends the store page. A second test makes the store
 * scheme unresolvable, so that rate must fall back to the web page.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Screens.started;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.user.UserModel;
import xyz.valnelix.zakowatt.presentation.activity.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The store page is both the text that share must contain and the web fallback of the rate
     * card.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=xyz.valnelix.zakowatt";

    @Test
    public void menuShowsTheNameAndItsCardsLeadOn() throws Exception {
        TestAccounts.signIn("ann@example.com", "Ann");
        // apply writes asynchronously, but the value is already visible in memory to the menu that
        // is built next.
        TestAccounts.prefs().edit().putString("userName", "Ann").apply();
        // The profile card opens a profile that stays only for a user with a document.
        FirebaseFirestore.getInstance().collection("users").document("ann@example.com").set(new UserModel(null, "1", "ann@example.com", "Ann", "Lee", 0L));
        Screens screens = new Screens();
        Menu menu = screens.open(0, Menu.class);
        assertEquals("Ann", ((TextView) menu.requireView().findViewById(R.id.user_name_t)).getText().toString());
        assertEquals("Ann", menu.binding.userNameToolbarT.getText().toString());

        // Each pair is a card's view ID and the destination ID that clicking it must reach.
        int[][] cards = {{R.id.profile_card, R.id.profile}, {R.id.search_card, R.id.questionSearch},
                {R.id.support_card, R.id.support}, {R.id.about_card, R.id.about}};
        for (int[] card : cards) {
            // The menu is reopened on every pass, because navigateUp on the previous pass left the
            // card's screen.
            screens.open(0, Menu.class).requireView().findViewById(card[0]).performClick();
            // card is a fresh array on each pass, so the lambda reads the current pair.
            Screens.waitUntil(() -> screens.nav().getCurrentDestination().getId() == card[1]);
            screens.nav().navigateUp();
        }

        menu = screens.open(0, Menu.class);
        menu.binding.rateCard.performClick();
        assertEquals(Uri.parse("market://details?id=xyz.valnelix.zakowatt"), started().getData());
        menu.binding.shareCard.performClick();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
    }

    @Test
    public void rateFallsBackToTheWebPageWhenNoStoreAppAnswers() throws Exception {
        TestAccounts.signIn("ann@example.com", "Ann");
        Menu menu = new Screens().open(0, Menu.class);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // A browser is registered only for the web page's view intent, so the store scheme has no
        // activity that answers it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        // With activity checking on, Robolectric throws when an intent has no activity to resolve
        // it, which drives Menu into its web fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        menu.binding.rateCard.performClick();
        assertEquals(Uri.parse(STORE_PAGE), started().getData());
    }
}
