package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Holds the views of a form with name and surname inputs, a submit button, a progress bar, title
 * and message texts, and a close button.
 */
public final class FormViewBinding {

    public final CoordinatorLayout rootView;

    public final ImageButton closeButton;

    public final ConstraintLayout contentLayout;

    public final TextInputLayout nameField;

    public final TextInputLayout surnameField;

    public final CircularProgressBar progressBar;

    public final MaterialButton submitButton;

    public final CoordinatorLayout mainLayout;

    public final ConstraintLayout headerLayout;

    public final TextView messageText;

    public final TextView titleText;

    public final CoordinatorLayout snackLayout;

    /**
     * The argument order differs from the field order, so a new view must be matched to its field
     * by name, not by position.
     */
    public FormViewBinding(CoordinatorLayout rootView, ImageButton closeButton, ConstraintLayout contentLayout, TextView titleText, ConstraintLayout headerLayout, TextView messageText, CoordinatorLayout mainLayout, CoordinatorLayout snackLayout, TextInputLayout nameField, CircularProgressBar progressBar, MaterialButton submitButton, TextInputLayout surnameField) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.messageText = messageText;
        this.mainLayout = mainLayout;
        this.snackLayout = snackLayout;
        this.nameField = nameField;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.surnameField = surnameField;
    }
}
