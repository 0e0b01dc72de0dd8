package yc;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.UiExtensionsKt;
import app.ui.binding.about.AboutBinding;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch;

/**
 * Click listener that acts on a screen through its binding. Kind 1 is the search field's end
 * icon of QuestionSearch: it searches for the typed text.
 */
public final class BindingClickListener implements View.OnClickListener {

    public final Object owner;
    public final AboutBinding binding;
    public final int kind;

    public BindingClickListener(final Object owner, final AboutBinding binding, final int kind) {
        this.owner = owner;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        ((QuestionSearch) owner).search(UiExtensionsKt.getText((TextInputLayout) binding.searchField));
    }
}
