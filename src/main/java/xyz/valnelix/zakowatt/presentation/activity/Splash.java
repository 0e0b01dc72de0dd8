/*
 * Splash screen that binds its layout and prepares a connection-error dialog that back presses and
 * outside taps do not dismiss. The dialog's positive button reruns the start-up checks. onCreate
 * launches a SplashObserver in the activity's lifecycle scope and then starts a StartChecksTask in
 * the view model's scope. ViewModelLazy creates the view model from the activity's store and
 * default factory, so configuration changes reuse it for as long as that store lives. startChecks
 * runs once from onCreate and again on each retry click.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import dialog.ImageDialog;
import app.ui.startup.HiltSplashActivity;
import app.ui.startup.SplashObserver;
import app.viewmodel.StartChecksTask;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import xyz.valnelix.zakowatt.databinding.SplashBinding;

import androidx.viewbinding.ViewBindings;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.options.ImageDialogOptionsModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel;

public final class Splash extends HiltSplashActivity {

    public SplashBinding binding;
    public ImageDialog connectionDialog;
    /**
     * Resolved on the first getValue call, which is in startChecks; later calls return the same
     * instance.
     */
    public final ViewModelLazy<SplashViewModel> viewModel;
    /**
     * Built once, so the dialog and the activity share one retry action.
     */
    public final RetryAction retryAction;

    public Splash() {
        // The store and factory lambdas are invoked only when the view model is first requested,
        // not during construction.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new SplashViewModelStoreProvider(this), new SplashDefaultViewModelFactory(this));
        retryAction = new RetryAction();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.app_pic;
        // Each lookup runs only after the one before it succeeded. On the first failure, control
        // drops to the exception after the block, with missingId naming the missing view.
        ImageView appPic = ViewBindings.findChildViewById(view, R.id.app_pic);
        if (appPic != null) {
            missingId = R.id.company_i;
            ImageView companyImage = ViewBindings.findChildViewById(view, R.id.company_i);
            if (companyImage != null) {
                missingId = R.id.progress_bar;
                CircularProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.status_t;
                    TextView statusText = ViewBindings.findChildViewById(view, R.id.status_t);
                    if (statusText != null) {
                        setContentView((binding = new SplashBinding((ConstraintLayout) view, appPic, companyImage, progressBar, statusText)).getRoot());

                        ImageDialog dialog = new ImageDialog();
                        connectionDialog = dialog;
                        // Not cancelable, so back presses and outside taps do not dismiss the
                        // dialog.
                        dialog.setCancelable(false);
                        Fragment fragment = connectionDialog;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("connectionDialog");
                            throw null;
                        }
                        Pair[] arguments = new Pair[1];
                        // Supplies the network-error icon, the not-connected message and the
                        // recheck label; the null and true arguments are passed as given.
                        ImageDialogOptionsModel options = new ImageDialogOptionsModel(R.drawable.ic_network_error,
                                null, getString(R.string.not_connected_net),
                                getString(R.string.recheck), null, true);
                        // The options go into the fragment's argument bundle under this key.
                        arguments[0] = new Pair<>("ZakoWatt_imageDialog", options);
                        fragment.setArguments(BundleKt.bundleOf(arguments));
                        ImageDialog positiveDialog = connectionDialog;
                        if (positiveDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("connectionDialog");
                            throw null;
                        }
                        RetryAction action = retryAction;
                        Intrinsics.checkNotNullParameter(action, "onPositiveClick");
                        // The dialog's positive click now runs RetryAction.
                        positiveDialog.onPositiveClick = action;

                        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.nephritis_500));
                        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.nephritis_500));

                        SplashBinding splashBinding = binding;
                        if (splashBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The observer gets the binding and runs in the lifecycle scope, so it is
                        // cancelled when the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashObserver(this, splashBinding));
                        // Checks start only after the observer is launched. Both launches use
                        // CoroutineStart.DEFAULT, so they are dispatched rather than run inline.
                        startChecks();
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void startChecks() {
        // The first call creates the view model. The task runs in viewModelScope, so it is
        // cancelled only when the view model is cleared, not with the activity's views. Each call
        // starts a new task and does not cancel any earlier one.
        SplashViewModel model = viewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartChecksTask(model, null));
    }

    // Runs the checks again when the connection dialog's positive button is clicked
    public final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
        public RetryAction() {
            // An arity of 0 matches the Function0 interface.
            super(0);
        }

        @Override
        public final Unit invoke() {
            startChecks();
            return Unit.INSTANCE;
        }
    }
}
