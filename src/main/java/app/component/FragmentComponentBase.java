package app.component;

import app.profile.ui.MenuInjector;
import app.profile.ui.ProfileInjector;
import app.profile.ui.QuestionSearchInjector;
import app.question.observer.PackageListInjector;
import app.question.observer.QuestionSolveInjector;
import app.random.navigation.RandomPickInjector;
import app.random.navigation.RandomSolveInjector;

/**
 * Collects the per-screen injector interfaces, so FragmentComponentImpl must implement every
 * inject method they declare.
 */
public abstract class FragmentComponentBase implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, MenuInjector, ProfileInjector, QuestionSearchInjector, PackageListInjector, QuestionSolveInjector, RandomPickInjector, RandomSolveInjector {
}
