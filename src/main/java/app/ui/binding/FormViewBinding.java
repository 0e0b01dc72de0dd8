/*
 * Keeps direct references to the profile screen's views so screen code can reach them without
 * lookups; it only stores what the constructor receives and does no checks.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Holds the views of the profile screen: the e-mail and balance texts, the balance and fill-balance
 * rows, name and surname inputs, the save button, a progress bar, the loading mask and a back button.
 */
public final class FormViewBinding {

    public final CoordinatorLayout rootView;

    public final ImageButton backButton;

    public final ConstraintLayout balanceLayout;

    public final TextInputLayout nameField;

    public final TextInputLayout surnameField;

    public final CircularProgressBar progressBar;

    public final MaterialButton saveButton;

    public final CoordinatorLayout mainLayout;

    public final ConstraintLayout fillBalanceLayout;

    public final TextView mailText;

    public final TextView balanceText;

    public final CoordinatorLayout maskLayout;

    /**
     * Parameters come in alphabetical order by view name, not in field order, so callers must
     * follow this list. The main and mask layouts share a type, as do the name and surname fields,
     * so swapping either pair still compiles and wires the wrong view.
     */
    public FormViewBinding(CoordinatorLayout rootView, ImageButton backButton, ConstraintLayout balanceLayout, TextView balanceText, ConstraintLayout fillBalanceLayout, TextView mailText, CoordinatorLayout mainLayout, CoordinatorLayout maskLayout, TextInputLayout nameField, CircularProgressBar progressBar, MaterialButton saveButton, TextInputLayout surnameField) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.fillBalanceLayout = fillBalanceLayout;
        this.mailText = mailText;
        this.mainLayout = mainLayout;
        this.maskLayout = maskLayout;
        this.nameField = nameField;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.surnameField = surnameField;
    }
}
