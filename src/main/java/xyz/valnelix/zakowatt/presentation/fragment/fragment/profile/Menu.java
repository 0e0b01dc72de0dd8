/*
 * Builds the profile menu screen. onCreateView inflates fragment_menu and checks that twenty-five
 * child views exist, throwing with the first missing one's resource name. It keeps the root and
 * nine of those views in a MenuBinding. onViewCreated then gives six cards click listeners,
 * attaches an offset listener to the app bar, and fills both user name texts from the shared
 * preferences. The binding exists only from onCreateView to onDestroyView, and onViewCreated
 * depends on it and on preferences already being set.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.profile.ui.HiltMenuFragment;
import app.profile.ui.MenuActionListener;
import app.profile.ui.AppBarOffsetListener;
import app.profile.ui.MenuNavigationListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.UiExtensionsKt;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ui.binding.MenuBinding;

import xyz.valnelix.zakowatt.R;

public final class Menu extends HiltMenuFragment {
    /**
     * Set at the end of onCreateView and cleared in onDestroyView. onViewCreated reads it three
     * times and checks it is non-null each time.
     */
    public MenuBinding binding;

    /**
     * Read in onViewCreated. If it is still null there, an UninitializedPropertyAccessException
     * naming "shp" is thrown, so it must be set before the view is created.
     */
    public SharedPreferences preferences;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Throws at once if the inflater is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned root to
        // container.
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // missingId is moved to each ID just before its lookup, so any null result falls through
        // to the throw naming that ID. For example, if rate_pic is missing, the message names
        // R.id.rate_pic.
        int missingId = R.id.about_card;
        MaterialCardView aboutCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.about_card);
        if (aboutCard != null) {
            missingId = R.id.about_pic;
            // Some views, such as this image, are only checked for presence and not kept, because
            // the binding built below holds just the root and nine views.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.about_pic) != null) {
                missingId = R.id.about_title;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.about_title) != null) {
                    missingId = R.id.action_bar;
                    if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar) != null) {
                        missingId = R.id.app_bar;
                        // The app bar is kept because onViewCreated attaches the offset listener
                        // to it.
                        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
                        if (appBar != null) {
                            missingId = R.id.collapsing_toolbar;
                            // The collapsing toolbar and the nested scroll view must exist but are
                            // not stored.
                            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_toolbar) != null) {
                                missingId = R.id.nested_scroll_view;
                                if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view) != null) {
                                    missingId = R.id.profile_card;
                                    // Each of the six cards is kept, since onViewCreated gives
                                    // every one of them a click listener.
                                    MaterialCardView profileCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.profile_card);
                                    if (profileCard != null) {
                                        missingId = R.id.profile_pic;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.profile_pic) != null) {
                                            missingId = R.id.profile_title;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.profile_title) != null) {
                                                missingId = R.id.rate_card;
                                                MaterialCardView rateCard = (MaterialCardView) ViewBindings.findChildViewById(view,
                                                        R.id.rate_card);
                                                if (rateCard != null) {
                                                    missingId = R.id.rate_pic;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.rate_pic) != null) {
                                                        missingId = R.id.rate_title;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.rate_title) != null) {
                                                            missingId = R.id.search_card;
                                                            MaterialCardView searchCard = (MaterialCardView) ViewBindings.findChildViewById(view,
                                                                    R.id.search_card);
                                                            if (searchCard != null) {
                                                                missingId = R.id.search_pic;
                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.search_pic) != null) {
                                                                    missingId = R.id.search_title;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.search_title)
                                                                            != null) {
                                                                        missingId = R.id.share_card;
                                                                        MaterialCardView shareCard = (MaterialCardView) ViewBindings.findChildViewById(view,
                                                                                R.id.share_card);
                                                                        if (shareCard != null) {
                                                                            missingId = R.id.share_pic;
                                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.share_pic)
                                                                                    != null) {
                                                                                missingId = R.id.share_title;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.share_title)
                                                                                        != null) {
                                                                                    missingId = R.id.support_card;
                                                                                    MaterialCardView supportCard = (MaterialCardView) ViewBindings.findChildViewById(view,
                                                                                            R.id.support_card);
                                                                                    if (supportCard != null) {
                                                                                        missingId = R.id.support_pic;
                                                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.support_pic)
                                                                                                != null) {
                                                                                            missingId = R.id.support_title;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.support_title)
                                                                                                    != null) {
                                                                                                missingId = R.id.user_name_t;
                                                                                                // Both name text views are kept so onViewCreated can
                                                                                                // fill each one with the user name.
                                                                                                TextView userNameT = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.user_name_t);
                                                                                                if (userNameT != null) {
                                                                                                missingId = R.id.user_name_toolbar_t;
                                                                                                TextView userNameToolbarT = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.user_name_toolbar_t);
                                                                                                if (userNameToolbarT != null) {
                                                                                                missingId = R.id.user_picture_i;
                                                                                                // The user picture is the last of the twenty-five
                                                                                                // checks, and it too is required but not stored.
                                                                                                if ((RoundedImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.user_picture_i) != null) {
                                                                                                // The root must be a CoordinatorLayout, or this cast
                                                                                                // fails.
                                                                                                CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                                this.binding = new MenuBinding(root,
                                                                                                        aboutCard, appBar, profileCard, rateCard, searchCard,
                                                                                                        shareCard, supportCard, userNameT, userNameToolbarT);
                                                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup came back null, and getResourceName turns missingId into a
        // readable name for the message.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the old views can be released, and the next onCreateView makes a new binding.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        MenuBinding binding = this.binding;
        // Throws if onCreateView did not set the binding, so nothing below runs against a missing
        // view.
        Intrinsics.checkNotNull(binding);
        // MenuNavigationListener and MenuActionListener each take this fragment and a number, and
        // what a click does for each number is decided inside those classes. The two navigation
        // cards use 1 and 0, and the four action cards use 2, 3, 1 and 0.
        binding.profileCard.setOnClickListener(new MenuNavigationListener(this, 1));
        binding.searchCard.setOnClickListener(new MenuNavigationListener(this, 0));
        binding.supportCard.setOnClickListener(new MenuActionListener(this, 2));
        binding.shareCard.setOnClickListener(new MenuActionListener(this, 3));
        binding.rateCard.setOnClickListener(new MenuActionListener(this, 1));
        binding.aboutCard.setOnClickListener(new MenuActionListener(this, 0));
        // The binding is read again, but nothing since the last read has changed it.
        MenuBinding appBarBinding = this.binding;
        Intrinsics.checkNotNull(appBarBinding);
        // These three holders are created fresh on every onViewCreated and handed to one
        // AppBarOffsetListener, so their values start over with each new view. isShown starts
        // with its element set to true, animateHide keeps its default, and scrollRange starts at -1.
        Ref.BooleanRef isShown = new Ref.BooleanRef();
        isShown.element = true;
        Ref.BooleanRef animateHide = new Ref.BooleanRef();
        Ref.IntRef scrollRange = new Ref.IntRef();
        scrollRange.element = -1;
        // AppBarOffsetListener receives the binding and the three holders, so whatever it writes
        // into them carries over from one offset change to the next for this view.
        appBarBinding.appBar.addOnOffsetChangedListener(
                new AppBarOffsetListener(scrollRange,
                        appBarBinding, isShown,
                        animateHide));
        MenuBinding textBinding = this.binding;
        Intrinsics.checkNotNull(textBinding);
        // The main user name text is filled first, and the toolbar copy follows with the same
        // value.
        TextView userNameText = textBinding.userNameT;
        SharedPreferences prefs = this.preferences;
        // The first of two identical preference checks, one for each name field.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shp");
            // throwUninitializedPropertyAccessException always throws, so throw null is never
            // reached; it only ends the branch.
            throw null;
        }

        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // getUserName derives the shown name from the preferences and resources, and the same call
        // runs again below for the toolbar.
        userNameText.setText(UiExtensionsKt.getUserName(prefs, resources));
        textBinding = this.binding;
        Intrinsics.checkNotNull(textBinding);
        // The toolbar title is the second field to get the same user name.
        userNameText = textBinding.userNameToolbarT;
        // preferences is checked again before the toolbar text is set, and a null value throws the
        // same exception as above.
        prefs = this.preferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shp");
            throw null;
        } else {
            resources = this.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            userNameText.setText(UiExtensionsKt.getUserName(prefs, resources));
        }
    }
}
