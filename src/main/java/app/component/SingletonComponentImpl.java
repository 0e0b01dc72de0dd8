package app.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.paging.PagedList;
import androidx.room.Room;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import data.question.QuestionDao;

import hotchemi.android.rate.AppRate;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

import repository.QuestionRepository;

import xyz.valnelix.zakowatt.data.local.ZakoWattDatabase;
import xyz.valnelix.zakowatt.injection.App;

/**
 * Application-wide component; its providers are read by every child component through its
 * singletonComponent field.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
    public final SingletonComponentImpl singletonComponent = this;
    public final ka.a_2 applicationModule;

    public xa.a_2<c8.a_2> appConfigProvider;
    public xa.a_2<GoogleSignInOptions> googleSignInOptionsProvider;
    public xa.a_2<AppRate> appRateProvider;
    public xa.a_2<SimpleDateFormat> dateFormatProvider;
    public xa.a_2<AudioAttributes> audioAttributesProvider;
    public xa.a_2<SharedPreferences> sharedPreferencesProvider;
    public xa.a_2<QuestionDao> daoProvider;
    public xa.a_2<PagedList.Config> retryPolicyProvider;
    public xa.a_2<ZakoWattDatabase> databaseProvider;
    public xa.a_2<QuestionRepository> repositoryProvider;

    public SingletonComponentImpl(ka.a_2 applicationModule) {
        this.applicationModule = applicationModule;

        initialize();
    }

    /**
     * Ids are not in assignment order: 9 is the database, 8 the DAO, 7 the repository.
     * Dependencies are fetched only inside get(), so all fields are set before any of them is
     * read.
     */
    private void initialize() {
        this.appConfigProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 0));
        this.appRateProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 1));
        this.sharedPreferencesProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 2));
        this.googleSignInOptionsProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 3));
        this.retryPolicyProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 4));
        this.dateFormatProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 5));
        this.audioAttributesProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 6));
        this.databaseProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 9));
        this.daoProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 8));
        this.repositoryProvider = ma.a_2.a(new SwitchingProvider<>(singletonComponent, 7));
    }

    @Override
    public final void inject(App app) {
        // App receives the shared config value and the rating prompt built by ids 0 and 1.
        app.provider = appConfigProvider.get();
        app.appRate = appRateProvider.get();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    @Override
    public final ia.b_2 retainedComponentBuilder() {
        // Each call gives a new retained-component builder, all sharing this singleton.
        return new ActivityRetainedComponentBuilder(singletonComponent);
    }

    public static final class SwitchingProvider<T> implements xa.a_2<T> {
        public final SingletonComponentImpl singletonComponent;

        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Builds the binding for the given id; an unknown id throws AssertionError.
            switch (id) {
                case 0:
                    return (T) c8.a_2.a;

                case 1: {
                    // The rating prompt waits for at least one day since install and three
                    // launches, and after a reminder waits three more days.
                    AppRate rate = AppRate.with(ka.b_2.a(singletonComponent.applicationModule)).setInstallDays(1).setLaunchTimes(3)
                            .setRemindInterval(3);
                    return (T) rate;
                }

                case 2: {
                    // Mode 0 is Context.MODE_PRIVATE; the file name must stay the same or
                    // previously stored settings are no longer found.
                    SharedPreferences sharedPreferences = ka.b_2.a(singletonComponent.applicationModule).getSharedPreferences("zakowattPrefs", 0);
                    return (T) sharedPreferences;
                }

                case 3:
                    // The library's default sign-in options, asking also for an ID token for the
                    // server client id and for the e-mail address.
                    return (T) new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();

                case 4:
                    return (T) new PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(2).setEnablePlaceholders(false)
                            .setInitialLoadSizeHint(60).build();

                case 5:
                    // Pattern "s" prints only the seconds without padding, so a time of 10:04:07
                    // gives "7"; the locale is fixed when the formatter is built.
                    return (T) new SimpleDateFormat("s", Locale.getDefault());

                case 6:
                    return (T) new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build();

                case 7: {
                    // Chain resolved on demand: repository needs the DAO, which needs the
                    // database.
                    QuestionDao dao = singletonComponent.daoProvider.get();
                    return (T) new QuestionRepository(dao);
                }

                case 8: {
                    ZakoWattDatabase database = singletonComponent.databaseProvider.get();
                    QuestionDao dao = database.questionDao();
                    // A null DAO fails here with NullPointerException instead of at the first
                    // query.
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) dao;
                }

                case 9: {
                    Context context = ka.b_2.a(singletonComponent.applicationModule);
                    return (T) Room.databaseBuilder(context, ZakoWattDatabase.class, "zakowatt_database").build();
                }

                default:
                    throw new AssertionError(id);
            }

        }
    }
}
