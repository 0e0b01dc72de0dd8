/*
 * Runs a question search when the keyboard's search action fires, reading the query from the bound
 * search layout.
 */
package app.profile.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.about.AboutBinding;
import app.ui.UiExtensionsKt;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final QuestionSearch questionSearch;
    public final AboutBinding binding;

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // Returning true consumes the search action. Any other action, such as done or next,
        // returns false so the default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            questionSearch.search(UiExtensionsKt.getText((TextInputLayout) binding.searchField));
            return true;
        }

        return false;
    }

    public SearchEditorActionListener(final QuestionSearch questionSearch, final AboutBinding binding) {
        this.questionSearch = questionSearch;
        this.binding = binding;
    }
}
