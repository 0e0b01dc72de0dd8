/*
 * Runs the welcome screen. onCreate checks that the layout holds every view the binding needs, and
 * fails with the missing view's resource name if one is absent. Only then does it set up sign-in
 * and start coroutines that share this activity and its binding. The view model is reached through
 * a ViewModelLazy that draws on this activity's store and default factory via the two provider
 * functions. setMaskVisible reads the same binding, so it can only work after onCreate has
 * completed.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;

import app.ui.util.UiExtensionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import androidx.activity.result.contract.ActivityResultContracts;

import xyz.valnelix.zakowatt.databinding.WelcomeBinding;

import androidx.viewbinding.ViewBindings;

import app.ui.startup.GoogleSignInResultCallback;
import app.ui.startup.HiltWelcomeActivity;
import app.ui.startup.WelcomeAnimator;
import app.ui.startup.WelcomeGoogleSignIn;
import app.ui.startup.WelcomeObserver;
import app.ui.startup.ExternalLinkClickListener;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel;

/**
 * Entry screen. onCreate builds the binding, creates the sign-in client and result launcher,
 * colours the system bars, and then launches WelcomeAnimator, WelcomeObserver and
 * WelcomeGoogleSignIn in that order.
 */
public final class Welcome extends HiltWelcomeActivity {
    public final ViewModelLazy<WelcomeViewModel> viewModel;

    /**
     * Passed unchanged to GoogleSignIn.getClient in onCreate, and nothing in this class assigns
     * it, so the client is built from whatever this holds when onCreate runs.
     */
    public GoogleSignInOptions signInOptions;
    public GoogleSignInClient googleSignInClient;
    /**
     * Registered in onCreate, and its results go to a GoogleSignInResultCallback built around this
     * activity.
     */
    public ActivityResultLauncher<Intent> googleAuthLauncher;
    /**
     * Null until onCreate finds every required view. WelcomeAnimator and WelcomeObserver are
     * handed it directly, and setMaskVisible reads maskLayout from it.
     */
    public WelcomeBinding binding;

    public Welcome() {
        // Only the lazy wrapper is built here. The WelcomeViewModel is made or fetched on first
        // access, when the store and factory providers are invoked, not in the constructor.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), new StoreProvider(this), new DefaultFactoryProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attach set to false, because the root itself is handed to
        // setContentView below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // missingId is advanced to each ID just before that view is looked up, so a null lookup
        // falls through to the throw with that ID. For example, if text_layout is absent,
        // missingId holds R.id.text_layout when the throw runs.
        int missingId = R.id.auth_b;
        MaterialButton authB = ViewBindings.findChildViewById(view, R.id.auth_b);
        if (authB != null) {
            missingId = R.id.mask_layout;
            CoordinatorLayout maskLayout = ViewBindings.findChildViewById(view, R.id.mask_layout);
            if (maskLayout != null) {
                missingId = R.id.one_guide;
                Guideline oneGuide = ViewBindings.findChildViewById(view, R.id.one_guide);
                if (oneGuide != null) {
                    missingId = R.id.text_layout;
                    LinearLayout textLayout = ViewBindings.findChildViewById(view, R.id.text_layout);
                    if (textLayout != null) {
                        missingId = R.id.two_guide;
                        Guideline twoGuide = ViewBindings.findChildViewById(view, R.id.two_guide);
                        if (twoGuide != null) {
                            missingId = R.id.welcome_pic;
                            ImageView welcomePic = ViewBindings.findChildViewById(view, R.id.welcome_pic);
                            if (welcomePic != null) {
                                // The layout's root is cast to CoordinatorLayout, and a root of
                                // any other type fails here with a ClassCastException.
                                CoordinatorLayout root = (CoordinatorLayout) view;
                                this.binding = new WelcomeBinding(root, authB, maskLayout, oneGuide, textLayout,
                                        twoGuide, welcomePic);
                                this.setContentView(root);

                                this.googleSignInClient = GoogleSignIn.getClient(this, this.signInOptions);
                                // AndroidX requires registerForActivityResult to be called before
                                // the activity reaches STARTED, which is why the launcher is
                                // created in onCreate.
                                this.googleAuthLauncher = this.registerForActivityResult(
                                        new ActivityResultContracts.StartActivityForResult(),
                                        new GoogleSignInResultCallback(this)
                                );

                                // The navigation bar and the status bar both get the same colour
                                // resource.
                                this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.nephritis_500));
                                this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.nephritis_500));

                                // All three coroutines run in lifecycleScope, so they are
                                // cancelled when the activity is destroyed.
                                BuildersKt.launch(
                                        LifecycleOwnerKt.getLifecycleScope(this),
                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new WelcomeAnimator(this.binding)
                                );

                                // The listener receives this activity and the value 1, and what a
                                // click does is decided inside ExternalLinkClickListener.
                                authB.setOnClickListener(new ExternalLinkClickListener(this, 1));
                                BuildersKt.launch(
                                        LifecycleOwnerKt.getLifecycleScope(this),
                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new WelcomeObserver(this, this.binding)
                                );
                                // Launched last, after googleSignInClient and googleAuthLauncher
                                // have been assigned above.
                                BuildersKt.launch(
                                        LifecycleOwnerKt.getLifecycleScope(this),
                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new WelcomeGoogleSignIn(true, this)
                                );
                                // Returning here skips the throw below, which runs only when some
                                // lookup came back null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the exception
        // message.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Requires onCreate to have set binding. Showing the mask sets FLAG_NOT_TOUCHABLE; hiding it
     * clears the flag, so the window stops taking touches while the mask is shown.
     */
    public final void setMaskVisible(boolean visible) {
        if (visible) {
            CoordinatorLayout maskLayout = binding.maskLayout;
            Intrinsics.checkNotNullExpressionValue(maskLayout, "maskLayout");
            UiExtensionsKt.show(maskLayout);
            // Passing the same value as both flags and mask changes only the FLAG_NOT_TOUCHABLE
            // bit and leaves the window's other flags as they are.
            getWindow().setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            CoordinatorLayout maskLayout = binding.maskLayout;
            Intrinsics.checkNotNullExpressionValue(maskLayout, "maskLayout");
            UiExtensionsKt.hide(maskLayout);
            // Clears only that one bit, which undoes the setFlags call in the other branch.
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

}
