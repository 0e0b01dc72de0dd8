/*
 * Fragment built on HiltRandomPickFragment that shows a RecyclerView list alongside a text input
 * field, an error text and a button, backed by a RandomPickViewModel that is created lazily. The
 * constructor only prepares the lazy ViewModel. onCreateView inflates the layout and fills
 * binding. onViewCreated attaches the adapter, registers the button listener and starts coroutines
 * on the view lifecycle scope. onDestroyView clears binding again, so binding is non-null only
 * between onCreateView and onDestroyView, and adapter must already be assigned when onViewCreated
 * runs.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.random.navigation.ClearErrorLambda;
import app.random.navigation.HiltRandomPickFragment;
import app.random.navigation.RandomPickObserver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.InputListBinding;

import app.ui.startup.ViewClickListener;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel;

import app.picker.RandomPickAdapter;

public final class RandomPick extends HiltRandomPickFragment {

    /**
     * Built in the constructor but resolved only on the first getViewModel call, so creating the
     * fragment instance does not create the ViewModel.
     */
    public final ViewModelLazy viewModelLazy;
    public InputListBinding binding;
    /**
     * Never assigned in the shown code; something outside must set it before onViewCreated, which
     * otherwise throws UninitializedPropertyAccessException.
     */
    public RandomPickAdapter adapter;
    public static final int DEFAULT_VALUE = 0;

    public RandomPick() {
        RandomPickFragmentProducer fragmentProducer = new RandomPickFragmentProducer(this);
        // The store and factory producers both wrap the same fragment producer built from this
        // fragment, and the fragment's default creation extras are the extras source; nothing is
        // created until the lazy value is read.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RandomPickViewModel.class), new RandomPickStoreProducer(fragmentProducer),
                this::getDefaultViewModelCreationExtras, new RandomPickFactoryProducer(fragmentProducer, this));
    }

    public final RandomPickViewModel getViewModel() {
        // The first call takes a store and factory from the producers and builds the ViewModel;
        // ViewModelLazy caches it, so every later call returns that same instance.
        return (RandomPickViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_random_pick, container, false);
        // Look up each required view; the id of the first missing one is reported below
        int id = R.id.body_text;
        // body_text, header_text and toolbar are only checked for presence; they are not kept in
        // the binding.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.body_text) != null) {
            id = R.id.error_t;
            TextView errorText = ViewBindings.findChildViewById(view, R.id.error_t);
            if (errorText != null) {
                id = R.id.header_text;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.header_text) != null) {
                    id = R.id.question_count_field;
                    TextInputLayout questionCountField = ViewBindings.findChildViewById(view, R.id.question_count_field);
                    if (questionCountField != null) {
                        id = R.id.recyclerview;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerview);
                        if (recyclerView != null) {
                            id = R.id.toolbar;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                id = R.id.work_b;
                                MaterialButton workButton = ViewBindings.findChildViewById(view, R.id.work_b);
                                if (workButton != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new InputListBinding(root, errorText, questionCountField, recyclerView, workButton);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through question_count_field exists but recyclerview does not, id
        // still holds R.id.recyclerview here. The message then carries that view's full resource
        // name, and toolbar and work_b are never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy while the fragment object may live
        // on; the checkNotNull in onViewCreated fails if binding is read before the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Coroutines in this scope are cancelled when the view is destroyed, not when the fragment
        // is, so they end together with the view and its binding.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        // launchWhenStarted runs its block only while the view lifecycle is at least STARTED,
        // suspending it when the view stops and resuming it on restart.
        lifecycleScope.launchWhenStarted(new ClearErrorLambda(this, null));
        final InputListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RandomPickAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            // Unreachable; the call above always throws.
            throw null;
        }
        // The adapter is attached before the observer coroutine below is launched, because
        // lifecycleScope dispatches on the main thread in immediate mode and that coroutine may
        // start running before this method returns.
        binding.listView.setAdapter(adapter);
        // Unlike launchWhenStarted above, this launch adds no STARTED gate of its own; the
        // coroutine lasts until the view lifecycle scope is cancelled.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RandomPickObserver(this).observe(continuation));
        binding.actionButton.setOnClickListener(new ViewClickListener(this, 5));
    }
}
