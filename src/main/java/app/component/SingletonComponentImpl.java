/*
 * Owns the app-wide objects. Each field is a SwitchingProvider picked by an integer id and wrapped
 * in DoubleCheck, so its object is built on the first get() and the same instance is returned
 * after that. The only input is the application context module, whose Application builds the
 * rating prompt, the preferences and the database. Retained component builders receive this
 * component, which is how activity and view model components reach these objects.
 */
package app.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.paging.PagedList;
import androidx.room.Room;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;

import data.question.QuestionDao;

import hotchemi.android.rate.AppRate;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

import javax.inject.Provider;

import repository.QuestionRepository;

import xyz.valnelix.zakowatt.data.local.ZakoWattDatabase;
import xyz.valnelix.zakowatt.injection.App;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final SingletonComponentImpl singletonComponent = this;
    /**
     * This module is the source of the Application used by ids 1, 2 and 9.
     */
    public final ApplicationContextModule applicationContextModule;

    public Provider<SafetyNetAppCheckProviderFactory> appCheckProviderFactoryProvider;
    public Provider<GoogleSignInOptions> googleSignInOptionsProvider;
    public Provider<AppRate> appRateProvider;
    public Provider<SimpleDateFormat> dateFormatProvider;
    public Provider<AudioAttributes> audioAttributesProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<QuestionDao> daoProvider;
    public Provider<PagedList.Config> pagedListConfigProvider;
    public Provider<ZakoWattDatabase> databaseProvider;
    public Provider<QuestionRepository> repositoryProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;

        initialize();
    }

    private void initialize() {
        // The ids do not follow field order: 9, 8 and 7 build the database, the DAO and the
        // repository. SwitchingProvider reads the fields only inside get(), so assignment order
        // here does not matter, but every field must be set before the first get().
        this.appCheckProviderFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 0));
        this.appRateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 1));
        this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 2));
        this.googleSignInOptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 3));
        this.pagedListConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 4));
        this.dateFormatProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 5));
        this.audioAttributesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 6));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 9));
        this.daoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 8));
        // Tracing repositoryProvider.get(): id 7 asks daoProvider, id 8 asks databaseProvider, and
        // id 9 builds the Room database. Each result is then cached, so later users of the
        // repository share one database.
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 7));
    }

    @Override
    public final void inject(App app) {
        // App receives the App Check provider factory and the rating prompt built by ids 0 and 1.
        app.appCheckProviderFactory = appCheckProviderFactoryProvider.get();
        app.appRate = appRateProvider.get();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means the app supplies no value for this flag.
        return ImmutableSet.of();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder tied to this same singleton component.
        return new ActivityRetainedComponentBuilder(singletonComponent);
    }

    /**
     * One class serves every binding. The id chosen in initialize() picks the branch of get() that
     * runs, and each cast to T holds only if that id matches the field's type.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponent;

        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0:
                    return (T) SafetyNetAppCheckProviderFactory.getInstance();

                case 1:
                    // The rating prompt is configured with 1 install day, 3 launches and a 3-day
                    // remind interval, and it is built on the Application rather than on an
                    // activity.
                    return (T) AppRate.with(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule))
                            .setInstallDays(1).setLaunchTimes(3).setRemindInterval(3);

                case 2:
                    // The file name must stay the same or previously stored settings are no longer
                    // found.
                    return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule)
                            .getSharedPreferences("zakowattPrefs", Context.MODE_PRIVATE);

                case 3:
                    // The library's default sign-in options, asking also for an ID token for the
                    // server client id and for the e-mail address.
                    return (T) new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();

                case 4:
                    // Pages hold 20 items, prefetch starts 2 items from an edge, and the first
                    // load hint is 60, which is three pages' worth. With placeholders off, the
                    // list counts only loaded items.
                    return (T) new PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(2).setEnablePlaceholders(false)
                            .setInitialLoadSizeHint(60).build();

                case 5:
                    // The pattern "s" formats only the seconds within the minute, unpadded: 7
                    // seconds past the minute gives "7", and 42 gives "42".
                    return (T) new SimpleDateFormat("s", Locale.getDefault());

                case 6:
                    // Music content with media usage. The one cached instance goes to every caller
                    // of this provider.
                    return (T) new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build();

                case 7: {
                    return (T) new QuestionRepository(singletonComponent.daoProvider.get());
                }

                case 8: {
                    QuestionDao dao = singletonComponent.databaseProvider.get().questionDao();
                    // A null DAO throws NullPointerException here, with this message, instead of
                    // being cached and handed on.
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) dao;
                }

                case 9:
                    // The name passed here fixes which database file is opened, so changing it
                    // opens a different, empty database.
                    return (T) Room.databaseBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
                            ZakoWattDatabase.class, "zakowatt_database").build();

                default:
                    // An id outside 0 to 9 means initialize() and this switch disagree.
                    throw new AssertionError(id);
            }

        }
    }
}
