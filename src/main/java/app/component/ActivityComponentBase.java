package app.component;

import app.ui.startup.BoardingAction;
import app.ui.startup.MainEntryPoint;
import app.ui.startup.SplashEntryPoint;
import app.ui.startup.WelcomeEntryPoint;

/**
 * Gathers every interface the activity component serves; ActivityComponentImpl supplies all their
 * methods.
 */
public abstract class ActivityComponentBase implements ja.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, la.a_2, BoardingAction, MainEntryPoint, SplashEntryPoint, WelcomeEntryPoint {
}
