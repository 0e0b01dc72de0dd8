/*
 * Reads the search field's text through the binding on each click and hands it to
 * QuestionSearch.search, so the query is whatever is typed at the moment of the tap.
 */
package app.profile.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.UiExtensionsKt;
import app.ui.binding.about.AboutBinding;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch;

/**
 * Click on the end icon of QuestionSearch's search field (kind 1): searches for the typed text,
 * read through the screen's binding.
 */
public final class SearchIconClickListener implements View.OnClickListener {

    public final QuestionSearch owner;
    public final AboutBinding binding;
    public final int kind;

    public SearchIconClickListener(final QuestionSearch owner, final AboutBinding binding, final int kind) {
        this.owner = owner;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        // Needs a binding from the search-layout constructor, the only one that sets searchField;
        // an empty field passes an empty string.
        owner.search(UiExtensionsKt.getText((TextInputLayout) binding.searchField));
    }
}
