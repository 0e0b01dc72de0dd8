/*
 * Holds fragment_package_list's views plus an int variant, all fixed by the constructor; getRoot
 * returns the same root as the public field.
 */
package xyz.valnelix.zakowatt.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** View binding of fragment_package_list (the package list screen). */
public final class PackageListBinding {
    public final ConstraintLayout root;
    public final TextView headerText;
    public final CircularProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout toolbar;
    public final int variant;

    /**
     * Argument order matters: root and toolbar are both ConstraintLayout, so swapping them still
     * compiles.
     */
    public PackageListBinding(ConstraintLayout root, TextView headerText, CircularProgressBar progressBar, RecyclerView recyclerView, ConstraintLayout toolbar, int variant) {
        this.root = root;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.variant = variant;
    }

    /**
     * Returns the field itself, so callers get the very same view object.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
