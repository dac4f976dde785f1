/*
 * Builds one dependency per call for a dependency-injection container, choosing the recipe by the
 * integer given to the constructor. Each call gets a receiver, which is the scope in all but one
 * case. It asks that scope for the collaborators it needs with `scope.get`, passing a class
 * reference and sometimes a qualifier, then constructs and returns the result. Kinds depend on
 * each other only through the scope: the repository, query and store kinds ask it for a `Db`, and
 * the user-agent kind asks it for a `PackageVersion`. The database recipe is by far the longest,
 * because it assembles and validates the whole database configuration inline. Any throwable from
 * any branch, checked or not, leaves `create` unchanged through `rethrow`.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import com.gartebex.radiomg.MainActivity;
import com.gartebex.radiomg.db.Db;
import com.gartebex.radiomg.somafm.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * One class serves every provider, so each registered binding holds its own instance with its own
 * `kind`. `create` is the only entry point.
 */
public final class ProviderFactory implements BinaryFunction {
    /**
     * Chooses the branch in `create`. The values 0 through 28 have their own cases, and any other
     * value falls to the default branch. It is final, so one instance always builds the same kind
     * of object.
     */
    public final int kind;

    /**
     * Only stores the selector. No dependency is resolved until `create` runs.
     */
    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The `key` argument is never read by any branch. In every case except 5, the receiver must be
     * a `DiScope`, otherwise the cast fails and the `ClassCastException` is rethrown as is.
     */
    @Override
    public final Object create(Object receiver, Object key) {
        try {
            switch (kind) {
                case 0 -> {
                    DiScope scope = (DiScope) receiver;
                    AppHolder holder = (AppHolder) scope.get(ClassRefs.of(AppHolder.class), null, null);
                    // Kinds 0 and 1 both resolve the same `AppHolder`. Kind 0 asks it to provide a
                    // value through `provideObject`, while kind 1 returns its `sharedObject` field
                    // directly.
                    return holder.provideObject();
                }
                case 1 -> {
                    DiScope scope = (DiScope) receiver;
                    AppHolder holder = (AppHolder) scope.get(ClassRefs.of(AppHolder.class), null, null);
                    return holder.sharedObject;
                }
                case 2 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = ((AppHolder) scope.get(ClassRefs.of(AppHolder.class), null, null)).getApplicationContext();
                    // `requireNonNull` throws before anything is registered, so a missing
                    // application context never leaves a half-built reference in the registry.
                    ApplicationRef applicationRef = new ApplicationRef(Objects.requireNonNull(context));
                    Registry registry = (Registry) scope.get(ClassRefs.of(Registry.class), null, null);
                    // Registration happens before the return, so the registry already holds the
                    // reference by the time the scope hands it out.
                    registry.register(applicationRef);
                    return applicationRef;
                }
                case 3 -> {
                    DiScope scope = (DiScope) receiver;
                    AppHolder holder = (AppHolder) scope.get(ClassRefs.of(AppHolder.class), null, null);
                    Context applicationContext = holder.getApplicationContext();
                    // Calling `getClass` here works as a null check: a null application context
                    // throws `NullPointerException` at this point instead of inside the
                    // `MediaRouteState` constructor.
                    applicationContext.getClass();
                    SettingsStore settingsStore = (SettingsStore) scope.get(ClassRefs.of(SettingsStore.class), null, null);
                    // The `ApplicationRef` comes from the scope. When the scope builds it with
                    // kind 2, it has already been registered by that branch.
                    ApplicationRef applicationRef = (ApplicationRef) scope.get(ClassRefs.of(ApplicationRef.class), null, null);
                    MediaRouteState routeState = new MediaRouteState(applicationContext, settingsStore, applicationRef);
                    Registry registry = (Registry) scope.get(ClassRefs.of(Registry.class), null, null);
                    registry.register(routeState);
                    return routeState;
                }
                case 4 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    StationSynchronizer synchronizer = (StationSynchronizer) scope.get(ClassRefs.of(StationSynchronizer.class), null, null);
                    // A new binding is built on every call from whatever `Context` and
                    // `StationSynchronizer` the scope supplies.
                    return new ContextBinding(context, synchronizer);
                }
                case 5 -> {
                    ComposeContext composer = (ComposeContext) receiver;
                    // This is the only branch whose receiver is not a scope but a compose context.
                    // It runs the launcher content with the flags from `changedFlags(1)` and
                    // returns the unit result instead of an object.
                    Launcher.content(BitUtils.changedFlags(1), composer);
                    return UnitResult.INSTANCE;
                }
                case 6 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    Intent intent = new Intent(context, MainActivity.class);
                    // The same unqualified `Context` is requested twice, once for the intent
                    // target and once as the context that owns the pending intent.
                    Context activityContext = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    // Request code 0 with `FLAG_IMMUTABLE` yields a pending intent that opens
                    // `MainActivity`. Android requires an explicit mutability flag for apps
                    // targeting API 31 and above.
                    PendingIntent pendingIntent = PendingIntent.getActivity(activityContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    return pendingIntent;
                }
                case 7 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    // The builder comes from the scope's `Context`. Its `extras` field is cast to
                    // a `CacheStore`, and options are written straight into that store's `values`
                    // map.
                    DatabaseBuilder builder = new DatabaseBuilder(context);
                    CacheKey defaultKey = SimpleCacheKeyFactory.DEFAULT_KEY;
                    CacheKey transitionKey = DefaultKeyB.TRANSITION_FACTORY;
                    // The factory is built with 200 and stored under the transition-factory key.
                    // The boolean option is then stored as false. Later puts with the same key
                    // would replace these entries.
                    CrossFadeFactory crossFade = new CrossFadeFactory(200);
                    CacheStore store = (CacheStore) builder.extras;
                    CacheKey transitionFactoryKey = DefaultKeyB.TRANSITION_FACTORY;
                    store.values.put(transitionFactoryKey, crossFade);
                    CacheKey flagKey = DefaultKeyB.BOOLEAN_OPTION;
                    Boolean disabled = Boolean.FALSE;
                    store.values.put(flagKey, disabled);
                    // Of the five component lists, only `tracers` receives an entry. The other
                    // four are passed on empty.
                    ArrayList first = new ArrayList<>();
                    ArrayList second = new ArrayList<>();
                    ArrayList third = new ArrayList<>();
                    ArrayList fourth = new ArrayList<>();
                    ArrayList tracers = new ArrayList<>();
                    // The tracer depends on the API level. Devices below Android 9 (API 28) get
                    // `FallbackTracer`, and all others get `DefaultTracer`. Each is wrapped in a
                    // `Callback` with 0.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        FallbackTracer fallbackTracer = new FallbackTracer();
                        Callback callback = new Callback(fallbackTracer, 0);
                        tracers.add(callback);
                    } else {
                        DefaultTracer defaultTracer = new DefaultTracer();
                        Callback callback = new Callback(defaultTracer, 0);
                        tracers.add(callback);
                    }
                    // All five lists go through `Collections2.immutableCopy` before the `Holder`
                    // is built, so the holder is handed the results of that call, not the local
                    // lists.
                    List firstCopy = Collections2.immutableCopy(first);
                    List secondCopy = Collections2.immutableCopy(second);
                    List thirdCopy = Collections2.immutableCopy(third);
                    List fourthCopy = Collections2.immutableCopy(fourth);
                    List tracersCopy = Collections2.immutableCopy(tracers);
                    Holder components = new Holder(firstCopy, secondCopy, thirdCopy, fourthCopy, tracersCopy);
                    builder.components = components;
                    // The defaults are rewritten three times. Each `Config.copy` starts from the
                    // previous result, so the order matters, and only the last config stays on the
                    // builder when `build` runs.
                    Config firstConfig = Config.copy((Config) builder.defaults, null, 16351);
                    builder.defaults = firstConfig;
                    Config secondConfig = Config.copy(firstConfig, null, 16367);
                    builder.defaults = secondConfig;
                    Config thirdConfig = Config.copy(secondConfig, null, 16319);
                    builder.defaults = thirdConfig;
                    return builder.build();
                }
                case 8 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    // The database name is the absolute path of a file called "db" in the
                    // application's database directory. That path is what the checks below
                    // validate and what goes into the config.
                    File databaseFile = context.getApplicationContext().getDatabasePath("db");
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    String path = databaseFile.getAbsolutePath();
                    path.getClass();
                    // Two names are rejected, each reported through the logger followed by a null
                    // return: a blank path and the special name ":memory:".
                    if (Strings.isBlank(path)) {
                        Logger.reportArgument("Cannot build a database with empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().");
                        return null;
                    }
                    if (path.equals(":memory:")) {
                        Logger.reportArgument("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().");
                        return null;
                    }
                    Spec dbClass = ClassRefs.of(Db.class);
                    ArrayList callbacks = new ArrayList<>();
                    ArrayList typeConverters = new ArrayList<>();
                    Matrix2 migrationContainer = new Matrix2(14, (byte) 0);
                    Set fallbackVersions = new LinkedHashSet<>();
                    LinkedHashSet migrationVersions = new LinkedHashSet<>();
                    ArrayList autoMigrationSpecs = new ArrayList<>();
                    Empty interceptorKey = Empty.KEY;
                    // `Arrays.copyOf` takes the first nine migrations. If `MIGRATIONS` held fewer,
                    // the padding would be null, and reading `startVersion` below would throw.
                    Step[] migrations = Arrays.copyOf(Collections2.MIGRATIONS, 9);
                    // Every start and end version goes into one ordered set, so duplicates
                    // collapse. For example, migrations 1→2 and 2→3 yield the set {1, 2, 3}.
                    for (Step migration : migrations) {
                        migrationVersions.add(migration.startVersion);
                        migrationVersions.add(migration.endVersion);
                    }
                    Step[] migrationsCopy = Arrays.copyOf(migrations, migrations.length);
                    // Each migration is also registered in the container. The copy holds the same
                    // `Step` objects as the original array.
                    for (Step migration : migrationsCopy) {
                        migrationContainer.addMigration(migration);
                    }
                    Options2 options = new Options2(1);
                    BaseDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
                    Context2 queryContext = IoDispatcher.INSTANCE;
                    queryContext.getClass();
                    // The query context must hold an element under the interceptor key. Without
                    // one, the error is reported and no database is built. The same element is
                    // read again later to pick the executor.
                    if (queryContext.get(interceptorKey) == null) {
                        Logger.reportArgument("It is required that the coroutine context contain a dispatcher.");
                        return null;
                    }
                    // a migration version may not also be a fallback version
                    for (Object version : migrationVersions) {
                        int intValue = ((Number) version).intValue();
                        if (fallbackVersions.contains(intValue)) {
                            Logger.reportState(FloatMath.concat("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: ", intValue));
                            return null;
                        }
                    }
                    // The `instanceof` test also covers a null service, which leaves
                    // `activityManager` null.
                    Object systemService = applicationContext.getSystemService("activity");
                    Tap driverSource = null;
                    ActivityManager activityManager;
                    if (systemService instanceof ActivityManager) {
                        activityManager = (ActivityManager) systemService;
                    } else {
                        activityManager = null;
                    }
                    JournalMode journalMode;
                    // Write-ahead logging is used only when the activity manager is available and
                    // the device is not low on RAM. In every other case the journal mode is
                    // TRUNCATE.
                    if (activityManager != null && !activityManager.isLowRamDevice()) {
                        journalMode = JournalMode.WRITE_AHEAD_LOGGING;
                    } else {
                        journalMode = JournalMode.TRUNCATE;
                    }
                    QueryExecutor ioExecutor = Executors2.IO_EXECUTOR;
                    // The same IO executor is passed in both executor positions. The migration
                    // container, the empty callback and converter lists, and the fallback set
                    // built above are all carried into the config, which later steps read back.
                    DatabaseConfig config = new DatabaseConfig(applicationContext, path, null, migrationContainer, callbacks, false, journalMode, ioExecutor,
                            ioExecutor, null, true, false, fallbackVersions, null, null, null, typeConverters, autoMigrationSpecs, false, options, queryContext);
                    // The generated implementation is looked up first by `Db.class`, then by the
                    // Java class behind the `Spec`. A result that is still null fails at the
                    // `getClass` check that follows.
                    DatabaseImpl database = (DatabaseImpl) CollectionsUtil.findGeneratedImpl(Db.class);
                    if (database == null) {
                        database = (DatabaseImpl) CollectionsUtil.findGeneratedImpl(ClassMapping.javaClassOf(dbClass));
                    }
                    database.getClass();
                    // The database is marked configured before its connection manager and tracker
                    // are created.
                    database.configured = true;
                    ResultHandler openDelegate;
                    // A `ConnectionException` from `createOpenDelegate` is handled the same way as
                    // a null delegate.
                    try {
                        openDelegate = database.createOpenDelegate();
                        openDelegate.getClass();
                    } catch (ConnectionException e) {
                        openDelegate = null;
                    }
                    if (openDelegate == null) {
                        DatabaseCallback callback = new DatabaseCallback(database);
                        FunctionRef transactionRef = new FunctionRef(2, database, TransactionHelper.class, "compatTransactionCoroutineExecute",
                                "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                1, 0, 2);
                        new ConnectionManager(config, callback, transactionRef);
                        throw null;
                    }
                    FunctionRef transactionRef = new FunctionRef(2, database, TransactionHelper.class, "compatTransactionCoroutineExecute",
                            "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            1, 0, 3);
                    // The connection manager is built from the config, the open delegate and a
                    // reference to the static transaction helper. The tracker is created after it
                    // is assigned, so creating the tracker can rely on the manager being there.
                    database.connectionManager = new ConnectionManager(config, openDelegate, transactionRef);
                    database.tracker = database.createTracker();

                    // match each required auto migration spec with a provided instance
                    LinkedHashMap autoMigrationSpecMap = new LinkedHashMap<>();
                    // For each required spec class, the provided list is scanned from last to
                    // first, so the last matching instance wins. For example, with provided [a1,
                    // a2] both matching, index 1 is chosen. That index is marked as used.
                    Set requiredSpecs = database.requiredAutoMigrationSpecs();
                    List providedSpecs = config.autoMigrationSpecs;
                    int providedCount = providedSpecs.size();
                    boolean[] usedSpecs = new boolean[providedCount];
                    for (Spec specClass : (Set<Spec>) requiredSpecs) {
                        int index = providedSpecs.size() - 1;
                        while (index >= 0 && !specClass.isInstance(providedSpecs.get(index))) {
                            index--;
                        }
                        if (index >= 0) {
                            usedSpecs[index] = true;
                            autoMigrationSpecMap.put(specClass, providedSpecs.get(index));
                            continue;
                        }
                        // The first required spec with no matching instance is reported by its
                        // qualified name, and null is returned.
                        Messages.reportMissing(specClass.qualifiedName(), ") is missing in the database configuration.",
                                "A required auto migration spec (");
                        return null;
                    }
                    // Every provided spec must have been used by some required class. A leftover
                    // one is reported and stops the build with null.
                    for (int index = providedSpecs.size() - 1; index >= 0; index--) {
                        if (index >= providedCount || !usedSpecs[index]) {
                            Logger.reportArgument("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                            return null;
                        }
                    }
                    // Auto migrations are added only when no migration is already registered for
                    // the same start and end pair. For example, if 3→4 exists in the container, a
                    // generated 3→4 is skipped, while 4→5 is added.
                    for (Step migration : (List<Step>) database.autoMigrations(autoMigrationSpecMap)) {
                        int startVersion = migration.startVersion;
                        int endVersion = migration.endVersion;
                        Matrix2 container = config.migrationContainer;
                        LinkedHashMap byStartVersion = (LinkedHashMap) container.migrations;
                        boolean containsKey;
                        if (byStartVersion.containsKey(startVersion)) {
                            Map targets = (Map) byStartVersion.get(startVersion);
                            // A start version mapped to null is treated as having no targets, so
                            // the end-version lookup returns false.
                            if (targets == null) {
                                targets = Functional.EMPTY_MAP;
                            }
                            containsKey = targets.containsKey(endVersion);
                        } else {
                            containsKey = false;
                        }
                        if (!containsKey) {
                            container.addMigration(migration);
                        }
                    }

                    // match each required type converter with a provided instance
                    LinkedHashMap requiredConverters = database.requiredTypeConverters();
                    List providedConverters = config.typeConverters;
                    boolean[] usedConverters = new boolean[providedConverters.size()];
                    // Each owner class lists the converter classes it needs. Each one is matched
                    // like the specs, scanning from the end so the last instance of that class
                    // wins.
                    for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                        Spec ownerClass = (Spec) entry.getKey();
                        for (Spec converterClass : (List<Spec>) entry.getValue()) {
                            int index = providedConverters.size() - 1;
                            while (index >= 0 && !converterClass.isInstance(providedConverters.get(index))) {
                                index--;
                            }
                            if (index >= 0) {
                                usedConverters[index] = true;
                                Object converter = providedConverters.get(index);
                                converterClass.getClass();
                                converter.getClass();
                                // The chosen instance is stored in the database's own converter
                                // map, keyed by the converter class rather than by the owner.
                                database.typeConverters.put(converterClass, converter);
                                continue;
                            }
                            // The first missing converter is reported with both its name and the
                            // owner's name, and null is returned.
                            MessageJoiner.report("A required type converter (", converterClass.qualifiedName(), ") for ", ownerClass.qualifiedName(),
                                    " is missing in the database configuration.");
                            return null;
                        }
                    }
                    // Unlike unused specs, an unused converter throws `IllegalArgumentException`,
                    // naming the converter in the message.
                    for (int index = providedConverters.size() - 1; index >= 0; index--) {
                        if (!usedConverters[index]) {
                            String message = "Unexpected type converter " + providedConverters.get(index)
                                    + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.";
                            throw new IllegalArgumentException(message);
                        }
                    }

                    // This reads the interceptor element that the earlier check found, now used as
                    // the dispatcher.
                    Element interceptor = queryContext.get(interceptorKey);
                    interceptor.getClass();
                    Context2 dispatcher = (Context2) interceptor;
                    Executable executorOwner;
                    // If the dispatcher exposes a non-null executor, that executor is used.
                    // Otherwise `ExecutorFactory` wraps the dispatcher so it can serve as an
                    // `Executor`.
                    if (dispatcher instanceof Executable) {
                        executorOwner = (Executable) dispatcher;
                    } else {
                        executorOwner = null;
                    }
                    Executor executor;
                    if (executorOwner == null || (executor = executorOwner.getExecutor()) == null) {
                        executor = new ExecutorFactory(0, dispatcher);
                    }
                    database.executorDispatcher = new ExecutorDispatcher(executor);
                    ParentJob parentJob = (ParentJob) queryContext.get(RestoredStateModule.KEY);
                    // The database scope combines the query context with a `ScopeHolder` that
                    // holds the parent job read from the context.
                    database.coroutineScope = CollectionsUtil.scopeOf(TransactionHelper.combine(queryContext, new ScopeHolder(parentJob)));
                    boolean compatibilityMode = database.inCompatibilityMode();
                    ContextScope databaseScope = database.coroutineScope;
                    CoroutineCtx transactionContext;
                    // In compatibility mode, the transaction context adds `dispatcher.limited(1)`
                    // to the scope's context. Otherwise it is the scope's context unchanged.
                    if (compatibilityMode) {
                        if (databaseScope == null) {
                            CharUtils.throwUninitialized("coroutineScope");
                            throw null;
                        }
                        transactionContext = databaseScope.context.plus(dispatcher.limited(1));
                    } else {
                        if (databaseScope == null) {
                            CharUtils.throwUninitialized("coroutineScope");
                            throw null;
                        }
                        transactionContext = databaseScope.context;
                    }
                    database.transactionContext = transactionContext;

                    // The connection manager is read back and checked because the field can in
                    // principle be null. It was assigned above in this branch.
                    ConnectionManager manager = database.connectionManager;
                    if (manager == null) {
                        CharUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    // unwrap the connection source down to its holder, if any
                    Tap holderSource = (Tap) manager.source;
                    while (holderSource != null && !(holderSource instanceof AbstractHolder)) {
                        if (holderSource instanceof Wrapper) {
                            holderSource = ((Wrapper) holderSource).delegate();
                        } else {
                            holderSource = null;
                        }
                    }
                    AbstractHolder holder = (AbstractHolder) holderSource;
                    ConnectionManager secondManager = database.connectionManager;
                    if (secondManager == null) {
                        CharUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    // A second walk over the same chain stops at the first `DriverHolder`, or at
                    // the first link that is neither a `DriverHolder` nor a wrapper.
                    Tap source = (Tap) secondManager.source;
                    while (source != null) {
                        if (source instanceof DriverHolder) {
                            driverSource = source;
                            break;
                        }
                        if (!(source instanceof Wrapper)) {
                            break;
                        }
                        source = ((Wrapper) source).delegate();
                    }
                    DriverHolder driverHolder = (DriverHolder) driverSource;
                    // The configured implementation is returned as the `Db` that the repository,
                    // query and store kinds request from the scope.
                    return (Db) database;
                }
                case 9 -> {
                    DiScope scope = (DiScope) receiver;
                    Repository repository = (Repository) scope.get(ClassRefs.of(Repository.class), null, null);
                    LibraryQueries libraryQueries = (LibraryQueries) scope.get(ClassRefs.of(LibraryQueries.class), null, null);
                    Provider provider = new Provider(scope, 0);
                    BaseDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
                    IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                    // Each call creates a fresh coroutine scope for the browser, together with the
                    // IO dispatcher and a `Provider` bound to this scope.
                    ContextScope newScope = CollectionsUtil.newScope();
                    return new MediaBrowser(repository, libraryQueries, provider, ioDispatcher, newScope);
                }
                case 10 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    PackageManager packageManager = context.getPackageManager();
                    String feature = "android.hardware.wifi";
                    // On devices without the Wi-Fi feature this kind returns null, and `Network`
                    // is never resolved in that case.
                    if (packageManager.hasSystemFeature(feature)) {
                        Network network = (Network) scope.get(ClassRefs.of(Network.class), null, null);
                        return new WifiProvider(network);
                    } else {
                        return null;
                    }
                }
                case 11 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    Context applicationContext = context.getApplicationContext();
                    // The `getClass` call throws right away if the application context is null, so
                    // null is never returned.
                    applicationContext.getClass();
                    return applicationContext;
                }
                case 12 -> {
                    DiScope scope = (DiScope) receiver;
                    // This resolves the `Context` registered under the `SystemKeys.CONTEXT`
                    // qualifier, not the unqualified one used elsewhere.
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, SystemKeys.CONTEXT);
                    String packageName = context.getPackageName();
                    packageName.getClass();
                    return packageName;
                }
                case 13 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, SystemKeys.CONTEXT);
                    String packageName = (String) scope.get(ClassRefs.of(String.class), null, SystemKeys.STRING);
                    PackageManager packageManager = context.getPackageManager();
                    // With flags 0, `getPackageInfo` throws the checked `NameNotFoundException`
                    // for an unknown package. That exception is rethrown unchanged by the catch at
                    // the end of `create`.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    packageInfo.getClass();
                    return packageInfo;
                }
                case 14 -> {
                    DiScope scope = (DiScope) receiver;
                    PackageInfo packageInfo = (PackageInfo) scope.get(ClassRefs.of(PackageInfo.class), null, null);
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    Object label = packageManager.getApplicationLabel(applicationInfo);
                    String appLabel = label.toString();
                    String s = packageInfo.versionName;
                    // A missing version name becomes the empty string, so `PackageVersion` never
                    // receives null.
                    if (s == null) {
                        s = "";
                    }
                    String versionName = s;
                    // From API 28 onward the long version code is used. Older devices fall back to
                    // the int `versionCode`, widened to long.
                    long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageCompat.longVersionCode(packageInfo) : packageInfo.versionCode;
                    return new PackageVersion(versionCode, appLabel, versionName);
                }
                case 15 -> {
                    DiScope scope = (DiScope) receiver;
                    String packageName = (String) scope.get(ClassRefs.of(String.class), null, SystemKeys.STRING);
                    long versionCode = ((PackageVersion) scope.get(ClassRefs.of(PackageVersion.class), null, null)).versionCode;
                    String property = System.getProperty("http.agent");
                    // The agent is "package/versionCode", followed by the system `http.agent` when
                    // that is present and not blank. For example, "a.b" with 42 and "Agent/1"
                    // gives "a.b/42 Agent/1". An absent agent gives just "a.b/42".
                    String appAgent = packageName + "/" + versionCode;
                    String s = (property == null || Strings.isBlank(property)) ? null : property;
                    String separator = " ";
                    return Joiner.joinToString(ListUtils.nonNulls(new String[]{appAgent, s}), separator, null, null, null, 62);
                }
                case 16 -> {
                    return NoOp.INSTANCE;
                }
                case 17 -> {
                    // This returns a drawable resource id, not an object built from the scope.
                    return R.drawable.ic_notification;
                }
                case 18 -> {
                    DiScope scope = (DiScope) receiver;
                    String value = (String) scope.get(ClassRefs.of(String.class), null, SystemKeys.STRING_ALT);
                    // The new `Network` reuses the base client's processing scope and debug flag.
                    // Its request defaults are copied from the base, then extended with the three
                    // installed blocks.
                    Network base = HttpClientFactory.create();
                    ProcessingScope processingScope = base.scope;
                    RequestBuilder request = new RequestBuilder();
                    request.copyFrom(base.defaults);
                    request.install(Priorities.HIGH, new DefaultConfigBlock(20));
                    request.install(Tags.TAG, new DefaultConfigBlock(19));
                    // The string resolved under `STRING_ALT` is handed to the `XSRFQuery`
                    // installed under the filter key.
                    request.install(Filters.FILTER, new XSRFQuery(value, 8));
                    boolean debug = base.debug;
                    return new Network(processingScope, request, debug);
                }
                case 19 -> {
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    Object service = context.getSystemService("connectivity");
                    // A null connectivity service throws here instead of being returned.
                    service.getClass();
                    return (ConnectivityManager) service;
                }
                case 20 -> {
                    DiScope scope = (DiScope) receiver;
                    Db db = (Db) scope.get(ClassRefs.of(Db.class), null, null);
                    // Kinds 20 and 22 to 24 each wrap the scope's `Db` in a new object on every
                    // call.
                    return new Repository(db);
                }
                case 21 -> {
                    DiScope scope = (DiScope) receiver;
                    ConnectivityManager connectivityManager = (ConnectivityManager) scope.get(ClassRefs.of(ConnectivityManager.class), null, null);
                    return new NetworkState(connectivityManager);
                }
                case 22 -> {
                    DiScope scope = (DiScope) receiver;
                    Db db = (Db) scope.get(ClassRefs.of(Db.class), null, null);
                    return new LibraryQueries(db);
                }
                case 23 -> {
                    DiScope scope = (DiScope) receiver;
                    Db db = (Db) scope.get(ClassRefs.of(Db.class), null, null);
                    return new Cursor(db);
                }
                case 24 -> {
                    DiScope scope = (DiScope) receiver;
                    Db db = (Db) scope.get(ClassRefs.of(Db.class), null, null);
                    return new Query(db);
                }
                case 25 -> {
                    DiScope scope = (DiScope) receiver;
                    LibraryQueries libraryQueries = (LibraryQueries) scope.get(ClassRefs.of(LibraryQueries.class), null, null);
                    Converter converter = (Converter) scope.get(ClassRefs.of(Converter.class), null, null);
                    return new Mapper(libraryQueries, converter);
                }
                case 26 -> {
                    DiScope scope = (DiScope) receiver;
                    Repository repository = (Repository) scope.get(ClassRefs.of(Repository.class), null, null);
                    // Kinds 26 and 28 build on the `Repository` that the scope supplies.
                    return new Sync(repository);
                }
                case 27 -> {
                    DiScope scope = (DiScope) receiver;
                    Network network = (Network) scope.get(ClassRefs.of(Network.class), null, null);
                    return new Stats(network);
                }
                case 28 -> {
                    DiScope scope = (DiScope) receiver;
                    Repository repository = (Repository) scope.get(ClassRefs.of(Repository.class), null, null);
                    return new Store(repository);
                }
                default -> {
                    // Every `kind` outside 0 to 28 lands here. `requireNonNull` rejects a null
                    // application context before the client is built.
                    DiScope scope = (DiScope) receiver;
                    Context context = (Context) scope.get(ClassRefs.of(Context.class), null, null);
                    Context applicationContext = context.getApplicationContext();
                    return new MediaServiceClient(Objects.requireNonNull(applicationContext));
                }
            }
        } catch (Throwable thrown) {
            // Every throwable leaves the method unchanged, so callers may see checked exceptions
            // that `create` does not declare.
            throw rethrow(thrown);
        }
    }

    /**
     * The byte argument is ignored. This constructor has the same effect as the one-argument form.
     */
    public ProviderFactory(int kind, byte ignored) {
        this.kind = kind;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is erased at runtime, so the original throwable is thrown as is. The
        // method never returns normally, and the `RuntimeException` return type only lets callers
        // write `throw rethrow(...)`.
        throw (T) thrown;
    }
}
