/*
 * Media library service that builds its player and session helpers on demand. The constructor sets
 * up a coroutine scope on the Main dispatcher with its own job and five-second buffer and seek
 * durations. It also creates Lazy fields for the notification helper, media session, session
 * holder, audio focus manager, media bridge and player. onCreate goes through initPlayer, which
 * configures PlayerOptions and registers handlers on the MediaBridge before launching startup
 * coroutines in the shared scope. onDestroy cancels that scope and releases player and session,
 * while onTaskRemoved stops playback and the service.
 */
package unnamed;

import android.content.Intent;

import androidx.media3.session.MediaLibraryService;

import com.gartebex.radiomg.player2.OmgService;

public abstract class RadioMediaService extends MediaLibraryService {
    public final CoroutineScope scope;
    public final Options2 reconnectState;
    public final StateFlow playerState;
    public final Wrapper settingsStore;
    public final StateFlow connectivityFlow;
    public final PlaybackConfig playbackConfig;
    public final Lazy notificationHelperLazy;
    public final Lazy mediaSessionLazy;
    public final Lazy radioSessionHolderLazy;
    public final long bufferDurationMs;
    public final long seekDurationMs;
    public final Lazy audioFocusManagerLazy;
    public final Lazy mediaBridgeLazy;
    public final Lazy playerLazy;

    public abstract Options getStationRepository();
    public abstract Converter getPlaybackSource();

    public RadioMediaService() {
        ScopeHolder job = ScopeFactory.create();
        Dispatchers dispatchers = DefaultDispatchers.Main;
        ContextElement mainContext = KeyContexts.EMPTY;
        // Cancelling this scope in onDestroy ends the coroutines launched into it here and in
        // initPlayer, where service.scope is this same object.
        this.scope = CollectionsUtil.scopeOf(DispatcherSync.plus(dispatchers, job));
        this.reconnectState = new Options2(0);
        Wrapper empty = WrapperFactory.EMPTY;
        this.playerState = (StateFlow) empty.flow;
        this.settingsStore = empty;
        this.connectivityFlow = StateFlowFactory.createStateFlow(Boolean.FALSE);
        this.playbackConfig = new PlaybackConfig(2, 0, 1, 1, 0, false, true);
        this.notificationHelperLazy = new Lazy(new LazyInitializer(this, 4));
        this.mediaSessionLazy = new Lazy(new LazyInitializer(this, 5));
        new Lazy(new CountingFactory(1));
        this.radioSessionHolderLazy = new Lazy(new LazyInitializer(this, 6));
        DurationType durationType = Durations.DEFAULT;
        DurationUnit unit = DurationUnit.SECONDS;
        // Both durations are five seconds via Helpers.toDuration, and bufferDurationMs later goes
        // to NetworkStateHandler.
        this.bufferDurationMs = Helpers.toDuration(5, unit);
        this.seekDurationMs = Helpers.toDuration(5, unit);
        this.audioFocusManagerLazy = new Lazy(new LazyInitializer(this, 0));
        this.mediaBridgeLazy = new Lazy(new LazyInitializer(this, 1));
        this.playerLazy = new Lazy(new LazyInitializer(this, 2));
    }

    public final SessionHolder getRadioSessionHolder() {
        return (SessionHolder) this.radioSessionHolderLazy.getValue();
    }

    public final MediaBridge getPlayer() {
        return (MediaBridge) this.playerLazy.getValue();
    }

    /**
     * Both session callbacks return the same SessionHolder regardless of which controller asks.
     */
    @Override
    public final SessionHolder m(ControllerInfo controllerInfo) {
        return getRadioSessionHolder();
    }

    @Override
    public final SessionHolder n(ControllerInfo controllerInfo) {
        return getRadioSessionHolder();
    }

    @Override
    public void onCreate() {
        // initPlayer runs the superclass onCreate itself, so that happens before any handler or
        // coroutine is set up.
        initPlayer();
        StateFlowFactory.launch(this.scope, null, null, new StartBlock(this, null, 2), 3);
    }

