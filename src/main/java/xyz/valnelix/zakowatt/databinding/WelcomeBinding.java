/*
 * Holds the views of the welcome layout as final public fields, set once in the constructor with
 * no lookups or null checks of its own. There is no getRoot here, so callers read root directly.
 */
package xyz.valnelix.zakowatt.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_welcome.
 */
public final class WelcomeBinding {
    public final CoordinatorLayout root;
    public final MaterialButton authB;
    /**
     * Of the same CoordinatorLayout type as root, so only the constructor's argument order keeps
     * the two apart.
     */
    public final CoordinatorLayout maskLayout;
    public final Guideline oneGuide;
    public final LinearLayout textLayout;
    public final Guideline twoGuide;
    public final ImageView welcomePic;

    public WelcomeBinding(CoordinatorLayout root, MaterialButton authB, CoordinatorLayout maskLayout, Guideline oneGuide,
                          LinearLayout textLayout, Guideline twoGuide, ImageView welcomePic) {
        this.root = root;
        this.authB = authB;
        this.maskLayout = maskLayout;
        this.oneGuide = oneGuide;
        this.textLayout = textLayout;
        this.twoGuide = twoGuide;
        this.welcomePic = welcomePic;
    }
}
