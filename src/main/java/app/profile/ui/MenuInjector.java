/*
 * Injects dependencies into a Menu; HiltMenuFragment casts its component to this.
 */
package app.profile.ui;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Menu;

public interface MenuInjector {
    void inject(Menu menu);
}
