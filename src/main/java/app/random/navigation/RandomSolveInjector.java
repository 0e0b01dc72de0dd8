/*
 * Contract the fragment's component is cast to, so that it can inject a RandomSolve's fields.
 */
package app.random.navigation;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve;

public interface RandomSolveInjector {
    void inject(RandomSolve randomSolve);
}
