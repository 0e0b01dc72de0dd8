/*
 * Inflates the support layout, checks twelve child views and keeps the back button and two cards
 * in a CardViewBinding, the binding class PaymentAssistant also uses with different views.
 * onViewCreated must follow a successful onCreateView, because it reads the binding unchecked. It
 * gives three binding fields click listeners: two SupportClickListeners told apart by 0 and 1, and
 * one ExternalLinkClickListener built with 4. onDestroyView clears the binding.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import app.profile.ui.SupportClickListener;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.CardViewBinding;

import app.ui.startup.ExternalLinkClickListener;

import xyz.valnelix.zakowatt.R;

public final class Support extends Fragment {
    /**
     * onCreateView sets this and onDestroyView clears it, so it is non-null only while the view
     * exists.
     */
    public CardViewBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        // Every view of the layout must be present; the first missing one is reported below.
        int missingId = R.id.back_b;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.back_b);
        if (backButton != null) {
            missingId = R.id.first_guideline;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.first_guideline) != null) {
                missingId = R.id.header_text;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.header_text) != null) {
                    missingId = R.id.header_three_text;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.header_three_text) != null) {
                        missingId = R.id.header_two_text;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.header_two_text) != null) {
                            missingId = R.id.mail_card;
                            MaterialCardView mailCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mail_card);
                            if (mailCard != null) {
                                missingId = R.id.mail_guideline;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.mail_guideline) != null) {
                                    missingId = R.id.second_guideline;
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.second_guideline) != null) {
                                        missingId = R.id.telegram_card;
                                        MaterialCardView telegramCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.telegram_card);
                                        if (telegramCard != null) {
                                            missingId = R.id.telegram_guideline;
                                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.telegram_guideline) != null) {
                                                missingId = R.id.third_guideline;
                                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.third_guideline) != null) {
                                                    missingId = R.id.top_view;
                                                    // top_view is looked up without a cast, so any view
                                                    // type passes as long as the id exists.
                                                    if (ViewBindings.findChildViewById(view, R.id.top_view) != null) {
                                                        // The cast assumes the layout root is a
                                                        // ConstraintLayout; any other type throws
                                                        // ClassCastException.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // The back button, mail card and telegram card go
                                                        // in, in that order. That order decides which of the
                                                        // fields imageView, cardEnd and cardStart each view
                                                        // lands in.
                                                        this.binding = new CardViewBinding(root, backButton, mailCard, telegramCard);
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

        // If only top_view is absent, every earlier check passed, missingId ends as R.id.top_view,
        // and the message names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the fragment keeps no reference to the destroyed view tree.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardViewBinding viewBinding = this.binding;
        // binding is non-null here because onViewCreated follows only a successful onCreateView.
        viewBinding.imageView.setOnClickListener(new SupportClickListener(this, 0));
        viewBinding.cardEnd.setOnClickListener(new SupportClickListener(this, 1));
        viewBinding.cardStart.setOnClickListener(new ExternalLinkClickListener(this, 4));
    }
}
