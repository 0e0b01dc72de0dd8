/*
 * Final references to activity_main's views, set once by the constructor: the root layout, the
 * bottom navigation bar, and a plain View named stroke.
 */
package xyz.valnelix.zakowatt.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of activity_main.
 */
public final class MainBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigation;
    public final View stroke;

    public MainBinding(ConstraintLayout root, BottomNavigationView bottomNavigation, View stroke) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.stroke = stroke;
    }
}