    @Override
    public final void onDestroy() {
        // The service's coroutines are cancelled first, then the player is released before the
        // session. Exceptions from unregistering or releasing the session are ignored, so
        // super.onDestroy still runs.
        this.scope.cancel(null);
        getPlayer().release();
        SessionHolder holder = getRadioSessionHolder();
        try {
            synchronized (SessionHolder.LOCK) {
                // The shared static SESSIONS map is changed here while holding SessionHolder.LOCK.
                SessionHolder.SESSIONS.remove(holder.session.id);
            }
            holder.session.release();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Playback stops before stopSelf when the app's task is removed.
        getPlayer().stop();
        stopSelf();
    }

    /**
     * Each controller gets one notifyChildren call per parent id, so 2 controllers and 3 ids make
     * 6 calls and no ids make none.
     */
    public final void notifyChildrenChanged(String... parentIds) {
        ControllerList controllers = getRadioSessionHolder().session.getControllers();
        ControllerIterator iterator = controllers.listIterator(0);
        while (iterator.hasNext()) {
            ControllerInfo controller = (ControllerInfo) iterator.next();
            for (String parentId : parentIds) {
                getRadioSessionHolder().notifyChildren(controller, parentId, 0, null);
            }
        }
    }

    public final void initPlayer() {
        super.onCreate();
        PlayerBuilder builder = new PlayerBuilder(this);
        // A PlayerBuilder may build once: checkState rejects one already marked built, and built
        // is set right after the options are created.
        Assertions.checkState(!builder.built);
        PlayerOptions options = new PlayerOptions(builder);
        builder.built = true;
        // This cast requires the instance to be an OmgService, and any other subclass fails here
        // with ClassCastException.
        OmgService service = (OmgService) this;
        Number bufferMs = (Integer) service.bufferSize.getValue();
        // A non-null configured buffer size overrides targetBufferMs, while null leaves the value
        // PlayerOptions set.
        if (bufferMs != null) {
            options.targetBufferMs = bufferMs.intValue();
        }
        Constants.runOn(o, new ServiceInit(this, options, 4));
        MediaBridge bridge = getPlayer();
        bridge.register(new AudioFocusHandler());
        bridge.register(new ErrorHandler());
        long bufferDuration = service.bufferDurationMs;
        CoroutineScope scope2 = service.scope;
        // NetworkStateHandler, StationHandler, CastSyncController and NotificationHandler receive
        // the service scope that onDestroy cancels.
        bridge.register(new NetworkStateHandler(scope2, bufferDuration));
        Wrapper empty = WrapperFactory.EMPTY;
        Stats stats = (Stats) service.statsFlow.getValue();
        bridge.register(new StationHandler(scope2, empty, stats));
        bridge.register(new PlaybackHandler(1, service));
        // The two ResourceTask arguments name the service's isNetworkConnected and
        // restartCurrentStation members, bound to this service.
        bridge.register(new MediaButtonHandler(
                service.reconnectState,
                new ResourceTask(0, service, RadioMediaService.class, "isNetworkConnected", "isNetworkConnected()Z", 0, 0, 5),
                new ResourceTask(0, service, RadioMediaService.class, "restartCurrentStation", "restartCurrentStation()V", 0, 0, 6)));
        bridge.register(new MetadataHandler(service.getPlaybackSource()));
        // Two StartupJob and two StartBlock coroutines, told apart by their last argument, start
        // after the handlers above are registered.
        StateFlowFactory.launch(scope2, null, null, new StartupJob(service, bridge, null, 0), 3);
        StateFlowFactory.launch(scope2, null, null, new StartupJob(service, bridge, null, 1), 3);
        StateFlowFactory.launch(scope2, null, null, new StartBlock(service, null, 0), 3);
        StateFlowFactory.launch(scope2, null, null, new StartBlock(service, null, 1), 3);
        bridge.register(new CastSyncController(scope2, service.getPlaybackSource(), service.getStationRepository(), new CastListener(service, 0)));
        String label = service.getPackageManager().getApplicationLabel(service.getApplicationInfo()).toString();
        // The handler receives the application label and the value of lastStation as read at this
        // moment.
        bridge.register(new NotificationHandler(service, scope2, label, service.getStationRepository(), (String) service.lastStation.getValue()));
        StateFlowFactory.launch(this.scope, null, null, new StartBlock(this, null, 3), 3);
    }
}
