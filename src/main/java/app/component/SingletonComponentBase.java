package app.component;

/**
 * Interfaces served by SingletonComponentImpl, including AppInjector for the App instance.
 */
public abstract class SingletonComponentBase implements ha.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, la.a_2, AppInjector {
}
