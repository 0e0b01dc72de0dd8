/*
 * Firestore transaction body for buying a package. Both reads happen inside the transaction, so
 * Firestore retries it if either document changes before the commit, and the balance is lowered
 * only while it still covers the price.
 */
package selvera;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import download.DownloadQuestionTask;

import xyz.valnelix.zakowatt.data.model.misc.SettingsModel;
import xyz.valnelix.zakowatt.data.model.user.UserModel;

/**
 * Purchase transaction (kind 22): reads the user's balance and the package price on the server and
 * charges the price once. It returns -24122000 when the purchase is made, otherwise the balance.
 */
public final class OnUpdateFailureListener implements Transaction.Function<Long> {
    public final DownloadQuestionTask repository;
    public final int kind;

    public OnUpdateFailureListener(DownloadQuestionTask repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Long apply(Transaction transaction) throws FirebaseFirestoreException {
        // The signed-in user's e-mail is the document key in the users collection.
        DocumentReference userReference = this.repository.users.document(this.repository.auth.getCurrentUser().getEmail());
        UserModel user = transaction.get(userReference).toObject(UserModel.class);
        // Both reads come before the update, because Firestore transactions need all reads before
        // any write.
        SettingsModel settings = transaction.get(this.repository.settings).toObject(SettingsModel.class);
        // A missing user document reads as a balance of 0, which is below any positive price.
        long balance = user == null ? 0L : user.getBalance();
        if (settings == null || balance < settings.getPackagePrice()) {
            return balance;
        }
        // Example: a balance of 120 and a price of 50 writes 70; with a balance of 40, no update
        // is made and 40 is returned.
        transaction.update(userReference, "balance", balance - settings.getPackagePrice());
        return -24122000L;
    }
}
