/*
 * Sets the main layout as content and wraps three of its views in a MainBinding. It then wires the
 * bottom navigation bar to the NavController of the nav_host fragment and gives a
 * BottomNavListener built on the same binding every destination change.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.ui.startup.BottomNavListener;
import app.ui.startup.HiltMainActivity;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.databinding.MainBinding;

/**
 * Hosts the navigation graph with the bottom bar (package list, random pick, menu). The bar and
 * its stroke show only on those three destinations.
 */
public final class Main extends HiltMainActivity {
    public MainBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which return null until the layout is
        // inflated.
        setContentView(R.layout.activity_main);
        binding = new MainBinding(findViewById(R.id.main_layout), findViewById(R.id.bottom_navigation), findViewById(R.id.stroke));
        // nav_host must hold a NavHostFragment. Any other fragment fails the cast, and a missing
        // one gives a NullPointerException.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController();
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController);
        navController.addOnDestinationChangedListener(new BottomNavListener(binding));
    }
}
