/*
 * Second step of a paid download, run once the user document arrives. It checks that document,
 * then reads the settings document for the package price and compares that price with the balance.
 * Each failure has its own listener callback, and only a balance that covers the price leads to
 * downloadPackage with true and that price.
 */
package handlers;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;

import download.DownloadQuestionTask;
import download.FailureForwarder;

import xyz.valnelix.zakowatt.data.model.misc.SettingsModel;
import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.data.model.user.UserModel;

/**
 * Receives the signed-in user's document before a paid download. It reads the package price from
 * the settings document and starts the purchase only when the balance covers it.
 */
public final class UserDocumentHandler implements OnSuccessListener<DocumentSnapshot> {
    public final DownloadQuestionTask.Listener listener;
    public final DownloadQuestionTask repository;
    public final PackageModel packageModel;
    public final int kind;

    public UserDocumentHandler(DownloadQuestionTask.Listener listener, DownloadQuestionTask repository, PackageModel packageModel, int kind) {
        this.listener = listener;
        this.repository = repository;
        this.packageModel = packageModel;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(DocumentSnapshot userDocument) {
        // A missing document and one that toObject cannot map both count as no user.
        final UserModel user = userDocument.exists() ? userDocument.toObject(UserModel.class) : null;
        if (user == null) {
            this.listener.onUserDocumentNull();
            return;
        }
        // The price is read again on every call, and its result is handled on the main thread; a
        // failure of this settings request goes to FailureForwarder kind 1.
        this.repository.settings.get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, settingsDocument -> {
            SettingsModel settings = settingsDocument.exists() ? settingsDocument.toObject(SettingsModel.class) : null;
            if (settings == null) {
                this.listener.onSettingsDocumentNull();
            } else if (user.getBalance() < settings.getPackagePrice()) {
                // Too low a balance: nothing is downloaded or charged.
                this.listener.onBalanceError(settings.getPackagePrice());
            } else {
                // Equal amounts pass: a balance of 50 buys a package priced 50, while a balance of
                // 49 would have reached onBalanceError.
                this.repository.downloadPackage(this.packageModel, true, settings.getPackagePrice(), this.listener);
            }
        }).addOnFailureListener(new FailureForwarder(this.listener, 1));
    }
}
