/*
 * Serves as one adapter for many unrelated jobs: Cast request results and status checks, a one-way
 * binder call, scroll decay animation, parsing subtitle boxes from MP4 WebVTT samples,
 * output-switcher routing setup, radio API fetches over HTTP, raw HTTP line writing, pointer
 * change mapping, media metadata puts, keyset reading and UPnP SOAP request building. The only
 * state is the untyped value slot, which a constructor fills and every method casts to the type it
 * needs. An instance therefore works only for the methods that match what it was built with; any
 * other pairing fails with ClassCastException. No call order is needed beyond value being set
 * first.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.util.Log

import androidx.media3.session.MediaLibraryService

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.common.api.Status

import java.io.CharConversionException
import java.io.FileNotFoundException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements many callback interfaces at once, yet each override uses only value, so which
 * interface is really served depends on the object passed to or created by the constructor.
 */
class RadioApiHelper() : SuccessListener, CompletionListener, ApproachAnimation, IndexedProvider,
    SubtitleFormatParser, RemoteCallable, RequestCallback, RequestHandler, ResultHandler {
    /**
     * The single backing object for every method below; each method casts it, so its runtime type
     * decides which methods can be called on this instance without a ClassCastException.
     */
    var value: Any? = null

    /**
     * Picks a fresh backing object by kind: for example kind 4 gives the byte parser that parse()
     * needs, kind 9 gives the packet sink for writeHeader() and writeRequestLine(), and kind 12
     * gives the Region for setRegion(). Any kind not listed falls back to an empty Bundle, which
     * is what putStringValue() casts to.
     */
    constructor(kind: Byte) : this() {
        when (kind.toInt()) {
            4 -> this.value = ParsableBytes()
            6 -> this.value = HashMap<Any, Any>()
            7 -> this.value = LongMap(null)
            9 -> this.value = PacketBuilder()
            10 -> this.value = LinkedHashSet<Any>()
            12 -> this.value = Region()
            18 -> this.value = MultiRoleHolder(15.toByte())
            else -> this.value = Bundle()
        }
    }

    /**
     * Kind 17 gives an empty ArrayList with the given capacity, the list that addSpread() fills;
     * every other kind wraps a zeroed IntArray of that size.
     */
    constructor(size: Int, kind: Byte) : this() {
        if (kind.toInt() == 17) {
            this.value = ArrayList<Any?>(size)
        } else {
            this.value = IntArrays.wrap(IntArray(size))
        }
    }

    constructor(value: Any?) : this() {
        this.value = value
    }

    /**
     * Wraps the media in a queue item with fixed defaults: a NaN start time, an infinite playback
     * duration and a zero preload time, all of which pass validateMedia().
     */
    constructor(info: MediaInfo?) : this() {
        val item = QueueItem(
            info,
            0,
            true,
            Double.NaN,
            Double.POSITIVE_INFINITY,
            0.0,
            null,
            null
        )
        if (info == null) {
            Checks.fail("media cannot be null.")
            throw NullPointerException()
        }
        this.value = item
    }

    /**
     * Completes the pending result with a fixed status code and then tells every request listener
     * the request finished with that same code and the given timings.
     */
    override fun onRequestReplaced(namespace: String?, requestId: Long, elapsedMillis: Long, timestampMillis: Long) {
        val result = this.value as MediaRequestResult
        try {
            // setResult throws IllegalStateException if the result was already completed; the
            // catch logs it so that the listeners below are still notified.
            val status = Status(2103, null, null, null)
            result.setResult(StatusResult(result, status))
        } catch (e: IllegalStateException) {
            val log = CastRequests.log
            Log.e(
                log.tag,
                log.format("Result already set when calling onRequestReplaced"),
                e
            )
        }
        // The listeners sit in a CopyOnWriteArrayList, so the loop walks a snapshot, and listeners
        // added or removed during a callback do not break the iteration.
        for (listener in result.client.listeners as CopyOnWriteArrayList<RequestListener>) {
            listener.onRequestFinished(namespace, requestId, 2103, elapsedMillis, timestampMillis)
        }
    }

    /**
     * Sends the params to the bound service as a one-way binder call and completes the task at
     * once with null, without waiting for any reply.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Any?, taskSource: Any?) {
        val source = taskSource as TaskSource
        val proxy: BaseProxy = (client as ServiceClient).getService() as ServiceProxy
        val params = this.value as RequestParams
        val parcel = Parcel.obtain()
        // The interface token has to be written before the payload, because the receiving side
        // checks the descriptor first and rejects a parcel that lacks it.
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelWriter.writeTyped(parcel, params)
        proxy.sendOneway(parcel)
        source.setResult(null)
    }

    override suspend fun animateApproach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onUpdate: OffsetCallback
    ): AnimationOutcome {
        // The animation starts at 0 with the fling velocity; the decay spec held in value decides
        // how fast it slows down.
        val state = AnimationStates.create(0.0f, velocity, 28)
        val abs = Math.abs(offset)
        // The target takes the size of the offset and the sign of the velocity: offset -120 with
        // velocity 500 gives a target of +120, and with velocity -500 it gives -120.
        return DecayAnimations.runDecay(
            scope,
            Math.signum(velocity) * abs,
            offset,
            state,
            value as DecaySpec,
            onUpdate
        )
    }

    /**
     * Completes the task with true only when a response arrived and its status code equals 1; a
     * null response or any other code gives false.
     */
    override fun onSuccess(result: Any?) {
        val response = result as StatusResponse?
        val log = CastStatusQueries.log
        var sessionId = false
        if (response != null) {
            val status = response.payload.status
            Nulls.checkNotNull(status)
            if (status.code == 1) {
                sessionId = true
            }
        }
        (value as TaskSource).setResult(sessionId)
    }

    /**
     * Reads a run of boxes, each with a size and type header, from data[offset, offset+length),
     * turns every vtt cue box into one subtitle cue, skips all other boxes, and hands the whole
     * list to output in a single call.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: CueConsumer) {
        val parser = this.value as ParsableBytes
        // The limit is set to offset + length and the position to offset, so bytesLeft() counts
        // only this sample's bytes and not the whole array.
        parser.reset(length + offset, data)
        parser.setPosition(offset)
        val cues = ArrayList<Any?>()
        while (parser.bytesLeft() > 0) {
            Guards.check("Incomplete Mp4Webvtt Top Level box header found.", parser.bytesLeft() >= 8)
            // Each box starts with 8 bytes, a 4-byte size and a 4-byte type, and the size includes
            // those 8 bytes; a box of size 40 therefore leaves 32 bytes for its body.
            val boxSize: Int = parser.readInt()
            val boxType: Int = parser.readInt()
            var remaining: Int = boxSize - 8
            // Only this box type is read as a cue; any other type falls through to the skip at the
            // end of the loop.
            if (boxType == 1987343459) {
                var text: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                // Child boxes are read until the cue box's body is used up; every child costs its
                // 8-byte header plus its payload, which are taken from remaining in two steps.
                while (remaining > 0) {
                    Guards.check("Incomplete vtt cue box header found.", remaining >= 8)
                    val payloadSize: Int = parser.readInt()
                    val payloadType: Int = parser.readInt()
                    remaining -= 8
                    val payloadLength: Int = payloadSize - 8
                    val bytes = parser.data
                    val position = parser.position
                    val charsetName = TextUtil.utf8Name
                    // Decodes the payload in place as UTF-8 from the parser's current position;
                    // the skip below then moves past those bytes, because building the string does
                    // not advance the parser.
                    val payload = String(
                        bytes,
                        position,
                        payloadLength,
                        StandardCharsets.UTF_8
                    )
                    parser.skip(payloadLength)
                    remaining -= payloadLength
                    // A settings child gives a builder that already holds position and layout, and
                    // continue goes straight on to the next child; the text child is parsed
                    // separately, so the two can come in either order.
                    if (payloadType == 1937011815) {
                        val cueInfo = CueInfoBuilder()
                        CueParser.parseSettings(payload, cueInfo)
                        cueBuilder = cueInfo.toCueBuilder()
                        continue
                    }
                    // The text payload is trimmed of leading and trailing control characters and
                    // spaces before its markup is parsed, with no styles given.
                    if (payloadType == 1885436268) {
                        text = CueParser.parseText(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A cue box with no text child still makes a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: SubtitleCue
                // When settings were present their builder is reused and the text is set on it;
                // otherwise a default builder gives a cue with default layout.
                if (cueBuilder != null) {
                    cueBuilder.text = text
                    cueBuilder.bitmap = null
                    cue = cueBuilder.build()
                } else {
                    val cuePattern = CueParser.cuePattern
                    val cueInfo = CueInfoBuilder()
                    cueInfo.text = text
                    cue = cueInfo.toCueBuilder().build()
                }
                cues.add(cue)
                continue
            }
            // The whole body of an unknown box is skipped, using the size from its header.
            parser.skip(remaining)
        }
        // All cues go out as one group that has the same constant for both of its time values, so
        // timing has to be set by whoever receives output.
        output.accept(TimedCues(-9223372036854775807L, -9223372036854775807L, cues))
    }

    /**
     * Completes the pending result with the status code the request actually returned, then passes
     * that code and the timings on to every listener.
     */
    override fun onRequestCompleted(
        namespace: String?,
        requestId: Long,
        statusCode: Int,
        response: ResponseData?,
        elapsedMillis: Long,
        timestampMillis: Long
    ) {
        val result = this.value as MediaRequestResult
        try {
            // If the result was already completed, the exception is logged and the listeners are
            // notified anyway.
            result.setResult(StatusResult(Status(statusCode, null, null, null)))
        } catch (e: IllegalStateException) {
            val log = CastRequests.log
            Log.e(
                log.tag,
                log.format("Result already set when calling onRequestCompleted"),
                e
            )
        }
        for (listener in result.client.listeners as CopyOnWriteArrayList<RequestListener>) {
            listener.onRequestFinished(namespace, requestId, statusCode, elapsedMillis, timestampMillis)
        }
    }

    /**
     * Adds the elements of spread to the backing list; a null spread is ignored, while a spread of
     * any type other than an array, Collection, Iterable or Iterator throws
     * UnsupportedOperationException.
     */
    fun addSpread(spread: Any?) {
        val valueList = value as ArrayList<Any?>?
        if (spread != null) {
            if (spread is Array<*>) {
                if (spread.size > 0) {
                    // Growing the capacity once before adding avoids resizing the list several
                    // times; an empty array is skipped before this point.
                    valueList!!.ensureCapacity(valueList.size + spread.size)
                    Collections.addAll(valueList, *spread)
                }
            } else if (spread is Collection<*>) {
                valueList!!.addAll(spread)
            } else if (spread is Iterable<*>) {
                for (item in spread) valueList!!.add(item)
            } else if (spread is Iterator<*>) {
                while (spread.hasNext()) valueList!!.add(spread.next())
            } else throw UnsupportedOperationException("Don't know how to spread " + spread.javaClass.toString())
        }
    }

    /**
     * Ignores index and always returns the held value.
     */
    override fun get(index: Int): IndexedItem? {
        return value as IndexedItem?
    }

    /**
     * Reads the two output-switcher flags from the task result, works out the media transfer,
     * transfer-to-local and in-app switcher settings from them and the cast options, applies those
     * settings to the global media router, and logs the outcome.
     */
    override fun onComplete(task: TaskResult) {
        val setup = this.value as OutputSwitcherSetup
        val receiverInManifest: Boolean = setup.receiverInManifest
        val log = OutputSwitcherSetup.log
        // A failed task or a missing key keeps the flag values the setup already had, so the code
        // below still runs with the earlier values.
        if (task.isSuccessful()) {
            val extras = task.getResult() as Bundle?
            if (extras != null && extras.containsKey("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED")) {
                setup.outputSwitcherFlag = extras.getBoolean("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED")
                log.debug(
                    "The module-to-client output switcher flag value is %b",
                    setup.outputSwitcherFlag
                )
            }
            if (extras != null && extras.containsKey("com.google.android.gms.cast.FLAG_SHOW_SYSTEM_OUTPUT_SWITCHER_ON_CAST_ICON_CLICK")) {
                setup.systemSwitcherFlag = extras.getBoolean("com.google.android.gms.cast.FLAG_SHOW_SYSTEM_OUTPUT_SWITCHER_ON_CAST_ICON_CLICK")
                log.debug(
                    "The module-to-client show system output switcher on cast icon click flag value is %b",
                    setup.systemSwitcherFlag
                )
            }
        }
        val outputSwitcherFlag = setup.outputSwitcherFlag
        val systemSwitcherFlag = setup.systemSwitcherFlag
        if (setup.sessionManager != null) {
            val settings: CastSettings? = setup.castOptions
            if (settings != null) {
                val transferToLocal = settings.transferToLocal
                // The in-app switcher is enabled only when both the system-switcher flag and the
                // options allow it.
                val inAppSwitcher = systemSwitcherFlag && settings.outputSwitcherAllowed
                val sessionTransfer: Boolean? = settings.sessionTransfer
                // An explicit session-transfer option takes priority; when it is null the manifest
                // receiver decides. Example: option null, receiver in manifest true,
                // output-switcher flag true, so media transfer is true.
                val sessionTransferEnabled = sessionTransfer ?: receiverInManifest
                val mediaTransfer = outputSwitcherFlag && sessionTransferEnabled
                val paramsBuilder = RouterParamsBuilder()
                val sdk: Int = Build.VERSION.SDK_INT
                // Below SDK 30 the receiver stays false and none of the other transfer fields are
                // set; from SDK 30 on, the receiver takes the media transfer value and is marked
                // as explicitly set.
                paramsBuilder.receiverEnabled = sdk >= 30
                if (sdk >= 30) {
                    paramsBuilder.receiverEnabled = mediaTransfer
                    paramsBuilder.receiverExplicitlySet = true
                }
                if (sdk >= 30) {
                    paramsBuilder.transferToLocalEnabled = transferToLocal
                }
                if (sdk >= 30) {
                    paramsBuilder.outputSwitcherEnabled = inAppSwitcher
                }
                val restrictedToSelf = settings.restrictedToSelf
                if (sdk >= 30) {
                    paramsBuilder.restrictedToSelfProviders = restrictedToSelf
                }
                val params = RouterParams(paramsBuilder)
                // Router changes must be made on the thread that checkCallingThread accepts, so
                // this check comes before the global router is touched.
                MediaRouting.checkCallingThread()
                val router: GlobalRouter = MediaRouting.globalRouter()
                val context: Context = router.appContext
                val callbackHandler = router.callbackHandler
                val transferToLocalEnabled = params.transferToLocalEnabled
                val restrictedProviders = params.restrictedToSelfProviders
                Log.i(
                    "AxMediaRouter",
                    "setRouterParams: callingPackage=" + context.getPackageName() + ", dialogType=DEFAULT, mediaTransferReceiverEnabled=" + params.receiverEnabled + ", mediaTransferReceiverEnabledExplicitlySet=" + params.receiverExplicitlySet + ", outputSwitcherEnabled=" + params.outputSwitcherEnabled + ", transferToLocalEnabled=" + transferToLocalEnabled + ", mediaTransferRestrictedToSelfProviders=" + restrictedProviders + ", extras=" + params.extras
                )
                // The old params are kept before they are replaced, so that a change in the
                // transfer-to-local setting can be detected further down.
                val previousParams = router.routerParams
                router.routerParams = params
                // When transfer is enabled, the route provider is created and registered on first
                // use, and is then updated with the restricted-to-self setting.
                val transferEnabled = router.isTransferEnabled()
                val provider: RouteProvider? = router.route2Provider
                if (transferEnabled) {
                    if (provider == null) {
                        router.route2Provider = Route2Provider(context, ProviderCallback(router))
                        router.addProvider(router.route2Provider, true)
                        router.updateDiscovery()
                    }
                    val route2Provider: Route2Provider = router.route2Provider
                    route2Provider.restrictedToSelf = restrictedProviders
                    route2Provider.refresh()
                    val updater = router.restrictionUpdater
                    updater.restrictedToSelf = restrictedProviders
                    (updater.handler as Handler).post(updater.task as UpdateTask)
                    // A null previous params counts as transfer-to-local being off. For example,
                    // going from null to true counts as a change, and the discovery request is
                    // sent again, but only if a message for it is not already pending.
                    if ((previousParams != null && previousParams.transferToLocalEnabled) != transferToLocalEnabled) {
                        val currentProvider: RouteProvider = router.route2Provider
                        currentProvider.discoveryRequest = router.discoveryRequest
                        if (!currentProvider.discoveryPending) {
                            currentProvider.discoveryPending = true
                            currentProvider.handler.sendEmptyMessage(2)
                        }
                    }
                } else if (provider != null) {
                    // When transfer is turned off, the existing provider is detached, its routes
                    // are cleared, and it is removed from the router's list before the reference
                    // is dropped.
                    val providerInfo = router.findProviderInfo(provider)
                    if (providerInfo != null) {
                        MediaRouting.checkCallingThread()
                        provider.callback = null
                        provider.setDescriptor(null)
                        router.updateProviderContents(providerInfo, null)
                        callbackHandler.postMessage(514, providerInfo)
                        router.providers.remove(providerInfo)
                    }
                    router.route2Provider = null
                    router.discoveryRequest = null
                    val updater = router.restrictionUpdater
                    (updater.handler as Handler).post(updater.task as UpdateTask)
                }
                // Listeners get the new params through the callback handler after the provider
                // state has been updated.
                callbackHandler.postMessage(769, params)
                Log.i(
                    log.tag,
                    log.format(
                        "media transfer receiver in manifest = %b, session transfer = %s, media transfer = %b, transfer to local = %b, in-app output switcher = %b",
                        receiverInManifest,
                        if (sessionTransfer == null) "not defined" else if (sessionTransfer) "enabled" else "disabled",
                        mediaTransfer,
                        transferToLocal,
                        inAppSwitcher
                    )
                )
                // The stored switcher state, when present, records whether media transfer is
                // enabled.
                val switcherState = setup.switcherState
                if (switcherState != null) {
                    switcherState.mediaTransferEnabled = mediaTransfer
                }
                // Feature usage is logged only for settings that ended up enabled.
                if (mediaTransfer) {
                    CastAnalytics.logFeature(CastFeature.CAST_OUTPUT_SWITCHER_ENABLED)
                }
                if (transferToLocal) {
                    CastAnalytics.logFeature(CastFeature.CAST_TRANSFER_TO_LOCAL_ENABLED)
                }
            }
        }
    }

    /**
     * Returns the held queue item if it passes the checks, or null after reporting the first
     * problem found; a null value throws from the !! before any check runs.
     */
    fun validateMedia(): QueueItem? {
        val value = value as QueueItem?
        if (value!!.media == null) {
            Checks.fail("media cannot be null.")
            return null
        }
        if (!value.startTime.isNaN() && value.startTime < 0.0) {
            Checks.fail("startTime cannot be negative or NaN.")
            return null
        }
        if (value.playbackDuration.isNaN()) {
            Checks.fail("playbackDuration cannot be NaN.")
            return null
        }
        // The preload time must be a real number of zero or more: NaN or -1.0 fails, while 0.0
        // passes.
        return if (!value.preloadTime.isNaN() && value.preloadTime >= 0.0) {
            value
        } else {
            Checks.fail("preloadTime cannot be negative or Nan.")
            null
        }
    }

    /**
     * Gets and decodes the channel list; runCatching turns any error from building, sending or
     * decoding into a failed Result instead of throwing it.
     */
    suspend fun fetchChannels(): Result<ChannelsResponse> = runCatching {
        val client = value as HttpClientHandle
        val requestBuilder = RequestBuilder()
        val requestDefaults = RequestDefaults.marker
        UrlTools.takeFrom(requestBuilder.url, "https://api.somafm.com/channels.json")
        requestBuilder.setMethod(HttpVerb.GET)
        val statement = CompositeValue(requestBuilder, client)
        val response = statement.execute() as HttpResult
        val call = response.call()
        val bodyClass = TypeLookup.kotlinClass(ChannelsResponse::class.java)
        // If the full type cannot be resolved, the descriptor falls back to the class alone, with
        // a null type.
        val bodyType = try {
            TypeLookup.typeOf(ChannelsResponse::class.java)
        } catch (ignored: Throwable) {
            null
        }
        // The body is decoded into the type described by the descriptor and then cast to the
        // expected response class.
        call.body(TypeDescriptor(bodyClass, false, bodyType)) as ChannelsResponse
    }

    /**
     * Returns Nothing because collecting the held flow never ends normally; the call ends only by
     * an exception or by cancellation.
     */
    suspend fun dispatchRequest(collector: FlowSink): Nothing {
        (value as HotFlow).collect(collector)
    }

    /**
     * Writes one header line as name, a colon and space, the value, and then CR LF, for example
     * "Host: x" followed by bytes 13 and 10.
     */
    fun writeHeader(name: String, headerValue: String) {
        val sink = value as PacketBuilder
        Encoding.appendText(sink, name)
        Encoding.appendText(sink, ": ")
        Encoding.appendText(sink, headerValue)
        sink.writeByte(13.toByte())
        sink.writeByte(10.toByte())
    }

    /**
     * Same request pattern as fetchChannels, but for the news resource, decoded as a news
     * response; any error comes back as a failed Result.
     */
    suspend fun fetchNews(): Result<NewsResponse> = runCatching {
        val client = value as HttpClientHandle
        val requestBuilder = RequestBuilder()
        val requestDefaults = RequestDefaults.marker
        UrlTools.takeFrom(requestBuilder.url, "https://api.somafm.com/news.json")
        requestBuilder.setMethod(HttpVerb.GET)
        val statement = CompositeValue(requestBuilder, client)
        val response = statement.execute() as HttpResult
        val call = response.call()
        val bodyClass = TypeLookup.kotlinClass(NewsResponse::class.java)
        val bodyType = try {
            TypeLookup.typeOf(NewsResponse::class.java)
        } catch (ignored: Throwable) {
            null
        }
        call.body(TypeDescriptor(bodyClass, false, bodyType)) as NewsResponse
    }

    /**
     * Gets the channel's now-playing text as a raw string, with the channel name placed directly
     * in the path.
     */
    suspend fun fetchNowPlaying(channel: String?): Result<String> = runCatching {
        val client = value as HttpClientHandle
        val url = "https://api.somafm.com/songs/$channel-playing.txt"
        val requestBuilder = RequestBuilder()
        val requestDefaults = RequestDefaults.marker
        UrlTools.takeFrom(requestBuilder.url, url)
        requestBuilder.setMethod(HttpVerb.GET)
        val statement = CompositeValue(requestBuilder, client)
        val response = statement.execute() as HttpResult
        val call = response.call()
        val bodyClass = TypeLookup.kotlinClass(String::class.java)
        val bodyType = try {
            TypeLookup.typeOf(String::class.java)
        } catch (ignored: Throwable) {
            null
        }
        call.body(TypeDescriptor(bodyClass, false, bodyType)) as String
    }

    /**
     * Does real work only on SDK 31 and 32; every other SDK version gets an already completed true
     * future.
     */
    fun fetchChildren(session: SessionHandle?): FutureResult {
        if (Build.VERSION.SDK_INT < 31 || Build.VERSION.SDK_INT >= 33) {
            return Futures.immediate(true)
        }
        // Away from the main looper, the call is wrapped and posted to the service's handler, and
        // the returned task completes when that posted work runs.
        return if (Looper.myLooper() != Looper.getMainLooper()) {
            val deferredCall = DeferredCall(this, session, 15.toByte())
            val handler: Handler = (value as MediaLibraryService).n
            Objects.requireNonNull(handler)
            val task = SettableTask()
            task.runnable = TaskRunnable(task, deferredCall)
            handler.post(task)
            task
        } else if (!(value as MediaLibraryService).d(null).w) {
            (value as MediaLibraryService).o(session, true)
        } else Futures.immediate(true)
    }

    /**
     * Pairs each incoming pointer sample with the state it had in the previous batch to build a
     * map of pointer changes, then updates the stored map so that the next batch sees this one.
     */
    fun mapSessionItems(batch: PointerBatch, mapper: PositionMapper): CompositeValue {
        val previousPointers = value as LongMap
        val list = batch.pointers as ArrayList<*>
        val changes = LongMap(list.size)
        val size: Int = list.size
        var i = 0
        while (i < size) {
            val sample = list[i] as PointerSample
            val id: Long = sample.id
            val snapshot = previousPointers.get(id) as PointerSnapshot?
            val uptime: Long
            val position: Long
            val down: Boolean
            // A pointer with no stored state counts as new: its previous time and position equal
            // the current ones and it counts as up, so the first sample of a press shows a change
            // from up to down.
            if (snapshot == null) {
                uptime = sample.uptime
                position = sample.position
                down = false
            } else {
                // The stored position is in screen coordinates and is converted with mapper, so
                // the previous position is in the same local space as the current one.
                uptime = snapshot.uptime
                down = snapshot.down
                position = mapper.toLocal(snapshot.positionOnScreen)
            }
            val changeId: Long = sample.id
            changes.put(
                changeId,
                PointerChange(
                    changeId,
                    sample.uptime,
                    sample.position,
                    sample.down,
                    sample.pressure,
                    uptime,
                    position,
                    down,
                    sample.type,
                    sample.issuesEnterExit,
                    sample.activeHover,
                    sample.historical,
                    sample.scrollDelta,
                    sample.originalPosition
                )
            )
            // Only pointers that are still down are kept. Releasing pointer 3 removes its entry,
            // so a later press with id 3 starts out as a new pointer.
            val isDown: Boolean = sample.down
            if (isDown) {
                previousPointers.put(id, PointerSnapshot(sample.uptime, sample.positionOnScreen, isDown))
            } else {
                previousPointers.remove(id)
            }
            i++
        }
        return CompositeValue(changes, batch, 12.toByte())
    }

    /**
     * Puts text under key unless the metadata key table lists that key with a type other than 1,
     * in which case the failure is reported and nothing is stored; keys not in the table are
     * always accepted.
     */
    fun putStringValue(key: String?, text: String?) {
        val mediaMetadataCompatExtrasVisitor = MediaMetadataCompat.n
        if (mediaMetadataCompatExtrasVisitor.containsKey(key) &&
            (mediaMetadataCompatExtrasVisitor.get(key) as Int) != 1
        ) {
            Checks.fail(Concat.join("The ", key, " key cannot be used to put a String"))
            return
        }
        (value as Bundle).putCharSequence(key, text)
    }

    /**
     * Reads the hex-encoded keyset pref and returns its bytes; a missing pref gives
     * FileNotFoundException, and a bad value gives CharConversionException.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeysetFromPrefs(): ByteArray {
        try {
            val keyset = (value as SharedPreferences).getString("core-google-shortcuts.TINK_KEYSET", null)
            if (keyset != null) {
                return Encoding.decodeHex(keyset)
            }
            // A missing value raises FileNotFoundException, which neither catch clause handles, so
            // it reaches the caller unchanged.
            throw FileNotFoundException("can't read keyset; the pref value core-google-shortcuts.TINK_KEYSET does not exist")
        } catch (unused: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value core-google-shortcuts.TINK_KEYSET is not a valid hex string")
        } catch (unused: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value core-google-shortcuts.TINK_KEYSET is not a valid hex string")
        }
    }

    /**
     * Writes an HTTP request line as verb, space, path, space, version and CR LF, for example "GET
     * /x HTTP/1.1" followed by bytes 13 and 10.
     */
    fun writeRequestLine(verb: HttpVerb, path: String, version: String) {
        val sink = value as PacketBuilder
        Sinks.writeText(sink, verb.value, 0, 14)
        sink.writeByte(32.toByte())
        Sinks.writeText(sink, path, 0, 14)
        sink.writeByte(32.toByte())
        Sinks.writeText(sink, version, 0, 14)
        sink.writeByte(13.toByte())
        sink.writeByte(10.toByte())
    }

    /**
     * Copies the four edges of bounds into the held Region and replaces whatever shape it had
     * before.
     */
    fun setRegion(bounds: Bounds) {
        (value as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * Builds the query URL with channel, artist and title as parameters, logs it when debug
     * logging is on, and returns the server's reply as text in a Result.
     */
    suspend fun loveSong(channel: String?, artist: String?, title: String?): Result<String> = runCatching {
        val urlBuilder = UrlBuilders.parse("https://api.somafm.com/songlove.cgi")
        urlBuilder.parameters.append("channel", channel)
        urlBuilder.parameters.append("artist", artist)
        urlBuilder.parameters.append("title", title)
        val urlString: String = urlBuilder.buildString()
        val logger = AppLogger.instance
        val level = LogLevel.Debug
        // Logging happens only when the minimum level is Debug or lower, so the URL string is not
        // logged at higher levels.
        if (logger.settings.minLevel.compareTo(level) <= 0) {
            logger.log(level, "songLove: urlString: $urlString", null)
        }
        val client = value as HttpClientHandle
        val requestBuilder = RequestBuilder()
        val requestDefaults = RequestDefaults.marker
        UrlTools.takeFrom(requestBuilder.url, urlString)
        requestBuilder.setMethod(HttpVerb.GET)
        val statement = CompositeValue(requestBuilder, client)
        val response = statement.execute() as HttpResult
        val call = response.call()
        val bodyClass = TypeLookup.kotlinClass(String::class.java)
        val bodyType = try {
            TypeLookup.typeOf(String::class.java)
        } catch (ignored: Throwable) {
            null
        }
        call.body(TypeDescriptor(bodyClass, false, bodyType)) as String
    }

    /**
     * Same flow as loveSong, sent to the song-wtf endpoint, with a failure wrapped in the Result
     * instead of thrown.
     */
    suspend fun sendSongWtf(channel: String?, artist: String?, title: String?): Result<String> = runCatching {
        val urlBuilder = UrlBuilders.parse("https://api.somafm.com/songwtf.cgi")
        urlBuilder.parameters.append("channel", channel)
        urlBuilder.parameters.append("artist", artist)
        urlBuilder.parameters.append("title", title)
        val urlString: String = urlBuilder.buildString()
        val logger = AppLogger.instance
        val level = LogLevel.Debug
        if (logger.settings.minLevel.compareTo(level) <= 0) {
            logger.log(level, "songWtf: urlString: $urlString", null)
        }
        val client = value as HttpClientHandle
        val requestBuilder = RequestBuilder()
        val requestDefaults = RequestDefaults.marker
        UrlTools.takeFrom(requestBuilder.url, urlString)
        requestBuilder.setMethod(HttpVerb.GET)
        val statement = CompositeValue(requestBuilder, client)
        val response = statement.execute() as HttpResult
        val call = response.call()
        val bodyClass = TypeLookup.kotlinClass(String::class.java)
        val bodyType = try {
            TypeLookup.typeOf(String::class.java)
        } catch (ignored: Throwable) {
            null
        }
        call.body(TypeDescriptor(bodyClass, false, bodyType)) as String
    }

    /**
     * Gets the recent songs for one channel and decodes them as a songs response; any failure is
     * returned inside the Result.
     */
    suspend fun fetchSongs(channel: String?): Result<SongsResponse> = runCatching {
        val client = value as HttpClientHandle
        val url = "https://api.somafm.com/songs/$channel.json"
        val requestBuilder = RequestBuilder()
        val requestDefaults = RequestDefaults.marker
        UrlTools.takeFrom(requestBuilder.url, url)
        requestBuilder.setMethod(HttpVerb.GET)
        val statement = CompositeValue(requestBuilder, client)
        val response = statement.execute() as HttpResult
        val call = response.call()
        val bodyClass = TypeLookup.kotlinClass(SongsResponse::class.java)
        val bodyType = try {
            TypeLookup.typeOf(SongsResponse::class.java)
        } catch (ignored: Throwable) {
            null
        }
        call.body(TypeDescriptor(bodyClass, false, bodyType)) as SongsResponse
    }

    /**
     * Builds, but does not send, a POST to the renderer's AVTransport control endpoint, with a
     * SOAP envelope that calls action with the formatted arguments.
     */
    fun buildSoapRequest(action: String, arguments: List<*>): RequestBuilder {
        val envelope = "\n        <s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n          <s:Body>\n            <u:" +
                action + " xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">" +
                Joins.joinToString(arguments, null, null, null, ItemFormatter(21.toByte()), 31) +
                "</u:" +
                action +
                ">\n          </s:Body>\n        </s:Envelope>\n    "
        // Removes the common leading indentation of the template, so the body starts with the
        // envelope element and not with blank space.
        val body: String = TextIndent.trimIndent(envelope)
        val hasColon = CharSearch.containsChar((value as RendererDevice).host, ':')
        val device = value as RendererDevice
        val host = if (hasColon) "[" + device.host + "]" else device.host
        val url =
            "http://" + host + ":" + (value as RendererDevice).port.toInt() + "/MediaRenderer/AVTransport/Control"
        val logger = AppLogger.instance
        val level = LogLevel.Info
        if (logger.settings.minLevel.compareTo(level) <= 0) {
            logger.log(level, "url: $url", null)
        }
        if (logger.settings.minLevel.compareTo(level) <= 0) {
            logger.log(
                level,
                "SOAPAction: urn:schemas-upnp-org:service:AVTransport:1#$action",
                null
            )
        }
        if (logger.settings.minLevel.compareTo(level) <= 0) {
            logger.log(level, "body: $body", null)
        }
        val requestBuilder = RequestBuilder()
        requestBuilder.setMethod(HttpVerb.POST)
        val requestDefaults = RequestDefaults.marker
        UrlTools.takeFrom(requestBuilder.url, url)
        val contentType = ContentTypes.xml
        val headers = requestBuilder.headers
        val contentTypeText = contentType.toString()
        headers.validateValue(contentTypeText)
        // Existing Content-Type values are cleared before the XML type is added, so the request
        // carries exactly one.
        val contentTypeValues = headers.valuesFor("Content-Type")
        contentTypeValues.clear()
        contentTypeValues.add(contentTypeText)
        val headerDefaults = RequestDefaults.marker
        // The SOAPAction header names the service and the action joined by #, which the renderer
        // uses to route the call.
        requestBuilder.headers.append("SOAPAction", "urn:schemas-upnp-org:service:AVTransport:1#$action")
        requestBuilder.body = body
        val bodyClass = TypeLookup.kotlinClass(String::class.java)
        val bodyType = try {
            TypeLookup.typeOf(String::class.java)
        } catch (ignored: Throwable) {
            null
        }
        // The body type is recorded as String so that the client serializes the envelope as plain
        // text.
        requestBuilder.setBodyType(TypeDescriptor(bodyClass, false, bodyType))
        return requestBuilder
    }
}
