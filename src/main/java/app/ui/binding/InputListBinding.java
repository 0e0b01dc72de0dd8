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

    public final TextView titleText;

    /**
     * Parameters map to fields as follows: textView to titleText, textInputLayout to inputLayout,
     * recyclerView to listView, and materialButton to actionButton.
     */
    public InputListBinding(ConstraintLayout constraintLayout, TextView textView, TextInputLayout textInputLayout, RecyclerView recyclerView, MaterialButton materialButton) {
        this.titleText = textView;
        this.inputLayout = textInputLayout;
        this.listView = recyclerView;
        this.actionButton = materialButton;
    }
}
