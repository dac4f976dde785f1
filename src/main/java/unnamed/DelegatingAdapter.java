/*
 * Adapts one delegate object to twelve interfaces at once; which methods make sense depends on the
 * constructor used. The int field type records the variant: some constructors fix it themselves,
 * the int constructor picks a default delegate from it, and handleLaunchResult switches on it.
 * Delegate-backed methods cast delegate to the type they need, so calling one that doesn't match
 * the construction fails with ClassCastException. The work covered includes database opening,
 * MediaCodec input, serializer registration, header encoding, UPnP AVTransport SOAP requests,
 * protobuf field writing, Cast queue-entry checks, output-switcher setup and parsing cues from MP4
 * WebVTT boxes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelegatingAdapter implements CodecInputQueue, SerializerCollector, TaskCompleteListener, DatabaseHandle, TaskSuccessListener, HeaderSink, BitmapCallback, RequestEventListener, TimestampSource, IndexedSupplier, OpenState, CueParser {

    /**
     * Besides the int constructor, only handleLaunchResult reads type; it handles 23 specially and
     * sends every other value down the launch-request path.
     */
    public final int type;
    /**
     * Assigned only in the constructors; each delegate-backed method casts it to the type it
     * expects.
     */
    public Object delegate;

    /**
     * Codes 3, 9 and 16 get a HashMap, a MutableValues holder and a SparseArray respectively. Code
     * 4 leaves delegate null, and any other code gets a ByteCursor, which is what parseCues needs.
     */
    public DelegatingAdapter(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.delegate = new HashMap();
                break;
            case 4:
                break;
            case 9:
                this.delegate = MutableValues.of(Boolean.FALSE);
                break;
            case 16:
                this.delegate = new SparseArray();
                break;
            default:
                this.delegate = new ByteCursor();
                break;
        }
    }

    /**
     * Type 12 wraps a copy of initial in a LongArrayBuilder, so later changes to the caller's
     * array don't reach it; null gives an empty builder.
     */
    public DelegatingAdapter(long[] initial) {
        this.type = 12;
        LongArrayBuilder list;
        if (initial != null) {
            long[] copy = Arrays.copyOf(initial, initial.length);
            list = new LongArrayBuilder(copy.length);
            // The insertion point is the builder's current count, so the copied values are
            // appended after any existing ones.
            int size = list.count;
            if (size >= 0) {
                if (copy.length != 0) {
                    int required = copy.length + size;
                    long[] array = list.values;
                    if (array.length < required) {
                        // Capacity grows to the larger of what is needed and 1.5 times the old
                        // length. For example, a length of 10 that needs 12 grows to 15.
                        list.values = Arrays.copyOf(array, Math.max(required, array.length * 3 / 2));
                    }
                    long[] target = list.values;
                    int oldEnd = list.count;
                    if (size != oldEnd) {
                        // Moves the existing tail right by copy.length to open a gap at the
                        // insertion point.
                        ArrayCopy.copyInto(target, target, copy.length + size, size, oldEnd);
                    }
                    ArrayCopy.copyInto(copy, target, size, 0, copy.length);
                    list.count += copy.length;
                }
            } else {
                Checks.indexOutOfBounds("");
                throw null;
            }
        } else {
            list = new LongArrayBuilder();
        }
        this.delegate = list;
    }

    /**
     * Type 0; PlaybackQueueEntry reads its fields from the JSON, and a JSONException propagates to
     * the caller.
     */
    public DelegatingAdapter(JSONObject object) throws JSONException {
        this.type = 0;
        this.delegate = new PlaybackQueueEntry(object);
    }

    /**
     * Also type 0, with fixed default values; validateMedia later checks the same entry, and a
     * null info is rejected through Checks.illegalArgument.
     */
    public DelegatingAdapter(MediaInfo info) {
        this.type = 0;
        PlaybackQueueEntry media = new PlaybackQueueEntry(info, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null);
        if (info == null) {
            Checks.illegalArgument("media cannot be null.");
            throw null;
        }
        this.delegate = media;
    }

    /**
     * Type 27. The output is linked back to this adapter through writerAdapter, and writeField
     * writes into that output.
     */
    public DelegatingAdapter(ProtoOutput output) {
        this.type = 27;
        Charset charset = ProtoEncoding.UTF_8;
        this.delegate = output;
        output.writerAdapter = this;
    }

    public DelegatingAdapter(ValueSource source, LinkedHashMap map) {
        this.type = 6;
        this.delegate = source;
    }

    /**
     * Type 13. getClass rejects a null endpoint, and buildSoapRequest reads its host and port.
     */
    public DelegatingAdapter(RendererDevice endpoint) {
        this.type = 13;
        endpoint.getClass();
        this.delegate = endpoint;
    }

    /**
     * Type 14. getClass rejects a null helper, and openTable opens this helper's database.
     */
    public DelegatingAdapter(DatabaseHelper node) {
        this.type = 14;
        node.getClass();
        this.delegate = node;
    }

    public DelegatingAdapter(DynamicColorHelper helper, RenderTarget target, RenderConfig config) {
        this.type = 20;
        this.delegate = target;
    }

    public DelegatingAdapter(SideSheetBehavior behavior) {
        this.type = 11;
        this.delegate = behavior;
        new DeferredTask(3, this);
    }

    public DelegatingAdapter(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Opens the helper's database only if the requested name fits its configuration. A null
     * configured name means in-memory, and only ":memory:" is accepted. Otherwise the names must
     * match exactly or after the last '/'; for example, a configured "/data/db/notes.db" accepts a
     * request for "notes.db".
     */
    @Override
    public DatabaseConnection openTable(String name) {
        DatabaseHelper node = (DatabaseHelper) this.delegate;
        name.getClass();
        String databaseName = node.getDatabaseName();
        if (databaseName == null) {
            if (!name.equals(":memory:")) {
                Checks.illegalState(ConcatUtil.concatThreeStrings("This driver is configured to open an in-memory database but a file-based named '", name, "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(name) && !Strings.substringAfterLast('/', databaseName, databaseName).equals(Strings.substringAfterLast('/', name, name))) {
            Checks.illegalState(StringConcat.concatFive("This driver is configured to open a database named '", node.getDatabaseName(), "' but '", name, "' was requested."));
            return null;
        }
        return new HelperConnection(node.openDatabase());

    }

    /**
     * These four lifecycle callbacks do nothing, and isOpen always reports true.
     */
    @Override
    public void flush() {
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public long getTimestamp() {
        // The delegate must be a TimedValue; its stored timestamp is returned as-is.
        return ((TimedValue) this.delegate).timestamp;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.delegate).setParameters(bundle);
    }

    /**
     * The offset is always 0, and cryptoInfo's frameworkInfo is the platform MediaCodec.CryptoInfo
     * that MediaCodec receives.
     */
    @Override
    public void queueSecureInputBuffer(int index, CodecCryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, flags);
    }

    /**
     * Reorders the arguments into MediaCodec's order: index, offset 0, size, time, flags.
     */
    @Override
    public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Every registration method below passes true as the final argument. This one wraps a single
     * serializer in a fixed provider, while sendPartial wraps a factory function instead.
     */
    @Override
    public void sendRequest(Spec spec, ValueSerializer callback) {
        ((SerializerRegistry) this.delegate).registerContextual(spec, new FixedSerializerProvider(callback), true);
    }

    @Override
    public void replaceRequest(Spec oldSpec, Spec newSpec, ValueSerializer callback) {
        ((SerializerRegistry) this.delegate).registerPolymorphic(oldSpec, newSpec, callback, true);
    }

    @Override
    public void sendStream(Spec spec, Function function) {
        ((SerializerRegistry) this.delegate).registerDefaultDeserializer(spec, function, true);
    }

    @Override
    public void sendBody(Spec spec, Function function) {
        ((SerializerRegistry) this.delegate).registerDefaultSerializer(spec, function, true);
    }

    @Override
    public void sendPartial(Spec spec, Function function) {
        // getClass makes a null spec fail before the registry is touched.
        spec.getClass();
        ((SerializerRegistry) this.delegate).registerContextual(spec, new FactorySerializerProvider(function), true);
    }

    @Override
    public void setMuted(Object value) {
        // Reports true to the ResultCallback only for a non-null response whose config has status
        // 1. A null response, or any other status, reports false.
        ReportingResponse response = (ReportingResponse) value;
        TaggedLogger logger = UsageReportingClient.LOG;
        boolean enabled = false;
        if (response != null) {
            UsageReportingConfig config = response.payload.config;
            NullChecks.requireNonNull(config);
            if (config.status == 1) {
                enabled = true;
            }
        }
        ((ResultCallback) this.delegate).onResult(enabled);
    }

    /**
     * Returns the entry only when media is set, startTime is NaN or non-negative, playbackDuration
     * is not NaN and preloadTime is a non-negative number. Otherwise it goes through
     * Checks.illegalArgument and returns null. For example, a startTime of NaN, a duration of 30
     * and a preloadTime of -1 fail on preloadTime.
     */
    public PlaybackQueueEntry validateMedia() {
        PlaybackQueueEntry media = (PlaybackQueueEntry) this.delegate;
        if (media.media != null) {
            if (!Double.isNaN(media.startTime) && media.startTime < 0.0) {
                Checks.illegalArgument("startTime cannot be negative or NaN.");
                return null;
            }
            if (!Double.isNaN(media.playbackDuration)) {
                if (!Double.isNaN(media.preloadTime) && !(media.preloadTime < 0.0)) {
                    return media;
                }
                Checks.illegalArgument("preloadTime cannot be negative or Nan.");
                return null;
            }
            Checks.illegalArgument("playbackDuration cannot be NaN.");
            return null;
        }
        Checks.illegalArgument("media cannot be null.");
        return null;
    }


    @Override
    public void handleLaunchResult(AsyncResult result) {
        // Type 23 treats delegate as an OutputSwitcherController and applies its transfer
        // settings. Every other type forwards the result to the LaunchRequest's handler under the
        // name "launchApplication".
        switch (this.type) {
            case 23:
                OutputSwitcherController state = (OutputSwitcherController) this.delegate;
                boolean mediaTransfer = state.mediaTransferEnabled;
                TaggedLogger logger = OutputSwitcherController.LOG;
                // Flags are overwritten only for a successful result whose bundle holds the key;
                // otherwise the controller keeps its earlier values.
                if (result.isSuccessful()) {
                    Bundle bundle = (Bundle) result.getResult();
                    if (bundle != null && bundle.containsKey("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED")) {
                        state.outputSwitcherEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED");
                        logger.debug("The module-to-client output switcher flag value is %b", Boolean.valueOf(state.outputSwitcherEnabled));
                    }
                    if (bundle != null && bundle.containsKey("com.google.android.gms.cast.FLAG_SHOW_SYSTEM_OUTPUT_SWITCHER_ON_CAST_ICON_CLICK")) {
                        state.showSystemOutputSwitcher = bundle.getBoolean("com.google.android.gms.cast.FLAG_SHOW_SYSTEM_OUTPUT_SWITCHER_ON_CAST_ICON_CLICK");
                        logger.debug("The module-to-client show system output switcher on cast icon click flag value is %b", Boolean.valueOf(state.showSystemOutputSwitcher));
                    }
                }
                boolean outputSwitcherEnabled = state.outputSwitcherEnabled;
                boolean showSystemSwitcher = state.showSystemOutputSwitcher;
                // Nothing further happens unless both a cast context and transfer settings exist.
                if (state.castContext != null) {
                    CastTransferSettings info = state.transferSettings;
                    if (info != null) {
                        boolean transferToLocal = info.transferToLocal;
                        // Each derived flag needs the controller flag and the setting together;
                        // for example, a true system-switcher flag with inAppOutputSwitcher false
                        // gives false.
                        boolean inAppSwitcher = showSystemSwitcher && info.inAppOutputSwitcher;
                        boolean sessionTransfer = outputSwitcherEnabled && info.sessionTransfer;
                        TransferOptions options = new TransferOptions();
                        // Below SDK 30 all four options stay false; from 30 on they take the
                        // computed values.
                        int sdkInt = Build.VERSION.SDK_INT;
                        options.sessionTransfer = sdkInt >= 30;
                        if (sdkInt >= 30) {
                            options.sessionTransfer = sessionTransfer;
                        }
                        if (sdkInt >= 30) {
                            options.transferToLocal = transferToLocal;
                        }
                        if (sdkInt >= 30) {
                            options.inAppSwitcher = inAppSwitcher;
                        }
                        boolean useSystemDefault = info.useSystemDefault;
                        if (sdkInt >= 30) {
                            options.useSystemDefault = useSystemDefault;
                        }
                        TransferParams transfer = new TransferParams(options);
                        // The router must be used from its expected thread, which
                        // checkCallingThread verifies before the singleton is touched.
                        RouterRegistry.checkCallingThread();
                        GlobalRouter router = RouterRegistry.getInstance();
                        TransferParams previous = router.transferParams;
                        CallbackDispatcher listeners = router.dispatcher;
                        // The new parameters are stored before isMediaTransferEnabled is checked,
                        // while the previous ones are kept for the change test below.
                        router.transferParams = transfer;
                        boolean hasSession = router.isMediaTransferEnabled();
                        RouteProvider session = router.transferProvider;
                        // When media transfer is on, the transfer provider is created and
                        // registered on first use, and useSystemDefault is then pushed into both
                        // the provider and the discovery controller.
                        if (hasSession) {
                            if (session == null) {
                                router.addProvider(router.transferProvider = new TransferRouteProvider(router.context, new TypedCallback(23, router)), true);
                                router.updateDiscoveryRequest();
                            }
                            TransferRouteProvider activeSession = router.transferProvider;
                            boolean transferFlag = activeSession.transferEnabled = transfer.useSystemDefault;
                            activeSession.refreshRoutes();
                            DiscoveryController controller = router.discoveryController;
                            controller.enabled = transferFlag;
                            ((Handler) controller.handler).post((DeferredRunnable) controller.updateTask);
                            // A missing previous value counts as false, so the discovery request
                            // is resent only when transferToLocal actually changes.
                            boolean previousSessionTransfer = previous != null && previous.transferToLocal;
                            boolean currentSessionTransfer = transfer.transferToLocal;
                            if (previousSessionTransfer != currentSessionTransfer) {
                                RouteProvider sessionToUpdate = router.transferProvider;
                                sessionToUpdate.discoveryRequest = router.discoveryRequest;
                                // The pending flag keeps repeated changes from queuing more than
                                // one message 2 before the handler runs.
                                if (!sessionToUpdate.discoveryRequestPending) {
                                    sessionToUpdate.discoveryRequestPending = true;
                                    sessionToUpdate.handler.sendEmptyMessage(2);
                                }
                            }
                        } else if (session != null) {
                            // When media transfer is off, an existing provider is detached, its
                            // record is announced with 514 and removed, and discovery is
                            // refreshed.
                            ProviderRecord removed = router.findProviderRecord(session);
                            if (removed != null) {
                                RouterRegistry.checkCallingThread();
                                session.callback = null;
                                session.setDescriptor(null);
                                router.updateProviderContents(removed, null);
                                listeners.post(514, removed);
                                router.providerRecords.remove(removed);
                            }
                            router.transferProvider = null;
                            DiscoveryController controller = router.discoveryController;
                            ((Handler) controller.handler).post((DeferredRunnable) controller.updateTask);
                        }
                        // Listeners get the new parameters with 769 whether the provider was
                        // added, kept or removed.
                        listeners.post(769, transfer);
                        Object[] values = {Boolean.valueOf(mediaTransfer), Boolean.valueOf(sessionTransfer), Boolean.valueOf(transferToLocal), Boolean.valueOf(inAppSwitcher)};
                        Log.i(logger.tag, logger.format("media transfer = %b, session transfer = %b, transfer to local = %b, in-app output switcher = %b", values));
                        SwitcherState helper = state.switcherState;
                        if (helper != null) {
                            // For example, mediaTransfer true with sessionTransfer false leaves
                            // the switcher disabled.
                            helper.enabled = !mediaTransfer || !sessionTransfer ? false : true;
                        }
                        if (mediaTransfer && sessionTransfer) {
                            CastMetrics.record(CastEvent.CAST_OUTPUT_SWITCHER_ENABLED);
                        }
                        if (transferToLocal) {
                            CastMetrics.record(CastEvent.CAST_TRANSFER_TO_LOCAL_ENABLED);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ((LaunchResultHandler) ((LaunchRequest) this.delegate).handler).handleResult("launchApplication", result);
                return;
        }
    }

    @Override
    public void setThumbnail(Bitmap bitmap) {
        Bitmap bitmap2 = null;
        TaggedLogger logger = CastImageTarget.LOG;
        // A null bitmap is passed on as null with 0.
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Pads the image vertically into a 16:9 frame
            int targetHeight = (int) (9.0f * width / 16.0f + 0.5f);
            // The offset can be negative, which crops. For example, 160x80 gives a height of 90
            // with offset 5 (padding), while 400x300 gives 225 with offset -37.5, cutting top and
            // bottom.
            float offsetY = (targetHeight - height) / 2.0f;
            RectF rectF = new RectF(0.0f, offsetY, width, height + offsetY);
            Bitmap.Config config = bitmap.getConfig();
            // getConfig may return null, so ARGB_8888 is used as the fallback.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            bitmap2 = Bitmap.createBitmap(width, targetHeight, config);
            new Canvas(bitmap2).drawBitmap(bitmap, null, rectF, null);
        }
        ((CastImageTarget) this.delegate).onImageLoaded(bitmap2, 0);
    }

    @Override
    public SuppliedItem get(int i) {
        // The index is ignored; every index yields the same delegate.
        return (SuppliedItem) this.delegate;
    }


    @Override
    public void notifyRequestReplaced(String requestId, long startMs, long bytesSent, long bytesTotal) {
        RequestTracker dispatcher = (RequestTracker) this.delegate;
        try {
            // A result that was already set triggers IllegalStateException, which is only logged;
            // listeners are still notified either way.
            Status status = new Status(2103, null, null, null);
            dispatcher.setResult(new RequestResult(dispatcher, status));
        } catch (IllegalStateException e) {
            TaggedLogger logger = RequestClient.LOG;
            Object[] args = new Object[0];
            Log.e(logger.tag, logger.format("Result already set when calling onRequestReplaced", args), e);
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
        // meanwhile don't affect this pass.
        for (RequestObserver listener : (CopyOnWriteArrayList<RequestObserver>) dispatcher.owner.listeners) {
            listener.onRequestFinished(requestId, startMs, 2103, bytesSent, bytesTotal);
        }
    }

    @Override
    public void notifyRequestCompleted(String requestId, long startMs, int statusCode, Object data, long bytesSent, long bytesTotal) {
        RequestTracker dispatcher = (RequestTracker) this.delegate;
        try {
            // Unlike the replaced case, RequestResult here is built without the tracker, using the
            // caller's status code.
            dispatcher.setResult(new RequestResult(new Status(statusCode, null, null, null)));
        } catch (IllegalStateException e) {
            TaggedLogger logger = RequestClient.LOG;
            Object[] args = new Object[0];
            Log.e(logger.tag, logger.format("Result already set when calling onRequestCompleted", args), e);
        }
        for (RequestObserver listener : (CopyOnWriteArrayList<RequestObserver>) dispatcher.owner.listeners) {
            listener.onRequestFinished(requestId, startMs, statusCode, bytesSent, bytesTotal);
        }
    }


    @Override
    public Set getEntries() {
        // Returns the entries of a snapshot view built from the header map, not the map itself.
        return ((ValuesSnapshot) ValuesViews.build((StringValuesMap) this.delegate)).entries();
    }

    public void setHeader(String name, String value) {
        ((StringValuesMap) this.delegate).append(HeaderEncoding.encode(name, false), HeaderEncoding.encode(value, true));
    }

    @Override
    public void setHeaders(String name, List values) {
        ValuesBuilder builder = (StringValuesMap) this.delegate;
        String encodedName = HeaderEncoding.encode(name, false);
        ArrayList encodedValues = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(values, 10));
        for (String value : (List<String>) values) {
            encodedValues.add(HeaderEncoding.encode(value, true));
        }
        // All encoded values are appended under the name in one call, keeping their order.
        builder.appendAll(encodedName, encodedValues);
    }

    public RequestBuilder buildSoapRequest(String action, List args) {
        // The action becomes the element name inside the SOAP envelope, the arguments are joined
        // by an ArgFormatter, and trimIndent strips the shared indentation.
        String body = Indentation.trimIndent(StringConcat.concatToBuilder("\n        <s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n          <s:Body>\n            <u:", action, " xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">", ListSort.joinToString(args, null, null, null, new ArgFormatter(22), 31), "</u:").append(action).append(">\n          </s:Body>\n        </s:Envelope>\n    ").toString());
        // A host containing ':', such as an IPv6 literal, is wrapped in brackets so the port
        // separator stays unambiguous.
        boolean hasColon = Strings.containsChar(((RendererDevice) this.delegate).host, ':');
        RendererDevice endpoint = (RendererDevice) this.delegate;
        String url = "http://" + (hasColon ? ConcatUtil.concatThreeStrings("[", endpoint.host, "]") : endpoint.host) + ":" + ((RendererDevice) this.delegate).port + "/MediaRenderer/AVTransport/Control";
        AppLog logger = AppLog.DEFAULT;
        logger.getClass();
        LogLevel info = LogLevel.Info;
        int compareTo = logger.config.minLevel.compareTo(info);
        TypeRef responseType = null;
        // Each of the three lines is logged only when the configured minimum level is Info or
        // lower.
        if (compareTo <= 0) {
            logger.log(info, "url: ".concat(url), null);
        }
        if (logger.config.minLevel.compareTo(info) <= 0) {
            logger.log(info, "SOAPAction: urn:schemas-upnp-org:service:AVTransport:1#".concat(action), null);
        }
        if (logger.config.minLevel.compareTo(info) <= 0) {
            logger.log(info, "body: ".concat(body), null);
        }
        RequestBuilder builder = new RequestBuilder();
        builder.setMethod(HttpVerb.POST);
        UrlBuilder request = builder.url;
        request.getClass();
        request.getClass();
        DefaultsHolder factory = RequestDefaults.INSTANCE;
        UrlParsing.takeFrom(builder.url, url);
        MediaTypeValue contentType = ContentTypes.XML;
        contentType.getClass();
        StringValuesMap headers = builder.headers;
        String contentTypeValue = contentType.toString();
        headers.getClass();
        headers.validateValue(contentTypeValue);
        // Content-Type replaces any existing values, while SOAPAction below is appended.
        List contentTypeList = headers.ensureList("Content-Type");
        contentTypeList.clear();
        contentTypeList.add(contentTypeValue);
        DefaultsHolder factory2 = RequestDefaults.INSTANCE;
        ValuesBuilder soapHeaders = builder.headers;
        soapHeaders.getClass();
        soapHeaders.append("SOAPAction", "urn:schemas-upnp-org:service:AVTransport:1#".concat(action));
        builder.body = body;
        Spec requestType = ClassRefs.classOf(String.class);
        // If the response type can't be resolved, the failure is ignored and the response type
        // stays null.
        try {
            responseType = ClassRefs.typeOf(String.class);
        } catch (Throwable ignored) {
        }
        builder.setResponseType(new ResponseTypeInfo(requestType, responseType));
        return builder;
    }

    public void writeField(int fieldNumber, Object value, ProtoSchema writer) throws ProtoIOException {
        ProtoOutput output = (ProtoOutput) this.delegate;
        ProtoMessage value2 = (ProtoMessage) value;
        // Wire type 2: length-delimited
        output.writeTag(fieldNumber, 2);
        // The length must be written before the body, so the serialized size is computed first.
        // For example, field 3 gets the tag (3 << 3) | 2 = 26.
        output.writeUInt32NoTag(value2.getSerializedSize(writer));
        writer.writeTo(value2, this);
    }


    @Override
    public void parseCues(byte[] data, int offset, int length, ParseOptions options, CueConsumer consumer) {
        ByteCursor buffer = (ByteCursor) this.delegate;
        // The cursor limit is offset + length, so bytes after the given range are never read.
        buffer.reset(length + offset, data);
        buffer.setPosition(offset);

        ArrayList cues = new ArrayList();
        while (buffer.bytesLeft() > 0) {
            StateChecks.checkParsing("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            // Each top-level box starts with a 4-byte size that includes its own 8-byte header.
            int boxSize = buffer.readInt();
            // 'vttc' cue box
            if (buffer.readInt() == 1987343459) {
                boxSize -= 8;
                CharSequence text = null;
                CueBuilder cueBuilder = null;
                // boxSize counts down as child headers and payloads are read. For example, a
                // 39-byte cue box leaves 31, then an 18-byte child leaves 13, and a 13-byte child
                // leaves 0.
                while (boxSize > 0) {
                    StateChecks.checkParsing("Incomplete vtt cue box header found.", boxSize >= 8);
                    int childBoxSize = buffer.readInt();
                    int childBoxType = buffer.readInt();
                    boxSize -= 8;
                    int payloadSize = childBoxSize - 8;
                    // Every child payload is decoded as UTF-8 and skipped, including payloads of
                    // unknown child types.
                    String str = new String(buffer.data, buffer.position, payloadSize, StandardCharsets.UTF_8);
                    buffer.skipBytes(payloadSize);
                    boxSize -= payloadSize;
                    // 'sttg' holds the cue settings, 'payl' the cue text
                    if (childBoxType == 1937011815) {
                        CueSettings cueParser = new CueSettings();
                        CueTextParser.parseSettings(str, cueParser);
                        cueBuilder = cueParser.toCueBuilder();
                    } else if (childBoxType == 1885436268) {
                        text = CueTextParser.parseText(null, str.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box without text gets empty text rather than being dropped.
                if (text == null) {
                    text = "";
                }
                SubtitleCue cue;
                // Settings-derived cues have their alignment cleared, while cues without settings
                // use a default CueSettings.
                if (cueBuilder != null) {
                    cueBuilder.text = text;
                    cueBuilder.alignment = null;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = CueTextParser.CUE_PATTERN;
                    CueSettings parser = new CueSettings();
                    parser.text = text;
                    cue = parser.toCueBuilder().build();
                }
                cues.add(cue);
            } else {
                // Boxes of any other type are skipped whole, using their size minus the header
                // already read.
                buffer.skipBytes(boxSize - 8);
            }
        }
        // All cues parsed from the range are delivered together in a single TimedCues.
        consumer.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cues));
    }
}
