/*
 * Inflates the payment-assistant layout, confirms that all twelve listed child views exist, and
 * keeps four of them in a CardViewBinding while the view lives. onViewCreated depends on
 * onCreateView having succeeded, because it reads that binding without a null check. It then
 * attaches two click listeners: an ExternalLinkClickListener and a ViewClickListener, each built
 * from this fragment and the integer 3. onDestroyView drops the binding so the fragment holds no
 * views once its view is gone.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.CardViewBinding;

import app.ui.startup.ExternalLinkClickListener;
import app.ui.startup.ViewClickListener;

import xyz.valnelix.zakowatt.R;

public final class PaymentAssistant extends Fragment {
    /**
     * onCreateView sets this and onDestroyView clears it, so it is non-null only while the view
     * exists.
     */
    public CardViewBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_assistant, container, false);
        // Every view of the layout must be present; the first missing one is reported below.
        int missingId = R.id.body_t;
        // Each id is written to missingId before its lookup, so the value left when a check fails
        // names that view. For example, if header_text is absent, missingId was just set to
        // R.id.header_text, and the exception names it.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.body_t) != null) {
            missingId = R.id.four_guideline;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.four_guideline) != null) {
                missingId = R.id.header_text;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.header_text) != null) {
                    missingId = R.id.one_guideline;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.one_guideline) != null) {
                        missingId = R.id.telegram_card;
                        MaterialCardView telegramCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.telegram_card);
                        if (telegramCard != null) {
                            missingId = R.id.telegram_group_card;
                            MaterialCardView telegramGroupCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.telegram_group_card);
                            if (telegramGroupCard != null) {
                                missingId = R.id.telegram_group_next_arrow_pic;
                                ImageView telegramGroupNextArrowPic = (ImageView) ViewBindings.findChildViewById(view, R.id.telegram_group_next_arrow_pic);
                                if (telegramGroupNextArrowPic != null) {
                                    missingId = R.id.telegram_group_pic;
                                    // The guidelines, pictures and text views that are only
                                    // checked are not kept; the lookup just proves the layout
                                    // contains them.
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.telegram_group_pic) != null) {
                                        missingId = R.id.telegram_next_arrow_pic;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.telegram_next_arrow_pic) != null) {
                                            missingId = R.id.telegram_pic;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.telegram_pic) != null) {
                                                missingId = R.id.three_guideline;
                                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.three_guideline) != null) {
                                                    missingId = R.id.two_guideline;
                                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.two_guideline) != null) {
                                                        // The cast assumes the inflated layout's root is a
                                                        // ConstraintLayout; any other root type throws
                                                        // ClassCastException here.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // Only the root and three views found above are
                                                        // kept. The constructor's argument order decides
                                                        // which binding field each lands in, such as
                                                        // cardStart and cardEnd used in onViewCreated.
                                                        this.binding = new CardViewBinding(root, telegramCard, telegramGroupCard, telegramGroupNextArrowPic);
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

        // This is reached only after a failed check. getResourceName gives the full name in
        // package:type/entry form, so the message points at the exact id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the fragment keeps no reference to the destroyed view tree; a
        // later read of binding gets null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardViewBinding viewBinding = this.binding;
        // The two fields get listeners from different classes, each built from this fragment and
        // the same integer 3.
        viewBinding.cardStart.setOnClickListener(new ExternalLinkClickListener(this, 3));
        viewBinding.cardEnd.setOnClickListener(new ViewClickListener(this, 3));
    }
}
