/*
 * Holds a container, a button and a confetti view; the layout variant is passed in by the caller
 * instead of being fixed per constructor.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

public final class KonfettiBinding {

    // Tells which layout this binding was created for.
    public final int variantId;

    public final MaterialButton button;

    public final CoordinatorLayout container;

    public final KonfettiView confettiView;

    /**
     * Any int is accepted as the variant; no range is checked.
     */
    public KonfettiBinding(CoordinatorLayout container, MaterialButton button, KonfettiView confettiView, int variantId) {
        this.variantId = variantId;
        this.container = container;
        this.button = button;
        this.confettiView = confettiView;
    }
}
