/*
 * Shows a question search screen. onCreateView inflates the layout and keeps six checked views in
 * an AboutBinding. onViewCreated sets the list's adapter, starts a coroutine collecting results,
 * and hands the search field's end icon and keyboard action to listeners. search() launches a
 * QuestionSearchAction in the QuestionSearchViewModel's scope and stores its Job on that view
 * model, so each new search cancels the previous one even after the fragment is recreated.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ui.HiltQuestionSearchFragment;
import app.profile.ui.QuestionSearchResultCollector;
import app.profile.ui.SearchEditorActionListener;
import app.profile.ui.SearchIconClickListener;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.UiExtensionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.coroutines.QuestionSearchAction;

import app.ui.binding.about.AboutBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.viewbinding.ViewBindings;

import app.ui.startup.ViewClickListener;

import search.QuestionAdapter;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel;

public final class QuestionSearch extends HiltQuestionSearchFragment {
    public QuestionAdapter adapter;
    public AboutBinding binding;
    /**
     * Resolves the QuestionSearchViewModel on first getValue through the producers built in the
     * constructor.
     */
    public final ViewModelLazy viewModel;

    public QuestionSearch() {
        QuestionSearchFragmentProvider ownerProducer = new QuestionSearchFragmentProvider(this);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuestionSearchViewModel.class), new QuestionSearchViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                new QuestionSearchViewModelFactoryProducer(ownerProducer, this));
    }

    public final void search(String query) {
        // isBlank is true for empty or whitespace-only text, so a query such as "   " returns at
        // once and leaves any running search alone.
        if (!StringsKt.isBlank(query)) {
            // getValue creates or fetches the view model on its first call, so search must run
            // while the fragment is attached.
            QuestionSearchViewModel model = (QuestionSearchViewModel) this.viewModel.getValue();
            // Cancel the previous search before starting a new one.
            Job searchJob = model.searchJob;
            if (searchJob != null) {
                // Cancellation is cooperative: the old job stops at its next suspension point and
                // may already have finished, and cancelling a finished job does nothing.
                searchJob.cancel(null);
            }

            // The job runs in the view model's scope, not the view's, so it outlives a destroyed
            // view and ends when the view model is cleared. Storing it on the model is what lets
            // the next call cancel it.
            model.searchJob = BuildersKt.launch(UiExtensionsKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuestionSearchAction(model, query, null));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Six lookups follow, and every view they find is kept in the binding.
        View view = inflater.inflate(R.layout.fragment_question_search, container, false);
        // Every view of the layout must be present; the first missing one is reported below.
        int missingId = R.id.back_b;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.back_b);
        if (backButton != null) {
            missingId = R.id.empty_layout;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.empty_layout);
            if (emptyLayout != null) {
                missingId = R.id.header_text;
                TextView headerText = (TextView) ViewBindings.findChildViewById(view, R.id.header_text);
                if (headerText != null) {
                    missingId = R.id.recyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                    if (recyclerView != null) {
                        missingId = R.id.search_field;
                        TextInputLayout searchField = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.search_field);
                        if (searchField != null) {
                            missingId = R.id.toolbar;
                            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // The cast assumes the layout root is a ConstraintLayout; the
                                // trailing 2 is passed to AboutBinding as it stands.
                                this.binding = new AboutBinding((ConstraintLayout) view, backButton, emptyLayout, headerText,
                                        recyclerView, searchField, toolbar, 2);
                                return this.binding.getRoot();
                            }
                        }
                    }
                }
            }
        }

        // If only the toolbar is missing, the first five checks pass and missingId ends as
        // R.id.toolbar.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment keeps no views after its view is gone; the view-scoped result
        // collector is cancelled along with the view.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AboutBinding viewBinding = this.binding;
        ((RecyclerView) viewBinding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) viewBinding.recyclerView).setAdapter(this.adapter);
        // Tied to the view lifecycle, so this collector stops with the view and restarts for each
        // new one, unlike the search job, which lives in the view model.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuestionSearchResultCollector(this, null));
        viewBinding.backButton.setOnClickListener(new ViewClickListener(this, 4));
        ((TextInputLayout) viewBinding.searchField).setEndIconOnClickListener(new SearchIconClickListener(this, viewBinding, 1));
        TextView editText = ((TextInputLayout) viewBinding.searchField).getEditText();
        // getEditText returns null when the TextInputLayout has no EditText child; then only the
        // end icon is wired.
        if (editText != null) {
            editText.setOnEditorActionListener(new SearchEditorActionListener(this, viewBinding));
        }
    }
}
