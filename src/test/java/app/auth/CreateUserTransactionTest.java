/*
 * Runs one CreateUserTransaction against Firestore under Robolectric and checks its integer result
 * and side effects. The first run writes the users document and leaves prefs empty. The second
 * finds the document and stores the name in prefs. Applying it to an unreadable transaction
 * returns -3 without touching prefs.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static xyz.valnelix.zakowatt.presentation.activity.TestAccounts.prefs;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.UnreadableUserTransaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.valnelix.zakowatt.presentation.activity.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class CreateUserTransactionTest {

    @Test
    public void createsNewUserThenFindsItAndReadsNoUnreadableOne() throws Exception {
        SignUpStore store = new SignUpStore(prefs());
        GoogleSignInAccount account = TestAccounts.account("cara@example.com", "Cara");
        CreateUserTransaction transaction = new CreateUserTransaction(store, "cara@example.com", "uid-1", "cara@example.com", account);

        // getResult is read straight away; a Task that had not finished would throw here instead
        // of returning the code.
        assertEquals(-2, FirebaseFirestore.getInstance().runTransaction(transaction).getResult());
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users").document("cara@example.com").get().getResult();
        assertEquals("Cara", user.get("name"));
        assertEquals("uid-1", user.get("uid"));
        assertNull(prefs().getString("userName", null));

        // Same transaction object, now with the document present, so the -1 result comes with the
        // name copied into prefs.
        assertEquals(-1, FirebaseFirestore.getInstance().runTransaction(transaction).getResult());
        assertEquals("Cara", prefs().getString("userName", null));

        // Prefs are cleared first, so the assertFalse below can pass only if the -3 path writes
        // nothing.
        prefs().edit().clear().commit();
        assertEquals(-3, transaction.apply(new UnreadableUserTransaction()));
        assertFalse(prefs().contains("userName"));
    }
}
