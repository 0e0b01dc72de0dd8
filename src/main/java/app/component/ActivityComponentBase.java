/*
 * Marker base for the activity-level component. It gathers the Hilt activity interfaces and the
 * four startup entry points, so ActivityComponentImpl must supply each of their methods.
 */
package app.component;

import app.ui.startup.BoardingEntryPoint;
import app.ui.startup.MainEntryPoint;
import app.ui.startup.SplashEntryPoint;
import app.ui.startup.WelcomeEntryPoint;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, BoardingEntryPoint, MainEntryPoint, SplashEntryPoint, WelcomeEntryPoint {
}
