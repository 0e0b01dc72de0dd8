package app.component;

import app.profile.ui.MenuInjector;
import app.profile.ui.ProfileInjector;
import app.profile.ui.QuestionSearchInjector;
import app.question.observer.PackageListInjector;
import app.question.observer.QuestionSolveInjector;
import app.random.navigation.RandomPickInjector;
import app.random.navigation.RandomSolveInjector;

/**
 * Collects the per-screen injector interfaces, so ViewModelComponentImpl must implement every
 * inject method they declare.
 */
public abstract class ViewModelComponentBase implements ja.a_2.b_2, la.a_2, MenuInjector, ProfileInjector, QuestionSearchInjector, PackageListInjector, QuestionSolveInjector, RandomPickInjector, RandomSolveInjector {
}
