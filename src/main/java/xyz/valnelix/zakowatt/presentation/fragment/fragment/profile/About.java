/*
 * Shows the about screen. onCreateView inflates fragment_about and checks six child views,
 * throwing with the resource name of the first one that is missing. onViewCreated then gives the
 * back button and a card click listeners and fills in the version text. The binding is set in
 * onCreateView and cleared in onDestroyView, so views can be reached through it only while this
 * fragment's view exists.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.ui.binding.about.AboutBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ui.startup.ViewClickListener;
import app.ui.startup.ExternalLinkClickListener;

import xyz.valnelix.zakowatt.R;

public final class About extends Fragment {
    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    public AboutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned root to
        // container.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // missingId tracks the view being looked up, so the final throw names the first view the
        // layout lacks. For example, a missing scroll_view leaves R.id.scroll_view there.
        int missingId = R.id.app_pic;
        ImageView appPic = (ImageView) ViewBindings.findChildViewById(view, R.id.app_pic);
        if (appPic != null) {
            missingId = R.id.back_b;
            ImageButton backB = (ImageButton) ViewBindings.findChildViewById(view, R.id.back_b);
            if (backB != null) {
                missingId = R.id.company_i;
                ImageView companyI = (ImageView) ViewBindings.findChildViewById(view, R.id.company_i);
                if (companyI != null) {
                    missingId = R.id.gravity_card;
                    CoordinatorLayout gravityCard = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.gravity_card);
                    if (gravityCard != null) {
                        missingId = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                        if (scrollView != null) {
                            missingId = R.id.version_t;
                            TextView versionT = (TextView) ViewBindings.findChildViewById(view, R.id.version_t);
                            if (versionT != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type fails here.
                                this.binding = new AboutBinding((ConstraintLayout) view, appPic, backB, companyI,
                                        gravityCard, scrollView, versionT, 1);
                                ConstraintLayout layout = this.binding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be released while the fragment instance
        // itself lives on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        AboutBinding binding = this.binding;
        // Throws if onCreateView did not leave a binding behind.
        Intrinsics.checkNotNull(binding);
        // The back button and the card each get a listener built from this fragment and the value
        // 2, and what a click does is decided inside those listener classes.
        binding.backB.setOnClickListener(new ViewClickListener(this, 2));
        binding.gravityCard.setOnClickListener(new ExternalLinkClickListener(this, 2));
        ((TextView) binding.versionT).setText("1.0.2");
    }
}
