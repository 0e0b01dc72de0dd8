/*
 * Stores the views of a layout that pairs a text input with a list: the input layout, the list, an
 * action button and an error text, each kept exactly as passed to the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class InputListBinding {

    public final MaterialButton actionButton;

    public final TextInputLayout inputLayout;

    public final RecyclerView listView;

    public final TextView errorText;

    public InputListBinding(ConstraintLayout root, TextView errorText, TextInputLayout inputLayout, RecyclerView listView, MaterialButton actionButton) {
        this.errorText = errorText;
        this.inputLayout = inputLayout;
        this.listView = listView;
        this.actionButton = actionButton;
    }
}
