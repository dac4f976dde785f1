/*
 * Keeps the app's settings as observable in-memory states, each seeded with a default, and
 * persists changes in the background. Every setter first updates its state so readers see the new
 * value at once, then launches a write task on the shared scope; the constructor launches an init
 * task last, after every state and derived flow exists. Several public fields are plain aliases of
 * the same state objects, so writing through either name changes both.
 */
package unnamed;

public final class AppSettingsViewModel {
    public static final PreferenceKey CURRENT_STATION_ID_KEY = new PreferenceKey("currentStationId");
    public static final PreferenceKey CURRENT_PLAYLIST_KEY = new PreferenceKey("currentPlaylist");
    public static final PreferenceKey FAVORITE_CHECKED_KEY = new PreferenceKey("favoriteChecked");
    public static final PreferenceKey SORT_ORDER_KEY = new PreferenceKey("sortOrder");
    public static final PreferenceKey SLEEP_TIME_EPOCH_MILLIS_KEY = new PreferenceKey("sleepTimeEpochMillis");
    public static final PreferenceKey IS_VISUALIZATION_ENABLED_KEY = new PreferenceKey("isVisualizationEnabled");
    public static final PreferenceKey VISUALIZATION_NAME_KEY = new PreferenceKey("visualizationName");
    public static final PreferenceKey GLOBAL_STREAM_TYPE_KEY = new PreferenceKey("globalStreamType");
    public static final PreferenceKey SKIN_DESCRIPTOR_KEY = new PreferenceKey("skinDescriptor");
    public static final PreferenceKey SOURCE_ID_KEY = new PreferenceKey("sourceId");
    public static final PreferenceKey PREFER_STATION_ALBUM_ART_KEY = new PreferenceKey("preferStationAlbumArt");
    public static final SortOrder DEFAULT_SORT_ORDER = SortOrder.Title;
    public static final StreamType DEFAULT_THEME;

    public final StationRepository repository;
    public final AppScope scope;
    public final MutableState playlist;
    public final MutableState currentStation;
    public final MutableState favoriteChecked;
    public final MutableState sortOrder;
    public final MutableState visualizationEnabled;
    public final MutableState skinDescriptor;
    public final MutableState sleepTimeMillis;
    public final MutableState theme;
    public final MutableState themeName;
    public final MutableState sourceName;
    public final MutableState preferAlbumArt;
    public final MutableState playlistState;
    public final MutableState favoriteState;
    public final MutableState sortOrderState;
    public final MutableState visualizationState;
    public final MutableState skinState;
    public final StateFlowSource sleepTimeFlow;
    public final FlowCombiner sleepTimeStateFlow;
    public final StationFlow stationFlow;
    public final MutableState themeFlow;
    public final MutableState themeNameFlow;
    public final MutableState sourceNameFlow;
    public final MutableState albumArtFlow;

    public AppSettingsViewModel(StationRepository repository, AppScope scope) {
        this.repository = repository;
        this.scope = scope;

        // Defaults used until the init task runs: playlist "/", no current station, favorites
        // unchecked, DEFAULT_SORT_ORDER and visualization enabled.
        this.playlist = StateFactory.stateOf("/");
        this.currentStation = StateFactory.stateOf(null);
        this.favoriteChecked = StateFactory.stateOf(Boolean.FALSE);
        this.sortOrder = StateFactory.stateOf(DEFAULT_SORT_ORDER);
        this.visualizationEnabled = StateFactory.stateOf(Boolean.TRUE);

        this.skinDescriptor = StateFactory.stateOf("");

        this.sleepTimeMillis = StateFactory.stateOf(0L);
        this.theme = StateFactory.stateOf(DEFAULT_THEME);
        this.themeName = StateFactory.stateOf("Dark");
        this.sourceName = StateFactory.stateOf("SomaFM");
        this.preferAlbumArt = StateFactory.stateOf(Boolean.TRUE);


        // These are the same objects as the states above, not copies, so reading or updating
        // either field sees one shared value.
        this.playlistState = this.playlist;
        this.favoriteState = this.favoriteChecked;
        this.sortOrderState = this.sortOrder;
        this.visualizationState = this.visualizationEnabled;
        this.skinState = this.skinDescriptor;

        // The flow wraps the already-created sleepTimeMillis state and the combiner is layered on
        // that flow, so both must be built after the state.
        this.sleepTimeFlow = new StateFlowSource(this.sleepTimeMillis, (byte)3, false);
        this.sleepTimeStateFlow = new FlowCombiner(this.sleepTimeFlow, (byte)8);

        // Derived from the sort-order and favorite states, so it relies on those two aliases being
        // assigned first.
        this.stationFlow = new StationFlow(this.sortOrderState, this.favoriteState, new FlowOptions(3, null, (byte)1));

        this.themeFlow = this.theme;
        this.themeNameFlow = this.themeName;
        this.sourceNameFlow = this.sourceName;
        this.albumArtFlow = this.preferAlbumArt;

        // Launched last so the init task finds fully built states and flows.
        CoroutineLauncher.launch(this.scope, null, null, new SettingsInitTask(this, null, (byte) 0), 3);
    }

    public final String getCurrentPlaylist() {
        return (String) this.playlist.getValue();
    }

    public final StreamType getTheme() {
        return (StreamType) this.theme.getValue();
    }

    /**
     * The state is updated before the write task is even launched, so a reader right after this
     * call already gets the new playlist.
     */
    public final void setPlaylist(String playlistId) {
        this.playlist.updateState(null, playlistId);
        StringSettingWriteTask task = new StringSettingWriteTask(this, playlistId, null, (byte) 0);
        CoroutineLauncher.launch(this.scope, null, null, task, 3);
    }

    public final void setCurrentStation(Instant station) {
        // Converts the Instant to epoch milliseconds, with null mapped to 0, and stores that
        // number in sleepTimeMillis and through a long write task; an Instant one second past the
        // epoch stores 1000.
        long sortOrderValue = station != null ? station.toEpochMillis() : 0L;
        this.sleepTimeMillis.updateState(null, sortOrderValue);
        LongSettingWriteTask task = new LongSettingWriteTask(this, sortOrderValue, null, (byte) 0);
        CoroutineLauncher.launch(this.scope, null, null, task, 3);
    }

    public final void setSkinDescriptor(String descriptor) {
        // Throws on a null descriptor before any state changes, so a rejected call leaves nothing
        // half-updated.
        descriptor.getClass();
        this.skinDescriptor.updateState(null, descriptor);
        StringSettingWriteTask task = new StringSettingWriteTask(this, descriptor, null, (byte) 2);
        CoroutineLauncher.launch(this.scope, null, null, task, 3);
    }

    public final void setVisualizationEnabled(boolean enabled) {
        this.visualizationEnabled.updateState(null, enabled);
        BooleanSettingWriteTask task = new BooleanSettingWriteTask(this, enabled, null, (byte) 1);
        CoroutineLauncher.launch(this.scope, null, null, task, 3);
    }

    static {
        // DEFAULT_THEME is assigned once here, at class initialization, and then seeds the theme
        // state of every instance.
        StreamType.Companion.getClass();
        DEFAULT_THEME = StreamType.DEFAULT;
    }
}
