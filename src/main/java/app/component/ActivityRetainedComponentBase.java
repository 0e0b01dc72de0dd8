package app.component;

/**
 * Interfaces served by ActivityRetainedComponentImpl, which supplies every method.
 */
public abstract class ActivityRetainedComponentBase implements ga.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, la.a_2 {
}
