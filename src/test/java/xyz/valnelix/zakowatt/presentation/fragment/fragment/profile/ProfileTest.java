/*
 * Checks the profile screen against a user document in Firestore. Before each test it signs in,
 * writes the document with a balance of 250, opens Profile from the menu and waits for its main
 * layout. The tests then check the displayed fields, saving the name and surname, the balance
 * card's link, lifting the touch block when the user leaves mid-save, and refusing an empty field.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Screens.waitUntil;

import android.view.View;
import android.view.WindowManager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.FormViewBinding;
import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.user.UserModel;
import xyz.valnelix.zakowatt.presentation.activity.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private DocumentReference document;
    private Screens screens;
    private FormViewBinding binding;

    @Before
    public void openProfile() throws Exception {
        TestAccounts.signIn("ann@example.com", "Ann");
        document = FirebaseFirestore.getInstance().collection("users").document("ann@example.com");
        // These fields are what the first test expects to see: the e-mail, 250 as the balance, and
        // the name and surname.
        document.set(new UserModel(null, "1", "ann@example.com", "Ann", "Lee", 250L));
        screens = new Screens();
        binding = screens.open(R.id.action_menu_to_profile, Profile.class).binding;
        // The main layout becomes visible only once the profile has loaded, so the tests start on
        // filled fields.
        waitUntil(() -> binding.mainLayout.getVisibility() == View.VISIBLE);
    }

    private static void type(TextInputLayout field, String text) {
        field.getEditText().setText(text);
    }

    private Object stored(String field) {
        // The document is read afresh on every call, so a waitUntil condition sees the saved value
        // as soon as it arrives.
        return document.get().getResult().get(field);
    }

    @Test
    public void profileShowsTheUserSavesTheNameAndOpensThePaymentAssistant() throws Exception {
        assertEquals("ann@example.com", binding.mailText.getText().toString());
        assertEquals("250", binding.balanceText.getText().toString());
        assertEquals("Ann", binding.nameField.getEditText().getText().toString());
        assertEquals("Lee", binding.surnameField.getEditText().getText().toString());
        assertEquals(View.GONE, binding.progressBar.getVisibility());

        type(binding.nameField, "Anna");
        type(binding.surnameField, "Smith");
        binding.saveButton.performClick();
        // Waits for both the stored name and the mask's removal, so the save has finished on the
        // server and in the UI.
        waitUntil(() -> "Anna".equals(stored("name")) && binding.maskLayout.getVisibility() == View.GONE);
        assertEquals("Smith", stored("surname"));
        // Saving also updates the name kept in the preferences.
        assertEquals("Anna", TestAccounts.prefs().getString("userName", null));

        binding.balanceLayout.performClick();
        waitUntil(() -> screens.nav().getCurrentDestination().getId() == R.id.paymentAssistant);
    }

    @Test
    public void leavingDuringASaveLiftsTheTouchBlock() throws Exception {
        // A running save blocks touches on the whole window, as the state collector does.
        ((Profile) screens.current()).setInteractive(false);
        // The screen is left while the window is still blocked, and back on Menu the flag must
        // read zero.
        screens.nav().navigateUp();
        waitUntil(() -> screens.current() instanceof Menu);
        assertEquals(0, screens.main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void saveRefusesAnEmptyField() throws Exception {
        type(binding.nameField, "Anna");
        type(binding.surnameField, "");
        binding.saveButton.performClick();
        // The empty field gets the error while the other one stays clear, and the stored values
        // remain the earlier ones.
        waitUntil(() -> binding.surnameField.getError() != null);
        assertEquals("This field cannot be empty", binding.surnameField.getError().toString());
        assertNull(binding.nameField.getError());
        assertEquals("Ann", stored("name"));
        assertEquals("Lee", stored("surname"));
    }
}
