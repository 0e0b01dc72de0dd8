/*
 * Attached to a fade-out animation; only the end callback does any work.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

import app.ui.UiExtensionsKt;

/**
 * Hides its view once the fade-out animation has ended.
 */
public final class FadeOutListener implements Animation.AnimationListener {

    public final View view;

    public FadeOutListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Without this, the view would keep its layout space and keep taking touches after the
        // fade.
        UiExtensionsKt.hide(view);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
}
