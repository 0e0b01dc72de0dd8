package xyz.valnelix.zakowatt.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import dialog.ImageDialog;
import app.ui.startup.HiltSplashActivity;
import app.ui.startup.SplashObserver;
import app.viewmodel.StartChecksTask;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import e5.b_2;

import f7.z0_2;

import ib.a_2;

import jb.i_2;
import jb.p_2;

import xyz.valnelix.zakowatt.databinding.SplashBinding;

import qb.h_2;

import sb.y_2;

import t.d;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.options.ImageDialogOptionsModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel;

import ya.e_2;

/**
 * Startup screen that runs the start checks. A connection dialog with a retry button can rerun
 * them.
 */
public final class Splash extends HiltSplashActivity {

    public static final int ZERO;

    public SplashBinding binding;
    public ImageDialog connectionDialog;
    public final ViewModelLazy<SplashViewModel> viewModel;
    public final RetryAction retryAction;

    static {
        ZERO = 0;
    }

    public Splash() {
        SplashDefaultViewModelFactory factoryProducer = new SplashDefaultViewModelFactory(this);
        // ViewModelLazy builds nothing here. The model is created on the first getValue() and then
        // reused, scoped to this activity's ViewModelStore.
        viewModel = new ViewModelLazy<>(p_2.a(SplashViewModel.class), new SplashViewModelStoreProvider(this), factoryProducer);
        // Built once per activity instance and handed to the dialog in onCreate as its
        // positive-click action.
        retryAction = new RetryAction();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.app_pic;
        ImageView appPic = (ImageView) y_2.u(view, R.id.app_pic);
        if (appPic != null) {
            missingId = R.id.company_i;
            ImageView companyImage = (ImageView) y_2.u(view, R.id.company_i);
            if (companyImage != null) {
                missingId = R.id.progress_bar;
                CircularProgressBar progressBar = (CircularProgressBar) y_2.u(view, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.status_t;
                    TextView statusText = (TextView) y_2.u(view, R.id.status_t);
                    if (statusText != null) {
                        setContentView((binding = new SplashBinding((ConstraintLayout) view, appPic, companyImage, progressBar, statusText)).getRoot());

                        ImageDialog dialog = new ImageDialog();
                        connectionDialog = dialog;
                        // setCancelable(false) stops Back and outside taps from dismissing the
                        // dialog.
                        dialog.setCancelable(false);
                        Fragment fragment = connectionDialog;
                        if (fragment == null) {
                            d.Z("connectionDialog");
                            throw null;
                        }
                        e_2[] arguments = new e_2[1];
                        ImageDialogOptionsModel options = new ImageDialogOptionsModel(R.drawable.ic_network_error,
                                null, getString(R.string.not_connected_net),
                                getString(R.string.recheck), null, true);
                        arguments[0] = new e_2<>("ZakoWatt_imageDialog", options);
                        // The options go into the fragment's arguments bundle under
                        // "ZakoWatt_imageDialog", so they are kept when the fragment is recreated.
                        fragment.setArguments(z0_2.l(arguments));
                        ImageDialog positiveDialog = connectionDialog;
                        if (positiveDialog == null) {
                            d.Z("connectionDialog");
                            throw null;
                        }
                        RetryAction action = retryAction;
                        d.r(action, "onPositiveClick");
                        positiveDialog.onPositiveClick = action;

                        getWindow().setNavigationBarColor(y.a_2.b(this, R.color.nephritis_500));
                        getWindow().setStatusBarColor(y.a_2.b(this, R.color.nephritis_500));

                        SplashBinding splashBinding = binding;
                        if (splashBinding == null) {
                            d.Z("binding");
                            throw null;
                        }
                        h_2.C(y_2.A(this), null, 0, new SplashObserver(this, splashBinding), 3);
                        // First run of the checks. RetryAction triggers any later runs.
                        startChecks();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId names the first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called from onCreate and on every retry. Each call reuses the cached model and passes it a
     * new StartChecksTask.
     */
    public final void startChecks() {
        SplashViewModel model = viewModel.getValue();
        h_2.C(b_2.H0(model), null, 0, new StartChecksTask(model, null), 3);
    }

    // Runs the checks again when the connection dialog's positive button is clicked
    public final class RetryAction extends i_2 implements a_2 {
        public RetryAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Splash splash = Splash.this;
            int zero = Splash.ZERO;
            // Reruns the same checks as onCreate.
            splash.startChecks();
            return ya.i_2.a;
        }
    }
}
