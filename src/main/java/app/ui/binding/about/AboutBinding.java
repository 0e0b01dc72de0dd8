/*
 * Holds the views of either of two screens, depending on which constructor is called. Every view
 * field is typed View, so callers cast to the real widget, as SearchIconClickListener does with
 * searchField. root and variant are set by both constructors.
 */
package app.ui.binding.about;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * One binding for two layouts: variant 1 is fragment_about, variant 2 is
 * fragment_question_search. Only the fields of the variant built are set; the others stay null.
 */
public final class AboutBinding {

    /**
     * Stored as passed; neither constructor checks it against the constructor used, so the caller
     * must keep the two consistent.
     */
    public final int variant;

    public final ConstraintLayout root;

    // fragment_about
    public final View appPic;
    public final View backB;
    public final View companyI;
    public final View gravityCard;
    public final View scrollView;
    public final View versionT;

    // fragment_question_search
    public final View backButton;
    public final View emptyLayout;
    public final View headerText;
    public final View recyclerView;
    public final View searchField;
    public final View toolbar;

    /**
     * Chosen by argument types: an ImageView second argument selects this constructor. All six
     * search-screen fields stay null, so code reading them from this binding gets null.
     */
    public AboutBinding(ConstraintLayout root, ImageView appPic, ImageButton backB, ImageView companyI, CoordinatorLayout gravityCard, ScrollView scrollView, TextView versionT, int variant) {
        this.variant = variant;
        this.root = root;
        this.appPic = appPic;
        this.backB = backB;
        this.companyI = companyI;
        this.gravityCard = gravityCard;
        this.scrollView = scrollView;
        this.versionT = versionT;
        this.backButton = null;
        this.emptyLayout = null;
        this.headerText = null;
        this.recyclerView = null;
        this.searchField = null;
        this.toolbar = null;
    }

    /**
     * An ImageButton second argument selects this constructor; appPic through versionT stay null.
     */
    public AboutBinding(ConstraintLayout root, ImageButton backButton, LinearLayout emptyLayout, TextView headerText, RecyclerView recyclerView, TextInputLayout searchField, ConstraintLayout toolbar, int variant) {
        this.variant = variant;
        this.root = root;
        this.backButton = backButton;
        this.emptyLayout = emptyLayout;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
        this.toolbar = toolbar;
        this.appPic = null;
        this.backB = null;
        this.companyI = null;
        this.gravityCard = null;
        this.scrollView = null;
        this.versionT = null;
    }

    /**
     * Returns the root for either variant.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
