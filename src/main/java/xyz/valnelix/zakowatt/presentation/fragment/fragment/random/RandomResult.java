/*
 * Fragment with no ViewModel that inflates a result layout, starts a KonfettiView through
 * KonfettiKt.setupKonfetti and attaches a click listener to its button. binding is set in
 * onCreateView, read in onViewCreated and cleared in onDestroyView, so it is non-null only while
 * the view exists.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

import androidx.viewbinding.ViewBindings;

import app.ui.KonfettiKt;
import app.ui.binding.KonfettiBinding;

import app.ui.startup.ViewClickListener;

import xyz.valnelix.zakowatt.R;

import kotlin.jvm.internal.Intrinsics;

public final class RandomResult extends Fragment {

    public KonfettiBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container.
        View view = inflater.inflate(R.layout.fragment_random_result, container, false);
        // Look up each required view; the id of the first missing one is reported below
        int id = R.id.back_b;
        MaterialButton backButton = ViewBindings.findChildViewById(view, R.id.back_b);
        if (backButton != null) {
            id = R.id.congratulations_pic;
            // congratulations_pic and congratulations_text are only checked for presence; the
            // binding keeps just the root, the button and the confetti view.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.congratulations_pic) != null) {
                id = R.id.congratulations_text;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.congratulations_text) != null) {
                    id = R.id.konfetti;
                    KonfettiView konfettiView = ViewBindings.findChildViewById(view, R.id.konfetti);
                    if (konfettiView != null) {
                        // The layout root must be a CoordinatorLayout, or this cast throws
                        // ClassCastException.
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        this.binding = new KonfettiBinding(root, backButton, konfettiView, 1);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Example: if back_b exists but congratulations_pic does not, id holds
        // R.id.congratulations_pic, so the exception names that view and the text and konfetti
        // lookups are skipped.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; onViewCreated's checkNotNull fails if it runs
        // after this without a new onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        KonfettiBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        KonfettiView konfettiView = binding.confettiView;
        Intrinsics.checkNotNullExpressionValue(konfettiView, "binding.konfetti");
        // Runs on every view creation, so a view rebuilt while the fragment survives gets its new
        // KonfettiView set up again.
        KonfettiKt.setupKonfetti(konfettiView);
        binding.button.setOnClickListener(new ViewClickListener(this, 6));
    }
}
