/*
 * Builds and holds the dependencies of one activity: it caches a boarding adapter, fills the
 * fields of the startup activities and creates the child builders for view models and fragments.
 * It keeps the singleton and retained components it was built from, and every builder it returns
 * gets those same parents, so app-wide objects such as the shared preferences and sign-in options
 * are reused across activities. The constructor runs initialize(), which sets
 * boardingAdapterProvider before any inject method can read it.
 */
package app.component;

import android.app.Activity;
import android.app.Application;

import app.adapter.BoardingAdapter;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.misc.BoardingModel;
import xyz.valnelix.zakowatt.presentation.activity.Boarding;
import xyz.valnelix.zakowatt.presentation.activity.Main;
import xyz.valnelix.zakowatt.presentation.activity.Splash;
import xyz.valnelix.zakowatt.presentation.activity.Welcome;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * This self reference is passed to fragment builders, so each fragment component receives the
     * activity component that made it.
     */
    public final ActivityComponentImpl activityComponent = this;

    public final Activity activity;

    public Provider<BoardingAdapter> boardingAdapterProvider;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;

        initialize();
    }

    private void initialize() {
        // DoubleCheck keeps the first adapter built, so repeated injections through this component
        // get the same BoardingAdapter, while a new activity component builds its own.
        this.boardingAdapterProvider = DoubleCheck.provider(new BoardingAdapterProvider<>());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule);
        // These eight names must match the keys of ViewModelComponentImpl's map, so the two lists
        // have to change together when a view model is added.
        Set<String> keySet = ImmutableSet.of(
                "xyz.valnelix.zakowatt.presentation.viewmodel.question.PackageListViewModel",
                "xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel",
                "xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel",
                "xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel",
                "xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel",
                "xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel",
                "xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel",
                "xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel");
        // Each call makes a new ViewModelComponentBuilder whose parents are the singleton and
        // retained components, not this activity component, so view models get no activity-scoped
        // objects.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet,
                new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public final void injectBoarding(Boarding instance) {
        // Two fields are set: the adapter cached by this component and the SharedPreferences
        // instance shared by the whole app.
        instance.adapter = boardingAdapterProvider.get();
        instance.preferences = singletonComponent.sharedPreferencesProvider.get();
    }

    /**
     * Nothing is injected into Main or Splash. These methods exist only to satisfy the entry-point
     * interfaces.
     */
    @Override
    public final void injectMain(Main instance) {
    }

    @Override
    public final void injectSplash(Splash instance) {
    }

    @Override
    public final void injectWelcome(Welcome instance) {
        // The options come from a singleton provider, so every Welcome receives the same object.
        instance.signInOptions = singletonComponent.googleSignInOptionsProvider.get();
    }

    public static final class BoardingAdapterProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Builds a six-item list in this order, each item pairing a drawable with header and
            // body string resources numbered 1 to 6.
            return (T) new BoardingAdapter(CollectionsKt.listOf(new BoardingModel[]{new BoardingModel(R.drawable.sticker_girl_study,
                    R.string.boarding_header_1, R.string.boarding_body_1),
                    new BoardingModel(R.drawable.sticker_phone_library, R.string.boarding_header_2,
                    R.string.boarding_body_2),
                    new BoardingModel(R.drawable.sticker_boy_study, R.string.boarding_header_3,
                    R.string.boarding_body_3),
                    new BoardingModel(R.drawable.sticker_winning_trophy, R.string.boarding_header_4,
                    R.string.boarding_body_4),
                    new BoardingModel(R.drawable.sticker_time_management, R.string.boarding_header_5,
                    R.string.boarding_body_5),
                    new BoardingModel(R.drawable.sticker_car_gift, R.string.boarding_header_6, R.string.boarding_body_6)}));
        }
    }
}
