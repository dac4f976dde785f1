/*
 * Issues a playlist request for the current pathway. startLoad appends the pathway id and the
 * throughput estimate to uri as query parameters, then hands the resulting load to playlistLoader
 * with loadErrorHandler as its callback. uri, variant and playlistLoader must be assigned, and
 * loaded must be true, before startLoad runs. createLoadInfo separately turns a DataLoad into a
 * LoadInfo record.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class HlsPlaylistRequester {
    public final DataSourceFactory dataSourceFactory;
    public final Field loadErrorHandler;
    public Uri uri;
    public VariantHolder variant;
    public ScoreProvider sessionBridge;
    public EventDispatcher eventDispatcher;
    public HandlerWrapper statsCollector;
    public PlayerControl playlistLoader;
    public final HandlerWrapper playbackHandler;
    public boolean loaded;

    public HlsPlaylistRequester(final DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
        // Built once and passed as the callback for every load this object starts.
        this.loadErrorHandler = new Field(this, (byte) 18);
        final Looper currentLooper = LooperUtil.currentLooper();
        // Handler bound to the looper that LooperUtil.currentLooper returns on the thread
        // constructing this object.
        this.playbackHandler = new HandlerWrapper(new Handler(currentLooper, null));
    }

    /**
     * Copies the load's source and spec together with value, then three format fields and the
     * given length, into the builder.
     */
    public static LoadInfo createLoadInfo(final DataLoad dataLoad, final long value, final long length) {
        final LoadInfoBuilder loadInfoBuilder = new LoadInfoBuilder(dataLoad.source, dataLoad.dataSpec, value);
        final MediaFormat format = dataLoad.format;
        loadInfoBuilder.firstValue = format.firstValue;
        loadInfoBuilder.secondValue = format.secondValue;
        loadInfoBuilder.length = length;
        loadInfoBuilder.thirdValue = format.thirdValue;
        return new LoadInfo(loadInfoBuilder);
    }

    public final void startLoad() {
        Checks.checkState(this.loaded);
        final Uri.Builder buildUpon = this.uri.buildUpon();
        // Key and value slots alternate, so two entries fit in four cells for ParamMap.fromPairs.
        final Object[] pairs = new Object[4];
        pairs[0] = "_HLS_pathway";
        final PathwayState pathwayState = (PathwayState) this.variant.current;
        // The current variant entry must be a PathwayState that is already initialized, or this
        // check fails before any request is built.
        Checks.checkState(pathwayState.initialized);
        final String pathwayId = (String) (pairs[1] = pathwayState.pathwayId);
        pairs[2] = "_HLS_throughput";
        // The estimate is turned into its decimal string, because query parameters are strings.
        final String throughput = (String) (pairs[3] = String.valueOf(pathwayState.throughputMeter.estimate()));
        ParamStore.put("_HLS_pathway", pathwayId);
        ParamStore.put("_HLS_throughput", throughput);
        final ParamMap create = ParamMap.fromPairs(2, pairs, null);
        // Query parameters are appended in sorted key order
        for (final Map.Entry entry2 : new TreeMap<>(create).entrySet()) {
            buildUpon.appendQueryParameter((String) entry2.getKey(), (String) entry2.getValue());
        }
        // For pathway id "A" and estimate 500000 the query becomes
        // ?_HLS_pathway=A&_HLS_throughput=500000; the pathway comes first because 'p' sorts before
        // 't'.
        final DataSpec dataSpec = new DataSpec(buildUpon.build(), 1, null, Collections.emptyMap(), 0L, -1L, null, 0);
        final DataLoad dataLoad = new DataLoad(this.dataSourceFactory.createDataSource(), dataSpec, 8, new LoadPriority((byte) 6));
        final PlayerControl playlistLoader = this.playlistLoader;
        // playlistLoader must be non-null here; loadErrorHandler is passed to it as the callback
        // for this load.
        playlistLoader.startLoading(dataLoad, this.loadErrorHandler, 0);
    }
}
