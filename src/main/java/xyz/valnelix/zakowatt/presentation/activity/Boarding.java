/*
 * Onboarding screen that inflates its layout, shows pages from the adapter field in a ViewPager2,
 * and links that pager to a worm dots indicator. A page-change callback swaps the next button for
 * the start button on the last page; onCreate registers it and onDestroy removes it. The adapter
 * and preferences fields must be set by the time they are read, or a Kotlin uninitialized-property
 * exception is thrown. completeBoarding sets the "firstTime" preference to false, opens Splash and
 * finishes this screen.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.BoardingAdapter;
import app.ui.startup.ExternalLinkClickListener;
import app.ui.startup.HiltBoardingActivity;
import app.ui.startup.ViewClickListener;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.ui.util.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.databinding.BoardingBinding;

public final class Boarding extends HiltBoardingActivity {

    /**
     * Assigned in onCreate only after every view is found; each later access throws if it is still
     * unset.
     */
    public BoardingBinding binding;

    public BoardingAdapter adapter;
    public SharedPreferences preferences;

    /**
     * A single instance, so onDestroy unregisters the same callback that onCreate registered.
     */
    public final PageChangeListener onPageChangeListener = new PageChangeListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and not attached; setContentView attaches the root below.
        View view = getLayoutInflater().inflate(R.layout.activity_boarding, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.next_b;
        // Each nested lookup runs only if the one before it found its view, and missingId is
        // updated first. The first view not found drops through to the exception after the block,
        // with missingId naming that view.
        ImageButton nextButton = ViewBindings.findChildViewById(view, R.id.next_b);
        if (nextButton != null) {
            missingId = R.id.skip_b;
            MaterialButton skipButton = ViewBindings.findChildViewById(view, R.id.skip_b);
            if (skipButton != null) {
                missingId = R.id.start_b;
                MaterialButton startButton = ViewBindings.findChildViewById(view, R.id.start_b);
                if (startButton != null) {
                    missingId = R.id.viewpager;
                    ViewPager2 viewpager = ViewBindings.findChildViewById(view, R.id.viewpager);
                    if (viewpager != null) {
                        missingId = R.id.worm_dots_indicator;
                        WormDotsIndicator indicator = ViewBindings.findChildViewById(view, R.id.worm_dots_indicator);
                        if (indicator != null) {
                            // This cast requires the layout's root view to be a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new BoardingBinding(root, nextButton, skipButton, startButton, viewpager, indicator);
                            setContentView(root);

                            // The navigation bar and status bar get the same color resource.
                            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.nephritis_500));
                            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.nephritis_500));

                            BoardingBinding boardingBinding = binding;
                            if (boardingBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewPager2 pager = boardingBinding.pager;
                            BoardingAdapter boardingAdapter = adapter;
                            if (boardingAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The adapter must be set by this point, otherwise the check just
                            // above throws.
                            pager.setAdapter(boardingAdapter);

                            BaseDotsIndicator dotsIndicator = boardingBinding.wormDotsIndicator;
                            ViewPager2 indicatorPager = boardingBinding.pager;
                            Intrinsics.checkNotNullExpressionValue(indicatorPager, "viewpager");
                            // The dots indicator follows this pager, so it must be linked after
                            // the pager exists in the binding.
                            dotsIndicator.setViewPager2(indicatorPager);
                            // The callback reads binding and adapter, both of which are set above
                            // before it is registered.
                            boardingBinding.pager.registerOnPageChangeCallback(onPageChangeListener);

                            BoardingBinding skipBinding = binding;
                            if (skipBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The skip button gets an ExternalLinkClickListener for this activity.
                            // The next button's ViewClickListener receives the binding, and the
                            // start button's receives this activity, each with the integer passed
                            // as given.
                            skipBinding.skipB.setOnClickListener(new ExternalLinkClickListener(this, 0));
                            BoardingBinding nextBinding = binding;
                            if (nextBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            nextBinding.nextB.setOnClickListener(new ViewClickListener(nextBinding, 0));
                            BoardingBinding startBinding = binding;
                            if (startBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            startBinding.startB.setOnClickListener(new ViewClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into that
        // view's resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // If onCreate threw before binding was set, this throws an uninitialized-property
        // exception instead of unregistering.
        super.onDestroy();
        BoardingBinding boardingBinding = binding;
        if (boardingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boardingBinding.pager.unregisterOnPageChangeCallback(onPageChangeListener);
    }

    public final void completeBoarding() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shp");
            throw null;
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putBoolean("firstTime", false).apply();
        // Opens Splash with a fade transition and then finishes, so this screen is left off the
        // back stack.
        startActivity(new Intent(this, Splash.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    // Shows the start button on the last page and the next button on the others
    public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public final void onPageSelected(int position) {
            BoardingBinding boardingBinding = binding;
            if (boardingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            BoardingAdapter boardingAdapter = adapter;
            if (boardingAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // If getItemCount() returns 3, only position 2 takes this branch; if it returns 0, none does.
            // Each branch sets both buttons, so the result depends only on the current position.
            if (position == boardingAdapter.getItemCount() - 1) {
                View startButton = boardingBinding.startB;
                Intrinsics.checkNotNullExpressionValue(startButton, "startB");
                // The animation is attached before show so that it plays as the start button
                // appears; the next button is hidden without animation.
                startButton.setAnimation(AnimationUtils.loadAnimation(startButton.getContext(), R.anim.slide_up));
                UiExtensionsKt.show(startButton);
                ImageButton nextButton = boardingBinding.nextB;
                Intrinsics.checkNotNullExpressionValue(nextButton, "nextB");
                UiExtensionsKt.hide(nextButton);
            } else {
                MaterialButton startButton = boardingBinding.startB;
                Intrinsics.checkNotNullExpressionValue(startButton, "startB");
                // This branch is the reverse of the one above: start is hidden and next is shown.
                UiExtensionsKt.hide(startButton);
                ImageButton nextButton = boardingBinding.nextB;
                Intrinsics.checkNotNullExpressionValue(nextButton, "nextB");
                UiExtensionsKt.show(nextButton);
            }
        }
    }
}
