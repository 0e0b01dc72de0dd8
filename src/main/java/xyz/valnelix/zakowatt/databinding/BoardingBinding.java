/*
 * Plain holder for activity_boarding's views, filled once through its constructor. root is the
 * layout's top view, and every field is final, so no reference changes after construction.
 */
package xyz.valnelix.zakowatt.databinding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Views of activity_boarding.
 */
public final class BoardingBinding {
    public final ConstraintLayout root;
    public final ImageButton nextB;
    public final MaterialButton skipB;
    public final MaterialButton startB;
    public final ViewPager2 pager;
    public final WormDotsIndicator wormDotsIndicator;

    /**
     * Arguments are assigned by position, so swapping two of the same type, such as skipB and
     * startB, still compiles but binds the wrong button.
     */
    public BoardingBinding(ConstraintLayout root, ImageButton nextB, MaterialButton skipB, MaterialButton startB,
                           ViewPager2 pager, WormDotsIndicator wormDotsIndicator) {
        this.root = root;
        this.nextB = nextB;
        this.skipB = skipB;
        this.startB = startB;
        this.pager = pager;
        this.wormDotsIndicator = wormDotsIndicator;
    }
}
