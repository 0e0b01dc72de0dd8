/*
 * Checks the outward links of three profile-area screens: payment assistant, About and Support.
 * Each opens its screen through Screens inside Main, clicks the cards and reads the intent that
 * was started, which Screens.started unwraps from a chooser. backToMenu then presses the screen's
 * back button and waits until the menu is current again.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import static org.junit.Assert.assertEquals;
import static xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Screens.started;
import static xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Screens.waitUntil;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.activity.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private Screens screens;

    @Before
    public void signIn() throws Exception {
        TestAccounts.signIn("ann@example.com", "Ann");
        // Screens builds Main as soon as it is created, so it is made only after the sign-in.
        screens = new Screens();
    }

    private void backToMenu(int backButton) throws InterruptedException {
        // Clicks the back button on whichever screen is current and then waits for the menu
        // destination, not for a fixed time.
        screens.current().requireView().findViewById(backButton).performClick();
        waitUntil(() -> screens.nav().getCurrentDestination().getId() == R.id.menu);
    }

    @Test
    public void paymentAssistantOpensBothTelegramLinks() throws Exception {
        screens.open(0, Menu.class);
        // The payment assistant is reached by its destination ID rather than by a menu action, so
        // the test then waits for the fragment and its view on its own.
        screens.nav().navigate(R.id.paymentAssistant);
        waitUntil(() -> screens.current() instanceof PaymentAssistant && screens.current().getView() != null);
        PaymentAssistant assistant = (PaymentAssistant) screens.current();
        assistant.binding.cardStart.performClick();
        assertEquals(Uri.parse("https://t.me/example_channel"), started().getData());
        assistant.binding.cardEnd.performClick();
        // Each started() call takes the next intent the app started, so the two cards are checked
        // in the order they were clicked.
        assertEquals(Uri.parse("https://t.me/+INVITE_CODE"), started().getData());
    }

    @Test
    public void aboutShowsTheVersionAndTheDeveloperPage() throws Exception {
        About about = screens.open(R.id.action_menu_to_about, About.class);
        assertEquals("1.0.2", ((TextView) about.binding.versionT).getText().toString());
        about.binding.gravityCard.performClick();
        assertEquals(Uri.parse("market://dev?id=DEVELOPER_ID"), started().getData());
        backToMenu(R.id.back_b);
    }

    @Test
    public void supportOpensTheMailAndTelegramLinks() throws Exception {
        Support support = screens.open(R.id.action_menu_to_support, Support.class);
        support.binding.cardStart.performClick();
        // The mail intent is checked by its parts (action, scheme, address and subject) rather
        // than as a whole URI.
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@app.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Suggestion for improvement", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        support.binding.cardEnd.performClick();
        assertEquals(Uri.parse("https://t.me/example_support"), started().getData());
        backToMenu(R.id.back_b);
    }
}
