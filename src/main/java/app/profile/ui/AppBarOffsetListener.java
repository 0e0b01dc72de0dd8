/*
 * Fades a toolbar title in when the app bar is fully collapsed and out again once it starts to
 * expand. The scroll range and the shown flags live in Kotlin Ref holders, so their values persist
 * between offset callbacks and are shared with the code that created the listener.
 */
package app.profile.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.UiExtensionsKt;
import app.ui.animation.FadeOutListener;
import app.ui.binding.MenuBinding;

import kotlin.jvm.internal.Ref;

import xyz.valnelix.zakowatt.R;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Total scroll range of the app bar; -1 means it has not been read yet, so the first callback
     * fills it in and later callbacks reuse it.
     */
    public final Ref.IntRef scrollRange;
    public final MenuBinding binding;
    public final Ref.BooleanRef isShown;
    /** False until the first pass, so the title is not faded out before it was ever shown. */
    public final Ref.BooleanRef animateHide;

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        if (scrollRange.element == -1) {
            Integer totalScrollRange;
            if (appBarLayout == null) {
                totalScrollRange = null;
            } else {
                totalScrollRange = appBarLayout.getTotalScrollRange();
            }
            scrollRange.element = totalScrollRange.intValue();
        }

        final View userNameToolbarT = binding.userNameToolbarT;

        // The offset is zero when the bar is expanded and negative while it collapses. With a
        // range of 300, an offset of -300 sums to 0 and shows the title, while -120 sums to 180
        // and takes the hiding path.
        if (scrollRange.element + verticalOffset == 0) {
            userNameToolbarT.setAnimation(AnimationUtils.loadAnimation(userNameToolbarT.getContext(), R.anim.fade_in));
            UiExtensionsKt.show(userNameToolbarT);
            isShown.element = true;
            animateHide.element = true;
        } else if (isShown.element) {
            if (animateHide.element) {
                final Animation fadeOut = AnimationUtils.loadAnimation(userNameToolbarT.getContext(), R.anim.fade_out);
                fadeOut.setAnimationListener(new FadeOutListener(userNameToolbarT));
                userNameToolbarT.startAnimation(fadeOut);
            }

            isShown.element = false;
            animateHide.element = true;
        }
    }

    public AppBarOffsetListener(
            final Ref.IntRef scrollRange,
            final MenuBinding binding,
            final Ref.BooleanRef isShown,
            final Ref.BooleanRef animateHide
    ) {
        this.scrollRange = scrollRange;
        this.binding = binding;
        this.isShown = isShown;
        this.animateHide = animateHide;
    }
}
