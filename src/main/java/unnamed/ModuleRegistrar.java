/*
 * Bundles many unrelated one-argument functions into one class, and id picks the body that invoke
 * runs. Some bodies fill a module builder with dependency definitions. These are activity-scoped
 * ones tied to MainActivity, and root singletons for settings, storage, station and playlist
 * handling, images, playback, networking and app metadata. Other bodies are small converters and
 * predicates, drawing tweaks, handler installers, a database query, and lookups through the
 * Android context or the view tree. Each case casts its argument to the type it expects, so
 * passing anything else throws ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewParent;

import com.gartebex.radiomg.MainActivity;
import com.gartebex.radiomg.db.Db;
import com.gartebex.radiomg.somafm.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ModuleRegistrar implements Function {
    /**
     * Set once at construction. Ids 0 to 27 each have their own case, and any other value runs the
     * default case.
     */
    public final int id;

    public ModuleRegistrar(int i) {
        this.id = i;
    }

    @Override // unnamed.Function
    public final Object invoke(Object obj) {
        // Any Throwable raised in a case, checked or not, reaches the catch below and is rethrown
        // unchanged.
        try {
            switch (this.id) {
                case 0:
                    ScopeBuilder scopeBuilder = (ScopeBuilder) obj;
                    // Only reads the default config; the builder and the value are left unused.
                    Config config = ConfigDefaults.DEFAULT;
                    return Unit.INSTANCE;
                case 1:
                    ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
                    // All six definitions in this case share the MainActivity qualifier, which
                    // ties them to one scope keyed by that activity.
                    TypeQualifier activityScope = new TypeQualifier(TypeKeys.of(MainActivity.class));
                    DefinitionKind scoped = DefinitionKind.Scoped;
                    moduleBuilder.register(new ScopedInstance(new Definition(activityScope, TypeKeys.of(ActivityService.class), null, new ProviderBlock(0, (byte) 0), scoped)));
                    moduleBuilder.register(new ScopedInstance(new Definition(activityScope, TypeKeys.of(ActivityConnection.class), null, new ProviderBlock(1, (byte) 0), scoped)));
                    moduleBuilder.register(new ScopedInstance(new Definition(activityScope, TypeKeys.of(ActivityController.class), null, new ProviderBlock(2, (byte) 0), scoped)));
                    moduleBuilder.register(new ScopedInstance(new Definition(activityScope, TypeKeys.of(ActivityBinder.class), null, new ProviderBlock(3, (byte) 0), scoped)));
                    moduleBuilder.register(new ScopedInstance(new Definition(activityScope, TypeKeys.of(ActivityNavigator.class), null, new ProviderBlock(4, (byte) 0), scoped)));
                    moduleBuilder.register(new FactoryInstance(new Definition(activityScope, TypeKeys.of(ActivityViewModel.class), null, new FactoryProviderBlock(1), DefinitionKind.Factory)));
                    moduleBuilder.scopes.add(activityScope);
                    return Unit.INSTANCE;
                case 2:
                    // Halves the input, so 12.0 becomes 6.0.
                    return Float.valueOf(((Float) obj).floatValue() / 2.0f);
                case 3:
                    FilterItem filterItem = (FilterItem) obj;
                    // Accepts every filter item.
                    return Boolean.TRUE;
                case 4:
                    Integer num = (Integer) obj;
                    num.intValue();
                    // The integer is unboxed but ignored, so the result is NaN for every input.
                    return Float.valueOf(Float.NaN);
                case 5:
                    return Boolean.TRUE;
                case 6:
                    Candidate candidate = (Candidate) obj;
                    // True for every candidate except Pending ones.
                    return !(candidate instanceof Pending);
                case 7:
                    ModuleBuilder moduleBuilder2 = (ModuleBuilder) obj;
                    // Every definition in this case is placed under the root qualifier with the
                    // Singleton kind.
                    NamedQualifier root = RootScope.QUALIFIER;
                    DefinitionKind singleton = DefinitionKind.Singleton;
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(AppSettings.class), null, new ProviderBlock(16, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(Db.class), null, new ProviderBlock(8, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(StationRepository.class), null, new ProviderBlock(20, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(StationLoader.class), null, new ProviderBlock(22, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(StationSync.class), null, new ProviderBlock(23, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(StationSearch.class), null, new ProviderBlock(24, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(PlaylistRepository.class), null, new ProviderBlock(25, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(PlaylistLoader.class), null, new ProviderBlock(26, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(PlaylistParser.class), null, new ProviderBlock(28, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(RecentStations.class), null, new ProviderBlock(29, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(ImageLoader.class), null, new ProviderBlock(27, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(MediaPlayerHolder.class), null, new ServiceProviderBlock(0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(ResourceClient.class), null, new ServiceProviderBlock(1), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(PlaybackQueue.class), null, new ServiceProviderBlock(2), singleton)));
                    // The List definition is keyed by the raw List type with no qualifier.
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(List.class), null, new ServiceProviderBlock(3), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(HttpClientHolder.class), null, new ServiceProviderBlock(4), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(JsonCodec.class), null, new ServiceProviderBlock(5), singleton)));
                    NamedQualifier userAgent = Common.USER_AGENT;
                    // Three String definitions share one type: user agent, package name and
                    // version name. Their named qualifiers are what keep them apart.
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(String.class), userAgent, new ServiceProviderBlock(6), singleton)));
                    NamedQualifier sessionActivity = Common.SESSION_ACTIVITY;
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(PendingIntent.class), sessionActivity, new ProviderBlock(6, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(ImageCache.class), null, new ProviderBlock(7, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(MediaNotifier.class), null, new ProviderBlock(9, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(UpdateChecker.class), null, new ProviderBlock(10, (byte) 0), singleton)));
                    NamedQualifier appContext = Common.APP_CONTEXT;
                    // This Context is registered only under the APP_CONTEXT qualifier, so any
                    // lookup for it has to give that qualifier.
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(Context.class), appContext, new ProviderBlock(11, (byte) 0), singleton)));
                    NamedQualifier packageName = Common.PACKAGE_NAME;
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(String.class), packageName, new ProviderBlock(12, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(PackageInfo.class), null, new ProviderBlock(13, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(AppInfo.class), null, new ProviderBlock(14, (byte) 0), singleton)));
                    NamedQualifier versionName = Common.VERSION_NAME;
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(String.class), versionName, new ProviderBlock(15, (byte) 0), singleton)));
                    NamedQualifier versionCode = Common.VERSION_CODE;
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(Integer.class), versionCode, new ProviderBlock(17, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(LogWriter.class), null, new ProviderBlock(18, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(ConnectivityManager.class), null, new ProviderBlock(19, (byte) 0), singleton)));
                    moduleBuilder2.register(new SingleInstance(new Definition(root, TypeKeys.of(AppLifecycle.class), null, new ProviderBlock(21, (byte) 0), singleton)));
                    return Unit.INSTANCE;
                case 8:
                    CharSequence charSequence = (CharSequence) obj;
                    // Length of the sequence, so "hello" gives 5.
                    return Integer.valueOf(charSequence.length());
                case 9:
                    // Only a cast: the argument comes back unchanged, or ClassCastException is
                    // thrown if it is not Provided.
                    return (Provided) obj;
                case 10:
                    AnimationSpecBuilder builder = (AnimationSpecBuilder) obj;
                    // Takes the high 32 bits of the packed size. For 0x0000006400000032 the shift
                    // gives 100 and drops the low half, 0x32.
                    builder.set(AnimatedProperties.OFFSET, (int) (builder.target().packedSize() >> 32));
                    builder.set(AnimatedProperties.PROGRESS, 0.0f);
                    return Unit.INSTANCE;
                case 11:
                    Long l = (Long) obj;
                    long longValue = l.longValue();
                    // Returns the same value, unboxed and then reboxed.
                    return Long.valueOf(longValue);
                case 12:
                    TypeKey typeKey = (TypeKey) obj;
                    return TypeNames.fullName(typeKey);
                case 13:
                    ModuleContext moduleContext = (ModuleContext) obj;
                    // Installs one request hook and one response hook on the module context.
                    moduleContext.on(RequestHooks.ON_REQUEST, new RequestHandler(3, null));
                    moduleContext.on(ResponseHooks.ON_RESPONSE, new ResponseHandler(2, null, 0));
                    return Unit.INSTANCE;
                case 14:
                    Releasable releasable = (Releasable) obj;
                    releasable.release();
                    // release is called once for each invoke of this case.
                    return Unit.INSTANCE;
                case 15:
                    SupportDatabase supportDatabase = (SupportDatabase) obj;
                    // Reads every row of station_genre_bridge into GenreBridge objects, in cursor
                    // order.
                    SqliteCursor cursor = supportDatabase.prepare("SELECT * FROM station_genre_bridge");
                    ArrayList arrayList;
                    try {
                        // Column indices are looked up once before stepping, and a missing column
                        // throws rather than reading the wrong field.
                        int idColumn = CursorUtil.columnIndexOrThrow(cursor, "id");
                        int stationIdColumn = CursorUtil.columnIndexOrThrow(cursor, "stationId");
                        int genreIdColumn = CursorUtil.columnIndexOrThrow(cursor, "genreId");
                        arrayList = new ArrayList();
                        // step moves forward one row at a time until it returns false, so an empty
                        // table gives an empty list.
                        while (cursor.step()) {
                            arrayList.add(new GenreBridge(cursor.getText(idColumn), cursor.getText(stationIdColumn), cursor.getText(genreIdColumn)));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when a column lookup or a
                        // read throws.
                        cursor.close();
                    }
                    return arrayList;
                case 16:
                    HostScope hostScope = (HostScope) obj;
                    Object formFactor;
                    // Devices that report the leanback feature get the TV form factor; all others
                    // get the mobile one.
                    if (!((Context) Locals.read(hostScope, AndroidLocals.LOCAL_CONTEXT)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        formFactor = MobileFormFactor.INSTANCE;
                    } else {
                        formFactor = TvFormFactor.INSTANCE;
                    }
                    return formFactor;
                case 17:
                    // Hands scope setup to ScopeWiring, passing 0.
                    ScopeWiring.configure((ScopeBuilder) obj, 0);
                    return Unit.INSTANCE;
                // Cases 18 and 19 differ only in the alpha they set: 0.8 and 0.6.
                case 18:
                    ((DrawScope) obj).setAlpha(0.8f);
                    return Unit.INSTANCE;
                case 19:
                    ((DrawScope) obj).setAlpha(0.6f);
                    return Unit.INSTANCE;
                case 20:
                    TextHolder textHolder = (TextHolder) obj;
                    return Integer.valueOf(textHolder.text.length());
                case 21:
                    // Does nothing with the builder and returns Unit.
                    ScopeBuilder scopeBuilder2 = (ScopeBuilder) obj;
                    return Unit.INSTANCE;
                case 22:
                    Session session = (Session) obj;
                    SessionNode node = (SessionNode) session;
                    // Marks the node inactive, then has its owner invalidate. The result is false
                    // every time.
                    node.active = false;
                    NodeUtils.owner(node).invalidate();
                    return Boolean.FALSE;
                case 23:
                    // Ignores the holder and returns Unit.
                    LifecycleHolder lifecycleHolder = (LifecycleHolder) obj;
                    return Unit.INSTANCE;
                case 24:
                    HostScope hostScope2 = (HostScope) obj;
                    // Walks from the local view up through each parent until one carries the
                    // view-model-store-owner tag.
                    View view = ((ViewHolder) Locals.read(hostScope2, ViewLocals.LOCAL_VIEW)).view;
                    while (view != null) {
                        Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                        // The nearest tagged view wins, starting with the view itself.
                        if (tag != null) {
                            return tag;
                        }
                        ViewParent parent = ViewParents.parentOf(view);
                        // A parent that is not a View ends the walk. null is returned when no view
                        // in the chain is tagged.
                        view = parent instanceof View ? (View) parent : null;
                    }
                    return null;
                case 25:
                    NameHolder nameHolder = (NameHolder) obj;
                    return Integer.valueOf(((String) nameHolder.value).length());
                case 26:
                    ModuleContext moduleContext2 = (ModuleContext) obj;
                    ContextState contextState = (ContextState) moduleContext2.config;
                    // Both handlers get the same validators list and handler set from the context
                    // state: one hooks sending, the other hooks receiving.
                    ArrayList validators = contextState.validators;
                    Set handlers = contextState.handlers;
                    moduleContext2.on(RequestHooks.ON_SEND, new ValidationHandler(moduleContext2, null, validators, handlers));
                    moduleContext2.on(CallHooks.ON_RECEIVE, new ExceptionHandler(moduleContext2, null, validators, handlers));
                    return Unit.INSTANCE;
                case 27:
                    TextBuffer textBuffer = (TextBuffer) obj;
                    // Returns the buffer's current content as a String.
                    return textBuffer.content.toString();
                default:
                    ContextElement element = (ContextElement) obj;
                    // Any element that is not a JobElement maps to null.
                    return element instanceof JobElement ? (JobElement) element : null;
            }
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler. rethrowUnchecked throws by itself, so
            // this line never produces a value.
            throw rethrowUnchecked(throwable);
        }
    }

    // Lets checked exceptions from the called code pass without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
