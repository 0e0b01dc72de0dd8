/*
 * Checks that the App's startup and Hilt wiring work under Robolectric. The first test reads the
 * App's singleton component, its app check factory, the default FirebaseApp and the AppRate launch
 * data that startup writes. The second launches Splash, gets its activity component, asks a
 * ViewModelProvider for every Hilt view model and then destroys the activity to see the retained
 * component's lifecycle cleared.
 */
package xyz.valnelix.zakowatt.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.component.ActivityComponentImpl;
import app.component.SingletonComponentImpl;
import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.presentation.activity.Splash;
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.PackageListViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartBuildsGraphInjectsAppAndCountsLaunch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(app.generatedComponent() instanceof SingletonComponentImpl);
        // Repeated calls return the same component, so the graph is built once per application.
        assertSame(app.generatedComponent(), app.generatedComponent());
        assertSame(SafetyNetAppCheckProviderFactory.getInstance(), app.appCheckProviderFactory);
        assertNotNull(FirebaseApp.getInstance());
        // AppRate is a static singleton holding the first App of this JVM, so its store is read through it
        Field context = AppRate.class.getDeclaredField("context");
        context.setAccessible(true);
        // android_rate_pref_file and the keys below are the preference names the AppRate library
        // stores under.
        SharedPreferences rate = ((Context) context.get(app.appRate)).getSharedPreferences("android_rate_pref_file", 0);
        // At least 1 rather than exactly 1, because the singleton may already have counted
        // launches from earlier tests in the same JVM; a nonzero install date shows it was
        // recorded.
        assertTrue(rate.getInt("android_rate_launch_times", 0) >= 1);
        assertTrue(rate.getLong("android_rate_install_date", 0) > 0);
    }

    @Test
    public void activityComponentsAndEveryHiltViewModelComeThroughTheBuilders() {
        // Hilt view models get the launching intent's extras as their saved-state defaults, so any
        // of them that read parent, level or count find values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Splash.class)
                .putExtra("parent", new PackageModel()).putExtra("level", 0).putExtra("count", 1);
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, intent).setup();
        Splash splash = controller.get();
        ActivityComponentImpl component = (ActivityComponentImpl) splash.generatedComponent();
        // The activity component holds the very Splash instance it was created for.
        assertSame(splash, component.activity);

        ViewModelProvider provider = new ViewModelProvider(splash);
        Class<?>[] viewModels = {PackageListViewModel.class, ProfileViewModel.class, QuestionSearchViewModel.class,
                QuestionSolveViewModel.class, RandomPickViewModel.class, RandomSolveViewModel.class,
                SplashViewModel.class, WelcomeViewModel.class};
        // A raw Class is used because ViewModelProvider.get needs a ViewModel subtype; each
        // request must return exactly the class asked for, not a subclass.
        for (Class viewModel : viewModels) {
            assertEquals(viewModel, provider.get(viewModel).getClass());
        }

        // A one-element array lets the lambda set the flag.
        boolean[] cleared = {false};
        component.activityRetainedComponent.getActivityRetainedLifecycle().addOnClearedListener(() -> cleared[0] = true);
        // Destroying without a configuration change ends the retained lifecycle, which calls its
        // cleared listeners.
        controller.pause().stop().destroy();
        assertTrue(cleared[0]);
    }
}
