package app.profile.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.UiExtensionsKt;
import app.ui.animation.FadeOutListener;
import app.ui.binding.MenuBinding;

import jb.m;
import jb.n_2;

import xyz.valnelix.zakowatt.R;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final n_2 scrollRange;
    public final MenuBinding binding;
    public final m isShown;
    public final m hideTitle;

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int i) {
        final n_2 scrollRange = this.scrollRange;
        final MenuBinding binding = this.binding;
        final m isShown = this.isShown;
        final m hideTitle = this.hideTitle;

        // -1 marks the range as not yet measured; it is read once on the first callback and
        // cached.
        if (scrollRange.u == -1) {
            Integer integer;
            if (appBarLayout == null) {
                integer = null;
            } else {
                integer = appBarLayout.getTotalScrollRange();
            }
            scrollRange.u = integer.intValue();
        }

        final View userNameToolbarT = binding.userNameToolbarT;

        // The offset runs from 0 when expanded to minus the total range when collapsed, e.g. range
        // 300 and offset -300 sum to 0, so the title shows only when fully collapsed.
        if (scrollRange.u + i == 0) {
            userNameToolbarT.setAnimation(AnimationUtils.loadAnimation(userNameToolbarT.getContext(), R.anim.fade_in));
            UiExtensionsKt.show(userNameToolbarT);
            isShown.u = true;
            hideTitle.u = true;
        } else if (isShown.u) {
            if (hideTitle.u) {
                final Animation fadeOut = AnimationUtils.loadAnimation(userNameToolbarT.getContext(), R.anim.fade_out);
                fadeOut.setAnimationListener(new FadeOutListener(userNameToolbarT));
                userNameToolbarT.startAnimation(fadeOut);
            }

            isShown.u = false;
            hideTitle.u = true;
        }
    }

    public AppBarOffsetListener(
            final n_2 scrollRange,
            final MenuBinding binding,
            final m isShown,
            final m hideTitle
    ) {
        this.scrollRange = scrollRange;
        this.binding = binding;
        this.isShown = isShown;
        this.hideTitle = hideTitle;
    }
}
