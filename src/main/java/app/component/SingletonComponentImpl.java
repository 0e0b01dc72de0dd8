package app.component;

import android.accounts.Account;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import data.question.QuestionDao;

import selvera.v_2;
import selvera.x_2;

import hotchemi.android.rate.AppRate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import p7.o0_2;
import p7.y_2;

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
    public xa.a_2<m2.d> audioAttributesProvider;
    public xa.a_2<SharedPreferences> sharedPreferencesProvider;
    public xa.a_2<QuestionDao> daoProvider;
    public xa.a_2<e1.i_2.b_2> retryPolicyProvider;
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
    public final Set<Boolean> b() {
        int ignored = y_2.w;
        return (Set<Boolean>) (Set) o0_2.D;
    }

    @Override
    public final ia.b_2 c() {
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
            boolean matches = true;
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

                case 3: {
                    // Starts from the library's default sign-in options and copies each field
                    // before changing the scopes.
                    GoogleSignInOptions options = GoogleSignInOptions.E;
                    new HashSet<>();
                    new HashMap<>();
                    Objects.requireNonNull(options, "null reference");
                    HashSet scopes = new HashSet<>(options.v);
                    boolean serverAuthCodeRequested = options.y;
                    boolean forceCodeForRefreshToken = options.z;
                    String serverClientId = options.A;
                    Account account = options.w;
                    String hostedDomain = options.B;
                    Map<Integer, p4.a_2> extensions = GoogleSignInOptions.a1(options.C);
                    String logSessionId = options.D;
                    e5.b_2.P("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
                    // The condition is false only when the defaults already carry a non-null
                    // server client id that differs from the one set below; the message names that
                    // conflict.
                    e5.b_2.F(serverClientId != null
                            && !serverClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                            ? false : matches, "two different server client ids provided");
                    // Scope F is always added, so the set is never empty and the check further
                    // down always adds G.
                    scopes.add(GoogleSignInOptions.F);
                    if (scopes.contains(GoogleSignInOptions.I)) {
                        Scope scope = GoogleSignInOptions.H;
                        if (scopes.contains(scope)) {
                            scopes.remove(scope);
                        }
                    }
                    if (account == null || !scopes.isEmpty()) {
                        scopes.add(GoogleSignInOptions.G);
                    }
                    // Account, hosted domain, extensions and session id carry over unchanged; the
                    // scope list and server client id come from above.
                    return (T) new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken,
                            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId);
                }

                case 4:
                    return (T) new e1.i_2.b_2(20, 2, false, 60);

                case 5:
                    // Pattern "s" prints only the seconds without padding, so a time of 10:04:07
                    // gives "7"; the locale is fixed when the formatter is built.
                    return (T) new SimpleDateFormat("s", Locale.getDefault());

                case 6:
                    return (T) new m2.d(2, 0, 1, 1, 0);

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
                    g1.s_2.b_2 migrationContainer = new g1.s_2.b_2();
                    // No manual migrations are registered, so the container starts out empty.
                    h1.b_2[] migrations = new h1.b_2[0];
                    new HashSet<>();
                    migrationContainer.a(migrations);
                    Executor ioExecutor = j.a_2.z;
                    k1.c_2 openHelperFactory = new k1.c_2();
                    ActivityManager activityManager;
                    g1.i_2 configuration;
                    // journal mode 3 (write-ahead logging) unless the device is low on RAM, then 2
                    configuration = new g1.i_2(context, "zakowatt_database", openHelperFactory, migrationContainer,
                            (activityManager = (ActivityManager) context.getSystemService("activity")) != null
                            && !activityManager.isLowRamDevice() ? 3 : 2, ioExecutor, ioExecutor);
                    // locate the generated "_Impl" class of the database
                    String packageName = ZakoWattDatabase.class.getPackage().getName();
                    String canonicalName = ZakoWattDatabase.class.getCanonicalName();
                    // Example: ZakoWattDatabase in package xyz.valnelix.zakowatt.data.local
                    // gives ZakoWattDatabase_Impl; a nested Outer.Db would give Outer_Db_Impl.
                    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                            .replace('.', '_') + "_Impl";
                    Object instance;
                    try {
                        // Loaded and initialized through the database's own class loader; every
                        // reflective failure becomes a RuntimeException naming the database class.
                        instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                                ZakoWattDatabase.class.getClassLoader()).newInstance();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(aa.b_2.k("cannot find implementation for ")
                                .append(ZakoWattDatabase.class.getCanonicalName()).append(". ").append(implName)
                                .append(" does not exist").toString());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(aa.b_2.k("Cannot access the constructor")
                                .append(ZakoWattDatabase.class.getCanonicalName()).toString());
                    } catch (InstantiationException e) {
                        throw new RuntimeException(aa.b_2.k("Failed to create an instance of ")
                                .append(ZakoWattDatabase.class.getCanonicalName()).toString());
                    }
                    g1.s_2 database = (g1.s_2) instance;
                    // Has to be set before the helper lookups and the write-ahead flag below,
                    // which all use it.
                    database.d_3 = database.d(configuration);
                    // Each spec class the instance requires must match a configured spec, scanning
                    // from the last index so the latest match wins; no match throws
                    // IllegalArgumentException.
                    Set requiredSpecs = database.f();
                    BitSet usedSpecs = new BitSet();
                    Iterator iterator = requiredSpecs.iterator();
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        int found = -1;
                        if (!hasNext) {
                            break;
                        }
                        Class specClass = (Class) iterator.next();
                        for (int index = configuration.f.size() - 1; index >= 0; index--) {
                            if (specClass.isAssignableFrom(configuration.f.get(index).getClass())) {
                                usedSpecs.set(index);
                                found = index;
                                break;
                            }
                        }
                        if (found < 0) {
                            throw new IllegalArgumentException(aa.b_2.k("A required auto migration spec (")
                                    .append(specClass.getCanonicalName())
                                    .append(") is missing in the database configuration.").toString());
                        }
                        database.h.put(specClass, (h1.a_2) configuration.f.get(found));
                    }
                    // Reverse check: any configured spec that no requirement used also throws, so
                    // the configured list must match the requirements exactly.
                    for (int index = configuration.f.size() - 1; index >= 0; index--) {
                        if (!usedSpecs.get(index)) {
                            throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        }
                    }
                    for (h1.b_2 migration : (List<h1.b_2>) database.e()) {
                        Map existing = Collections.unmodifiableMap(configuration.d.a);
                        Objects.requireNonNull(migration);
                        if (!existing.containsKey(0)) {
                            configuration.d.a(migration);
                        }
                    }
                    v_2 copyHelper = database.m(v_2.class, database.d_3);
                    if (copyHelper != null) {
                        copyHelper.A = configuration;
                    }
                    if ((g1.c_2) database.m(g1.c_2.class, database.d_3) != null) {
                        Objects.requireNonNull(database.e);
                        throw null;
                    }
                    // Taken from the same mode value passed into configuration, so the open flag
                    // and the configuration always agree.
                    boolean writeAheadLogging = configuration.g == 3;
                    database.d_3.setWriteAheadLoggingEnabled(writeAheadLogging);
                    database.g = null;
                    database.b = configuration.h;
                    database.c = new x_2(configuration.i);
                    database.f = false;
                    // Matched like the specs: each converter class a key requires is searched from
                    // the last configured converter backwards, and a miss throws naming both the
                    // converter and the key.
                    Map requiredConverters = database.g();
                    BitSet usedConverters = new BitSet();
                    for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                        Class key = (Class) entry.getKey();
                        for (Class converterClass : (List<Class>) entry.getValue()) {
                            int index = configuration.e.size() - 1;
                            while (true) {
                                if (index < 0) {
                                    index = -1;
                                    break;
                                }
                                if (converterClass.isAssignableFrom(configuration.e.get(index).getClass())) {
                                    usedConverters.set(index);
                                    break;
                                }
                                index--;
                            }
                            if (index < 0) {
                                throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                        + key.getCanonicalName() + " is missing in the database configuration.");
                            }
                            database.l.put(converterClass, configuration.e.get(index));
                        }
                    }
                    // Any configured converter left unused throws, so an extra converter fails at
                    // build time; with no requirements and no converters both checks pass.
                    for (int index = configuration.e.size() - 1; index >= 0; index--) {
                        if (!usedConverters.get(index)) {
                            Object converter = configuration.e.get(index);
                            throw new IllegalArgumentException("Unexpected type converter " + converter
                                    + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                        }
                    }
                    return (T) database;
                }

                default:
                    throw new AssertionError(id);
            }

        }
    }
}
