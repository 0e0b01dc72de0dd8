/*
 * Holds the already found views of the splash layout as final public fields, which callers read
 * directly. The constructor stores exactly what it is given, with no lookups or null checks, and
 * getRoot returns the same ConstraintLayout kept in root.
 */
package xyz.valnelix.zakowatt.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Views of activity_splash.
 */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final ImageView appPic;
    public final ImageView companyI;
    public final CircularProgressBar progressBar;
    public final TextView statusT;

    public SplashBinding(ConstraintLayout root, ImageView appPic, ImageView companyI, CircularProgressBar progressBar, TextView statusT) {
        this.root = root;
        this.appPic = appPic;
        this.companyI = companyI;
        this.progressBar = progressBar;
        this.statusT = statusT;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
