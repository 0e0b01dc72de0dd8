/*
 * Shows a result screen with a congratulations picture and text, confetti and a button.
 * onCreateView checks the four required children and fails fast if any is missing. It keeps a
 * binding holding the root, the button and the confetti view, valid only between onCreateView and
 * onDestroyView. onViewCreated starts the confetti effect and attaches an
 * ExternalLinkClickListener to the button.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.ui.KonfettiKt;
import app.ui.startup.ExternalLinkClickListener;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.KonfettiBinding;

import xyz.valnelix.zakowatt.R;

public final class QuestionResult extends Fragment {
    public static final int LAYOUT_FLAG_NONE = 0;
    public KonfettiBinding binding;

    public QuestionResult() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_result, container, false);
        // missingId is advanced before each lookup, so the exception names the first child not
        // found; the picture and the text are only checked for presence and are not kept.
        int missingId = R.id.back_b;
        MaterialButton backButton = ViewBindings.findChildViewById(view, R.id.back_b);
        if (backButton != null) {
            missingId = R.id.congratulations_pic;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.congratulations_pic) != null) {
                missingId = R.id.congratulations_text;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.congratulations_text) != null) {
                    missingId = R.id.konfetti;
                    KonfettiView konfettiView = ViewBindings.findChildViewById(view, R.id.konfetti);
                    if (konfettiView != null) {
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        this.binding = new KonfettiBinding(root, backButton, konfettiView, 0);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so the binding must not be touched after this until the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs after onCreateView has returned, so the binding is set here.
        KonfettiKt.setupKonfetti(this.binding.confettiView);

        this.binding.button.setOnClickListener(new ExternalLinkClickListener(this, 5));
    }

}
