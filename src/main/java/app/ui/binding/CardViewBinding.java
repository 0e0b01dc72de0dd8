/*
 * Holds the views of a layout with two cards and an image, and two constructors serve two layout
 * variants that differ in the image's widget type.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardViewBinding {
    // Tells which of the two layouts this binding was created for.
    public final int variantId;

    public final MaterialCardView cardEnd;

    public final MaterialCardView cardStart;

    public final ImageView imageView;

    public final ConstraintLayout rootView;

    /**
     * Sets variant 1, where the image slot holds an ImageButton.
     */
    public CardViewBinding(ConstraintLayout rootView, ImageButton imageView, MaterialCardView cardStart, MaterialCardView cardEnd) {
        this.variantId = 1;
        this.rootView = rootView;
        this.imageView = imageView;
        this.cardStart = cardStart;
        this.cardEnd = cardEnd;
    }

    /**
     * Sets variant 0, where the image is a plain ImageView; the argument order differs from the
     * other constructor, so callers must match the one they use.
     */
    public CardViewBinding(ConstraintLayout rootView, MaterialCardView cardStart, MaterialCardView cardEnd, ImageView imageView) {
        this.variantId = 0;
        this.rootView = rootView;
        this.cardStart = cardStart;
        this.cardEnd = cardEnd;
        this.imageView = imageView;
    }
}
