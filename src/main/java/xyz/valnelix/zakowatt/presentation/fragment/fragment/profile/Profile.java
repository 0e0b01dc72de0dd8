/*
 * Drives a profile form. onCreateView inflates the layout, checks eighteen child views and keeps
 * eleven of them in a FormViewBinding. onViewCreated then wires four click listeners and starts
 * two coroutines that collect state and events for a ProfileViewModel, which the constructor's
 * ViewModelLazy resolves on first use rather than at construction. setInteractive toggles a mask
 * layout together with a window-wide touch block. onDestroyView lifts that block before dropping
 * the binding, in that order because setInteractive reads the binding.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.profile.ui.HiltProfileFragment;
import app.profile.ui.ProfileEventCollector;
import app.profile.ui.ProfileNavigationListener;
import app.profile.ui.ProfileSaveListener;
import app.profile.ui.ProfileStateCollector;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.ui.UiExtensionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.FormViewBinding;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel;

public final class Profile extends HiltProfileFragment {
    /**
     * Set by onCreateView and cleared by onDestroyView; setInteractive and onViewCreated read it
     * without a null check.
     */
    public FormViewBinding binding;
    /**
     * Resolves a ProfileViewModel on its first getValue, using the store and factory producers
     * made in the constructor; it is built once per fragment instance.
     */
    public final ViewModelLazy viewModel;

    public Profile() {
        // One owner producer feeds both the store producer and the factory producer, so the view
        // model's store and its factory come from the same owner.
        ProfileFragmentProvider ownerProducer = new ProfileFragmentProvider(this);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ProfileViewModelFactoryProducer(ownerProducer, this));
    }

    /**
     * Needs a live binding and an attached activity, because requireActivity() throws
     * IllegalStateException otherwise. The touch block is set on the whole activity window, not
     * just this view, so onDestroyView lifts it.
     */
    public final void setInteractive(boolean interactive) {
        FormViewBinding viewBinding = this.binding;
        // true hides the mask and clears the flag, while false shows it and sets the flag. The
        // flag is a single bit, not a counter: calling false twice and then true once leaves the
        // window touchable.
        if (interactive) {
            UiExtensionsKt.hide(viewBinding.maskLayout);
            // clearFlags removes only FLAG_NOT_TOUCHABLE and leaves the window's other flags as
            // they were.
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            UiExtensionsKt.show(viewBinding.maskLayout);
            // setFlags takes a value and a mask, so passing the flag twice sets just that bit.
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Eighteen lookups follow. Seven of these views are checked but not kept: the action bar,
        // avatar, balance and fill-balance pictures, fill-balance text, mail picture and scroll
        // view.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Every view of the layout must be present; the first missing one is reported below.
        int missingId = R.id.action_bar;
        if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar) != null) {
            missingId = R.id.avatar_i;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.avatar_i) != null) {
                missingId = R.id.back_b;
                ImageButton backB = (ImageButton) ViewBindings.findChildViewById(view, R.id.back_b);
                if (backB != null) {
                    missingId = R.id.balance_layout;
                    ConstraintLayout balanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.balance_layout);
                    if (balanceLayout != null) {
                        missingId = R.id.balance_pic;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.balance_pic) != null) {
                            missingId = R.id.balance_t;
                            TextView balanceT = (TextView) ViewBindings.findChildViewById(view, R.id.balance_t);
                            if (balanceT != null) {
                                missingId = R.id.fill_balance_layout;
                                ConstraintLayout fillBalanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fill_balance_layout);
                                if (fillBalanceLayout != null) {
                                    missingId = R.id.fill_balance_pic;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.fill_balance_pic) != null) {
                                        missingId = R.id.fill_balance_t;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.fill_balance_t) != null) {
                                            missingId = R.id.mail_pic;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.mail_pic) != null) {
                                                missingId = R.id.mail_t;
                                                TextView mailT = (TextView) ViewBindings.findChildViewById(view, R.id.mail_t);
                                                if (mailT != null) {
                                                    missingId = R.id.main_layout;
                                                    CoordinatorLayout mainLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                                                    if (mainLayout != null) {
                                                        missingId = R.id.mask_layout;
                                                        CoordinatorLayout maskLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.mask_layout);
                                                        if (maskLayout != null) {
                                                            missingId = R.id.name_field;
                                                            TextInputLayout nameField = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.name_field);
                                                            if (nameField != null) {
                                                                missingId = R.id.nested_scroll_view;
                                                                if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view) != null) {
                                                                    missingId = R.id.progress_bar;
                                                                    CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                                    if (progressBar != null) {
                                                                        missingId = R.id.save_b;
                                                                        MaterialButton saveB = (MaterialButton) ViewBindings.findChildViewById(view, R.id.save_b);
                                                                        if (saveB != null) {
                                                                            missingId = R.id.surname_field;
                                                                            TextInputLayout surnameField = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.surname_field);
                                                                            if (surnameField != null) {
                                                                                // The cast assumes the layout root is a
                                                                                // CoordinatorLayout; any other type throws
                                                                                // ClassCastException.
                                                                                CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                // The constructor takes the root plus eleven views,
                                                                                // and the argument order decides which field each
                                                                                // becomes. Among them are maskLayout, read by
                                                                                // setInteractive, and backButton and saveButton,
                                                                                // read by onViewCreated.
                                                                                this.binding = new FormViewBinding(root, backB, balanceLayout, balanceT, fillBalanceLayout, mailT, mainLayout, maskLayout, nameField, progressBar, saveB, surnameField);
                                                                                return root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the eighteen checks fails; for example, with only the progress
        // bar absent, missingId holds R.id.progress_bar here.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here, after a touch block
        // left by a save is lifted. setInteractive and the listeners must not run after this point.
        setInteractive(true);
        // Clearing must come after setInteractive(true): setInteractive reads this.binding
        // unchecked, so the reverse order would throw NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FormViewBinding viewBinding = this.binding;
        // Four views share two listener classes; each listener is built with this fragment and
        // told apart only by the integer 0 or 1.
        viewBinding.backButton.setOnClickListener(new ProfileNavigationListener(this, 1));
        viewBinding.balanceLayout.setOnClickListener(new ProfileNavigationListener(this, 0));
        viewBinding.fillBalanceLayout.setOnClickListener(new ProfileSaveListener(this, 0));
        viewBinding.saveButton.setOnClickListener(new ProfileSaveListener(this, 1));
        // Both collectors run in the view lifecycle's scope, so they are cancelled when this view
        // is destroyed, and a fresh pair starts for each new view. Neither waits for the other.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileStateCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileEventCollector(this, null));
    }
}
