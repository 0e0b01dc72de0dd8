/*
 * Contract the fragment's component is cast to, so that it can inject a RandomPick.
 */
package app.random.navigation;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomPick;

public interface RandomPickInjector {
    void inject(RandomPick randomPick);
}
