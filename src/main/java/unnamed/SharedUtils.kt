/*
 * Holds the app's shared constants and helpers: a single-thread background executor built on first
 * use, index searches over a group table stored five ints per group, coroutine-context merging,
 * small collection helpers, publishing of a per-station play shortcut, and many composable UI
 * functions. The composables all follow one shape. They pack one three-bit slot per argument into
 * a dirty int and pass bit 0 plus an all-unchanged test to composer.Q. They then either emit nodes
 * through composer.c0, k or l0 and r83.N in a fixed order, or call composer.T. Finally they store
 * an object built from the same arguments in the d field of composer.s(). Several call each other;
 * for example RenderStatusList picks SubtitleText, BodyText or Caption for each line.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.os.Build
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.core.google.shortcuts.ShortcutInfoChangeListenerImpl
import androidx.core.graphics.drawable.IconCompat
import com.gartebex.radiomg.player2.OmgService
import java.util.AbstractSet
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SharedUtils {

    @JvmField
    var backgroundExecutor: ExecutorService? = null

    /**
     * Built once when SharedUtils is first accessed, like every val below, so all callers share
     * these single instances.
     */
    val defaultInstance = mn4()

    /**
     * lightScheme and darkScheme are built the same way and differ only in the int given to fj0
     * and the tag byte given to w4.
     */
    val lightScheme = fj0(1452827936, false, w4(8.toByte()))

    val darkScheme = fj0(-1721663657, false, w4(9.toByte()))

    /**
     * The three empty arrays can be shared freely: with length zero there is no element any holder
     * could change.
     */
    val emptyIntArray = IntArray(0)

    val emptyLongArray = LongArray(0)

    val emptyObjectArray = arrayOfNulls<Any>(0)

    val defaultShape = vb5.CornerLarge

    val textStyle = bc6.LabelLarge

    /**
     * mutex and sentinelLock carry no state and serve only through their identity, for example as
     * a monitor or as a marker compared with ===.
     */
    val mutex = Any()

    val defaultState = pf4(7.toByte())

    val sentinelLock = Any()

    val defaultValue = gg6()

    /**
     * Used as the shortcut intent's action and as the capability key in publishPlayShortcut, so
     * the intent and the capability parameters stay under one string.
     */
    internal const val ONClickActionIntentAction = "com.gartebex.radiomg.intent.action.PLAY"

    /**
     * Builds a qq1 from a fresh g17 generator and wb options. The int for wb comes from nr1.a.a
     * only on API 31 and later, so older devices always get wb(0).
     */
    fun createScheduler(context: Context): qq1 {
        val generator = g17(7.toByte())
        context.applicationContext
        val flags = if (Build.VERSION.SDK_INT >= 31) nr1.a.a(context) else 0
        val options = wb(flags)
        return qq1(generator, options)
    }

    /**
     * Prefixes the tag with TransportRuntime. and formats with exactly one argument. For example,
     * tag Uploader, format Sending %s and arg 3 log Sending 3 under TransportRuntime.Uploader. A
     * format needing two arguments makes String.format throw MissingFormatArgumentException.
     */
    fun logDebug(tag: String, format: String, arg: Any?) {
        Log.d("TransportRuntime.$tag", String.format(format, arg))
    }

    // Searches the groups in [start, end) (recursing into nested groups) for the one bound to the given key.
    fun findGroupIndex(reader: mh5, key: yk0, start: Int, end: Int): Int? {
        // Groups are read five ints at a time from reader.b; entry index*5+3 is added to index to
        // reach the group's next sibling.
        val groups = reader.b
        var index = start
        while (true) {
            if (index >= end) {
                return null
            }
            // For example, index 4 holding 6 gives next 10, so groups 5 to 9 are skipped unless
            // the recursion below visits them.
            val next = groups[index * 5 + 3] + index
            // A group is a candidate only if reader.j holds, reader.i returns 206 and its object
            // key matches ok0.e by qg2.j. Its first slot must then hold an su1 whose a is an lu1
            // bound to the key. Any failed safe cast yields null, and the group is passed over.
            if (reader.j(index) && reader.i(index) == 206 && qg2.j(reader.p(groups, index), ok0.e)) {
                val holder = reader.h(index, 0) as? su1
                val value = holder?.a
                val candidate = value as? lu1
                if (candidate != null && candidate.l == key) {
                    return index
                }
            }
            // Children are searched depth first only when reader.d(index) is true. The first match
            // in document order wins, and a child search that finds nothing falls through to the
            // next sibling.
            if (reader.d(index)) {
                index++
                val found = findGroupIndex(reader, key, index, next)
                if (found != null) {
                    return found
                }
            }
            // Jumping to next rather than index + 1 keeps the outer loop on siblings even after
            // index was incremented for the recursive call.
            index = next
        }
    }

    /**
     * Both contexts are first folded with ij0(22) into a Boolean, and if neither reports true the
     * result is just left.K(right). Otherwise left is folded with ij0(23) from od1.l. Right is
     * folded with ij0(24) only when it reported true. The two results are then joined with K.
     */
    fun mergeContexts(left: oq0, right: oq0, isNewCoroutine: Boolean): oq0 {
        val leftHasCopyable = left.v(ij0(22.toByte()), false) as Boolean
        val rightHasCopyable = right.v(ij0(22.toByte()), false) as Boolean
        if (!leftHasCopyable && !rightHasCopyable) {
            return left.K(right)
        }
        val folder = ij0(23.toByte())
        val empty = od1.l
        return (left.v(folder, empty) as oq0).K(
            if (rightHasCopyable) right.v(ij0(24.toByte()), empty) as oq0 else right
        )
    }

    @Synchronized
    fun getBackgroundExecutor(): Executor {
        var executor = backgroundExecutor
        if (executor == null) {
            kg6.a
            // Executors.newSingleThreadExecutor takes a ThreadFactory, so ql0 supplies threads
            // named from ExoPlayer:BackgroundExecutor. With one thread, submitted tasks run one at
            // a time in submission order, and nothing in this object shuts it down.
            executor = Executors.newSingleThreadExecutor(ql0("ExoPlayer:BackgroundExecutor", 1.toByte()))
            backgroundExecutor = executor
        }
        return executor!!
    }

    /**
     * Returns whatever the set's iterator yields first, or default when the set is empty; for a
     * HashSet that element follows the hash order, not insertion order.
     */
    fun firstOrDefault(set: AbstractSet<*>, default: String): Any? {
        val iterator = set.iterator()
        if (iterator.hasNext()) {
            return iterator.next()
        }
        return default
    }

    /**
     * Lists are read by index in constant time, while any other Iterable is walked to its end. An
     * empty List calls kx0.n() and then returns null.
     */
    fun lastElement(iterable: Iterable<*>): Any? {
        if (iterable is List<*>) {
            if (!iterable.isEmpty()) {
                return iterable[iterable.size - 1]
            }
            kx0.n()
            return null
        }
        // The do-while calls next() before any hasNext() check, so an empty non-List iterable
        // makes next() throw NoSuchElementException under the Iterator contract.
        val iterator = iterable.iterator()
        var element: Any?
        do {
            element = iterator.next()
        } while (iterator.hasNext())
        return element
    }

    /**
     * applyDefaults, applyFillWidth and applyElement share one shape: a node is built fresh on
     * each call, handed to kl.i, and that result is returned.
     */
    fun applyDefaults(kl: kl3): kl3 {
        return kl.i(gg2())
    }

    /**
     * Merges the scope's context with the given one as a new coroutine. It then joins w51.a unless
     * the result already is w51.a or already answers N(c47.p) with an element. For example, a
     * merged context carrying a c47.p element comes back without w51.a added.
     */
    fun newContext(scope: xq0, context: oq0): oq0 {
        val combined = mergeContexts(scope.f(), context, true)
        val dispatcher = w51.a
        return if (combined !== dispatcher && combined.N(c47.p) == null) combined.K(dispatcher) else combined
    }

    /**
     * Builds an m64 on kl. Mask bit 4 swaps alignment for i62.q and bit 0x10 swaps alpha for 1.0f;
     * other bits are ignored. IconWithLabel passes mask 2, so neither bit is set and its own
     * center and 1.0f go through as given; mask 20 would force both.
     */
    fun withPainter(
        kl: kl3,
        painter: l64,
        alignment: kv?,
        colorFilter: gp0?,
        alpha: Float,
        effect: ew?,
        mask: Int,
    ): kl3 {
        val usedAlignment = if ((mask and 4) != 0) i62.q else alignment
        val usedAlpha = if ((mask and 0x10) != 0) 1.0f else alpha
        return kl.i(m64(painter, usedAlignment, colorFilter, usedAlpha, effect))
    }

    /**
     * Builds a dynamic shortcut for one station and publishes it through ShortcutManager. In
     * order, it fills the id, label, icon, capability map and intent, then checks label and
     * intent, returning null after lg1.m on failure. Next it bounds the count, converts Uri icons
     * up to API 29, and pushes or adds the shortcut. Finally it notifies the registered listeners.
     * rd6.a is returned on every other path, including rate limiting and a limit of 0.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun publishPlayShortcut(
        mg: OmgService,
        station: do5,
        app: String,
        dynamicPlay: String,
        dynamicPlayComponent: String,
    ): Any? {
        // The service itself is the Context for the intent, the icon load and every system-service
        // lookup below.
        val context: Context = mg
        // Dynamic play short cut
        val shortCutKey = station.g
        // Fills the dynamicPlay template: {station-title} becomes station.g and {app-name} becomes
        // app. For example, Play {station-title} on {app-name}, with station.g Jazz One and app
        // Radio, gives Play Jazz One on Radio.
        val labelShort = pu5.T(pu5.T(dynamicPlay, "{station-title}", shortCutKey), "{app-name}", app)
        // The explicit class name targets dynamicPlayComponent in this package, and the q extra
        // carries station.g to the started component.
        val shortcutIntent = Intent()
        shortcutIntent.setClassName(mg, dynamicPlayComponent)
        shortcutIntent.action = ONClickActionIntentAction
        shortcutIntent.putExtra("q", station.g)
        // The id string is play- plus station.g, so publishing the same station twice produces the
        // same id string.
        val shortcut = je0(mg, "play-$shortCutKey")
        val details = shortcut.m as kd5
        details.d = shortCutKey
        details.e = labelShort
        val imageSource = station.e
        w51.a
        // The loaded drawable must be null or a BitmapDrawable; when it or its bitmap is null, the
        // shortcut goes out without an icon.
        val drawable = zq6.J(jz0.n, vg(imageSource, mg, null, 2.toByte())) as BitmapDrawable?
        if (drawable != null) {
            val bitmap = drawable.bitmap
            if (bitmap != null) {
                // The bitmap is wrapped by setting mObj1 on an IconCompat of type 5; the same type
                // is produced again below when a type-6 Uri icon is decoded.
                val icon = IconCompat(5)
                icon.mObj1 = bitmap
                (shortcut.m as kd5).f = icon
            }
        }
        // When ee2.G(station.g) returns a non-empty list, it is stored under key q in the action's
        // parameter map; an empty list adds no parameters at all.
        val categories = ee2.G(station.g) as List<*>
        // The capability set on shortcut.n is created on first use and always receives the play
        // action, whether or not any parameters follow.
        var capabilities = shortcut.n as HashSet<String>?
        if (capabilities == null) {
            capabilities = HashSet()
            shortcut.n = capabilities
        }
        capabilities.add(ONClickActionIntentAction)
        if (!categories.isEmpty()) {
            var parameters = shortcut.o as HashMap<String, Any?>?
            if (parameters == null) {
                parameters = HashMap()
                shortcut.o = parameters
            }
            // The action's inner map is created only if absent, so the q entry joins an existing
            // map rather than replacing it.
            if (parameters.get(ONClickActionIntentAction) == null) {
                (shortcut.o as HashMap<String, Any?>).put(ONClickActionIntentAction, HashMap<String, Any?>())
            }
            ((shortcut.o as HashMap<String, Any?>).get(ONClickActionIntentAction) as MutableMap<String, Any?>)
                .put("q", categories)
        }
        // The intent array is assigned before the checks, so with a non-empty label the intent
        // check below always passes, since exactly one intent was just set.
        val intents = arrayOf(shortcutIntent)
        val info = shortcut.m as kd5
        info.c = intents
        // An empty or null label stops here. lg1.m gets the message and null is returned, so
        // nothing reaches ShortcutManager or the listeners.
        if (!TextUtils.isEmpty(info.d)) {
            val shortcutIntents = info.c
            if (shortcutIntents != null && shortcutIntents.size != 0) {
                // The capabilities are copied into info.g, which is created if null, so each
                // capability also appears among its categories.
                if (shortcut.n as HashSet<String>? != null) {
                    var infoCategories = info.g
                    if (infoCategories == null) {
                        infoCategories = HashSet()
                        info.g = infoCategories
                    }
                    infoCategories.addAll(shortcut.n as HashSet<String>)
                }
                // Parameters are flattened into a PersistableBundle. Each capability key maps to
                // the array of its parameter names, and each capability/name key maps to that
                // parameter's values. For example, the action with q set to [rock, jazz] yields
                // the action mapped to [q] and action/q mapped to [rock, jazz]. A null value list
                // is stored as an empty array.
                val capabilityParameters = shortcut.o as HashMap<String, Any?>?
                if (capabilityParameters != null) {
                    if (info.h == null) {
                        info.h = PersistableBundle()
                    }
                    for (capability in (shortcut.o as HashMap<String, Any?>).keys) {
                        val values = (shortcut.o as HashMap<String, Any?>).get(capability) as Map<String, Any?>
                        val names = values.keys
                        (info.h as BaseBundle).putStringArray(capability, names.toTypedArray())
                        for (name in values.keys) {
                            val entries = values.get(name) as List<String>?
                            (info.h as BaseBundle).putStringArray(
                                "$capability/$name",
                                entries?.toTypedArray() ?: arrayOf()
                            )
                        }
                    }
                }
                val sdk = Build.VERSION.SDK_INT
                // On API 25 and later the platform's per-activity limit is read; below 25 the
                // limit is taken as 5.
                val maxShortcutCountPerActivity = if (sdk >= 25) {
                    context.getSystemService(ShortcutManager::class.java).maxShortcutCountPerActivity
                } else {
                    5
                }
                // A limit of 0 skips icon conversion, publishing and listener notification, yet
                // the method still returns rd6.a.
                if (maxShortcutCountPerActivity != 0) {
                    // On API 29 and below the icon is rewritten before publishing. If the stream
                    // or the decoded bitmap is null, info.f keeps its original icon.
                    if (sdk <= 29) {
                        val icon = info.f
                        if (icon != null) {
                            val type = icon.mType
                            // Uri icons are turned into bitmap icons on older platforms
                            if (type == 6 || type == 4) {
                                val stream = icon.getUriInputStream(context)
                                if (stream != null) {
                                    val bitmap = BitmapFactory.decodeStream(stream)
                                    if (bitmap != null) {
                                        val converted: IconCompat
                                        // Type 6 becomes type 5 and type 4 becomes type 1, so each
                                        // of the two Uri kinds keeps its own bitmap kind.
                                        if (type == 6) {
                                            converted = IconCompat(5)
                                            converted.mObj1 = bitmap
                                        } else {
                                            converted = IconCompat(1)
                                            converted.mObj1 = bitmap
                                        }
                                        info.f = converted
                                    }
                                }
                            }
                        }
                    }
                    // API 30 and later push the shortcut and leave any eviction to the platform.
                    // API 25 to 29 return rd6.a early while rate limiting is active, skipping the
                    // listeners. Otherwise, at or over the limit, they remove the shortcut md5.a
                    // picks before jd5.h adds the new one. Below API 25 neither branch runs, but
                    // the steps that follow still do.
                    if (sdk >= 30) {
                        context.getSystemService(ShortcutManager::class.java).pushDynamicShortcut(info.a())
                    } else if (sdk >= 25) {
                        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                        if (shortcutManager.isRateLimitingActive) {
                            return rd6.a
                        }
                        val dynamicShortcuts = shortcutManager.dynamicShortcuts
                        if (dynamicShortcuts.size >= maxShortcutCountPerActivity) {
                            shortcutManager.removeDynamicShortcuts(Arrays.asList(md5.a(dynamicShortcuts)))
                        }
                        jd5.h(shortcutManager, Arrays.asList(info.a()))
                    }
                    // nd5.a is resolved only once. The class is looked up by reflection without
                    // initializing it, and getInstance(Context) is invoked statically. Any
                    // exception, such as the class being absent, is swallowed and a plain ld5 is
                    // used, so later calls find nd5.a already set.
                    if (nd5.a == null) {
                        try {
                            nd5.a = Class.forName(
                                "androidx.sharetarget.ShortcutInfoCompatSaverImpl", false,
                                nd5::class.java.classLoader
                            ).getMethod("getInstance", Context::class.java).invoke(null, context) as ld5
                        } catch (e: Exception) {
                        }
                        if (nd5.a == null) {
                            nd5.a = ld5()
                        }
                    }
                    try {
                        val saved = ArrayList<Any?>()
                        if (saved.size >= maxShortcutCountPerActivity) {
                            var lowestRankId: String? = null
                            var rank = -1
                            for (item in saved) {
                                val savedInfo = item as kd5
                                if (rank < 0) {
                                    lowestRankId = savedInfo.b
                                    rank = 0
                                }
                            }
                            Arrays.asList(lowestRankId)
                        }
                        Arrays.asList(info)
                    } catch (e: Exception) {
                    } finally {
                        // This runs in finally, so whenever this point is reached, every listener
                        // from nd5.A(context) gets the new shortcut and nd5.L gets info.b. Each
                        // listener must be a ShortcutInfoChangeListenerImpl, or the cast throws.
                        val listeners = nd5.A(context) as ArrayList<*>
                        for (listener in listeners) {
                            (listener as ShortcutInfoChangeListenerImpl).onShortcutAdded(Collections.singletonList(info))
                        }
                        nd5.L(context, info.b)
                    }
                }
                return rd6.a
            }
            lg1.m("Shortcut must have an intent")
            return null
        }
        lg1.m("Shortcut must have a non-empty label")
        return null
    }

    // Removes matching items above the end index, then every item in [start, end).
    fun pruneList(list: MutableList<Any?>, predicate: pj4, start: Int, end: Int) {
        // Both loops run from high to low indices, so each removal shifts only elements already
        // visited. For example, size 6, start 1 and end 3 test indices 5 and 4, leave index 3
        // untouched, then remove 2 and 1. start must be at least 0 and end at most the size, or
        // removeAt throws.
        for (index in list.size - 1 downTo end + 1) {
            if (predicate.apply(list.get(index))) {
                list.removeAt(index)
            }
        }
        for (index in end - 1 downTo start) {
            list.removeAt(index)
        }
    }

    /**
     * Maps 0 to 3 onto TileMode constants. DECAL exists only from API 31, so 3 yields CLAMP on
     * older devices, and any other value, negatives included, also yields CLAMP.
     */
    fun toTileMode(mode: Int): Shader.TileMode {
        if (mode == 0) {
            return Shader.TileMode.CLAMP
        }
        if (mode == 1) {
            return Shader.TileMode.REPEAT
        }
        if (mode == 2) {
            return Shader.TileMode.MIRROR
        }
        if (mode == 3) {
            if (Build.VERSION.SDK_INT >= 31) {
                return Shader.TileMode.DECAL
            }
            return Shader.TileMode.CLAMP
        }
        return Shader.TileMode.CLAMP
    }

    // Walks from the group up through its parents, recording each one.
    fun traceFromReader(reader: mh5, group: Int, child: Int?): ArrayList<*> {
        // Records run innermost first. The starting group gets child as its last argument, and
        // each parent gets the reader.a value of the group below it. For example, group 7 under 3
        // under 0 records 7, 3 and 0, with 3 carrying reader.a(7) and 0 carrying reader.a(3). The
        // loop ends once reader.q gives a negative parent.
        var previous: Any? = child
        val trace: ak0 = dp4(reader)
        var current = group
        var parent = reader.q(current)
        var anchor = reader.a(current)
        while (current >= 0) {
            // Groups for which reader.k is false are recorded with ik0.a in place of an object
            // key.
            val objectKey = if (reader.k(current)) reader.p(reader.b, current) else ik0.a
            trace.u(reader.i(current), objectKey, reader.a.o(current), previous)
            if (parent >= 0) {
                val parentAnchor = reader.a(parent)
                val grandParent = reader.q(parent)
                val childAnchor = anchor
                anchor = parentAnchor
                current = parent
                parent = grandParent
                previous = childAnchor
                continue
            }
            current = parent
            previous = anchor
        }
        return trace.l as ArrayList<*>
    }

    /**
     * Acts only when frame is a zq0 and context.N(b60.o) is non-null. It then follows e() links
     * without examining frame itself, stopping at an r51, a null link or the first md6. That md6
     * gets x0(context, state) and is returned; in every other case null is returned and nothing is
     * called.
     */
    fun findUndispatchedCompletion(frame: bq0, context: oq0, state: Any?): md6? {
        var completion: md6? = null
        if (frame is zq0 && context.N(b60.o) != null) {
            var current: zq0 = frame
            while (current !is r51) {
                current = current.e() ?: break
                if (current is md6) {
                    completion = current
                    break
                }
            }
            completion?.x0(context, state)
            return completion
        }
        return completion
    }

    /**
     * Reports through gd2.a when either bound is not positive or minLines exceeds maxLines. For
     * example, (2, 5) passes, (5, 2) reports the second message and (0, 3) the first. If gd2.a
     * returns normally, one call can report both, as with (3, 0).
     */
    fun checkLineBounds(minLines: Int, maxLines: Int) {
        if (minLines <= 0 || maxLines <= 0) {
            gd2.a("both minLines $minLines and maxLines $maxLines must be greater than zero")
        }

        if (minLines <= maxLines) {
            return
        }
        gd2.a("minLines $minLines must be less than or equal to maxLines $maxLines")
    }

    fun applyFillWidth(kl: kl3): kl3 {
        return kl.i(mg2())
    }

    fun applyElement(kl: kl3, source: sv2): kl3 {
        return kl.i(k31(source))
    }

    fun TitledCard(
        icon: ca1,
        modifier: kl3,
        title: String?,
        header: u2?,
        entries: u2?,
        composer: ou1,
        changed: Int,
        defaults: Int,
    ) {
        // Slot 0 (icon) and slot 2 (title) take 4 or 2 from composer.f. Slot 1 is fixed at 3 by
        // 0x30. Slot 3 (header) is fixed at 3 by 0xc00 when defaults bit 8 is set, and otherwise
        // takes 4 or 2.
        composer.a0(1921049539)
        val flags = changed or (if (composer.f(icon)) 4 else 2) or 0x30 or (if (composer.f(title)) 256 else 128)
        val headerDefault = defaults and 8
        var headerContent = header
        val withHeader = if (headerDefault != 0) {
            flags or 0xc00
        } else {
            flags or (if (composer.f(header)) 2048 else 1024)
        }
        val dirty = withHeader or (if (composer.f(entries)) 16384 else 8192)
        val usedModifier: kl3
        // 0x2493 keeps bit 0 and the low bit of each of the five slots, so the test is false only
        // when all five low bits are set and bit 0 is clear. For example, with composer.f false
        // for icon, title, header and entries, dirty is 2|0x30|128|1024|8192 = 9394. Then 9394 and
        // 0x2493 gives 9362.
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            // A defaulted header is treated as absent, so only the icon row, title and entries
            // render.
            if (headerDefault != 0) {
                headerContent = null
            }
            val base = hl3.b
            // The row holds IconWithLabel for the icon, with title as its content description,
            // aligned by s6.b and i62.v.
            val rowModifier = qo.P(ig5.c(base, 1.0f), 0.0f, 4.0f, 1)
            val start = s6.b
            val top = i62.v
            val rowPolicy = vz4.a(start, top, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = gn0.C(composer, rowModifier)
            composer.c0()
            val factory = qo2.b0
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            val policyKey = ax1.t
            r83.N(policyKey, composer, rowPolicy)
            val localsKey = ax1.s
            r83.N(localsKey, composer, rowLocals)
            val hashKey = ax1.u
            r83.N(hashKey, composer, rowHash)
            r83.M(composer)
            val modifierKey = ax1.r
            r83.N(modifierKey, composer, rowMaterialized)
            // (dirty shr 3) and 0x70 moves title's slot from bits 7-9 to bits 4-6, IconWithLabel's
            // contentDescription slot. The added 8 makes IconWithLabel compare the painter with
            // composer.h instead of composer.f.
            IconWithLabel(
                x92.a(icon, composer, dirty and 0xe), title,
                ig5.g(qo.O(base, 4.0f, 6.0f), 32.0f).i(ui6(top)), null, null, 0.0f, composer,
                8 or ((dirty shr 3) and 0x70), 120
            )
            // Below the row, a column holds the optional header, the optional title text, then one
            // LabeledText per entry in list order.
            val columnModifier = ig5.c(base, 1.0f)
            val columnPolicy = zg0.a(s6.d, i62.y, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = gn0.C(composer, columnModifier)
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            r83.N(policyKey, composer, columnPolicy)
            r83.N(localsKey, composer, columnLocals)
            kk4.q(columnHash, composer, hashKey, composer)
            r83.N(modifierKey, composer, columnMaterialized)
            // Each optional part calls composer.Z with a key of its own and then
            // composer.q(false), even in the branch that renders nothing.
            if (headerContent != null) {
                composer.Z(972791487)
                zq6.c(
                    ig5.c(base, 1.0f), null, null, null, 0, 0,
                    pa.U(1235055785, w(headerContent, 0.toByte()), composer), composer, 1572870, 62
                )
                composer.q(false)
            } else {
                composer.Z(973831289)
                composer.q(false)
            }
            if (title == null) {
                composer.Z(973858568)
                composer.q(false)
            } else {
                composer.Z(973858569)
                a36.b(
                    title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142
                )
                composer.q(false)
            }
            if (entries == null) {
                composer.Z(973896574)
                composer.q(false)
            } else {
                composer.Z(973896575)
                val iterator = entries.listIterator(0)
                while (iterator.hasNext()) {
                    // Each entry must be an n; its a is the shown text and its b is passed as the
                    // url of LabeledText.
                    val entry = iterator.next() as n
                    LabeledText(entry.a, entry.b, null, null, composer, 0)
                }
                composer.q(false)
            }
            composer.q(true)
            composer.q(true)
            // The restart object built below receives hl3.b here, not the modifier argument.
            usedModifier = base
        } else {
            composer.T()
            usedModifier = modifier
        }
        // The stored object gets the original changed and defaults, so a rerun rebuilds every slot
        // from scratch.
        val scope = composer.s()
        if (scope != null) {
            scope.d = x(icon, usedModifier, title, headerContent, entries, changed, defaults)
        }
    }

    fun ContentBox(onClose: zs1, modifier: kl3, composer: ou1, changed: Int) {
        composer.a0(20622294)
        // Slot 0 takes 4 or 2 from composer.h(onClose) and slot 1 is fixed at 3, so only onClose
        // and bit 0 decide the test.
        val dirty = (if (composer.h(onClose)) 4 else 2) or changed or 0x30
        val usedModifier: kl3
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val empty = ik0.a
            // Each of the three models is requested from x22.i with its own class and the current
            // lm2.a owner. A value from composer.L() is reused only when the owner test is false
            // and something other than ik0.a is stored.
            val optionsOwner = lm2.a(composer)
            val optionsOwnerChanged = composer.f(null) or composer.f(optionsOwner)
            val rememberedOptions = composer.L()
            val optionsModel = (if (optionsOwnerChanged || rememberedOptions === empty) {
                x22.i(o43::class.java, optionsOwner, null, null, composer)
            } else {
                rememberedOptions
            }) as o43
            val controllerOwner = lm2.a(composer)
            val controllerOwnerChanged = composer.f(null) or composer.f(controllerOwner)
            val rememberedController = composer.L()
            val controller = (if (controllerOwnerChanged || rememberedController === empty) {
                x22.i(pk::class.java, controllerOwner, null, null, composer)
            } else {
                rememberedController
            }) as pk
            val appearanceOwner = lm2.a(composer)
            val appearanceOwnerChanged = composer.f(null) or composer.f(appearanceOwner)
            val rememberedAppearance = composer.L()
            val appearance = (if (appearanceOwnerChanged || rememberedAppearance === empty) {
                x22.i(ik5::class.java, appearanceOwner, null, null, composer)
            } else {
                rememberedAppearance
            }) as ik5
            // The options list is rebuilt from optionsModel.e and stored with composer.i0 whenever
            // the model test is true or nothing is stored yet.
            val modelChanged = composer.f(optionsModel)
            var rememberedList = composer.L()
            if (modelChanged || rememberedList === empty) {
                rememberedList = tu6.O(optionsModel.e)
                composer.i0(rememberedList)
            }
            val options = rememberedList as xa2
            usedModifier = hl3.b
            // (dirty shl 9) and 0xfc00 moves onClose's slot from bits 1-3 to 10-12 and the
            // modifier slot from 4-6 to 13-15, MediaSlider's slots 3 and 4. For example, onClose
            // value 4 becomes 2048.
            MediaSlider(options, controller, appearance, onClose, usedModifier, composer, (dirty shl 9) and 0xfc00, 0)
        } else {
            composer.T()
            usedModifier = modifier
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = s(onClose, usedModifier, changed, 0.toByte())
        }
    }

    fun MediaSlider(
        options: xa2,
        controller: pk,
        appearance: ik5,
        onClose: zs1,
        modifier: kl3,
        composer: ou1,
        changed: Int,
        defaults: Int,
    ) {
        composer.a0(-281901590)
        // A slot is computed only when the caller left its bits at zero. Bits a caller already
        // filled, as ContentBox does for onClose and the modifier, are copied through unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(options)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(controller)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(appearance)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onClose)) 2048 else 1024)
        }
        val modifierDefault = defaults and 0x10
        var usedModifier = modifier
        // A defaulted modifier (defaults bit 0x10) fixes its slot at 3 and is replaced by hl3.b in
        // the body.
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
        }
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            val base = hl3.b
            if (modifierDefault != 0) {
                usedModifier = base
            }
            val scrollState = a10.L(composer)
            // The expanded flag is created once as fk3.s(false) and then reused from composer.L();
            // nothing here resets it when the arguments change.
            var rememberedExpanded = composer.L()
            if (rememberedExpanded === ik0.a) {
                rememberedExpanded = fk3.s(false)
                composer.i0(rememberedExpanded)
            }
            val expanded = rememberedExpanded as eq3
            // year comes from fe2.a.n() converted by zi.s with ml3.h(), and is recomputed on every
            // run of the body.
            val now = fe2.a.n()
            g66.b
            val year = zi.s(now, ml3.h()).l.year
            val background = rg5.a(composer).e
            val filled = usedModifier.i(ig5.c)
            val shape = s6.s
            // The box modifier applies ow6.g with the theme background and s6.s, then applyBrush
            // with a 16.0f nz4 shape, then ow6.g again with a theme value and the same s6.s.
            val boxModifier = ow6.g(
                applyBrush(qo.b0(ow6.g(filled, background, shape)), nz4.a(16.0f)),
                rg5.a(composer).a.n, shape
            )
            val boxPolicy = ty.c(i62.m, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = gn0.C(composer, boxModifier)
            composer.c0()
            if (composer.S) {
                composer.k(qo2.b0)
            } else {
                composer.l0()
            }
            r83.N(ax1.t, composer, boxPolicy)
            r83.N(ax1.s, composer, boxLocals)
            r83.N(ax1.u, composer, boxHash)
            r83.M(composer)
            r83.N(ax1.r, composer, boxMaterialized)
            val localColor = jo0.a
            val contentColor = rg5.a(composer).d
            // The content object receives scroll state, appearance, year, controller, options and
            // expanded, with jo0.a given the theme's d color through ee2.f.
            ee2.f(
                localColor.a(eg0(contentColor)),
                pa.U(853373104, p(scrollState, appearance, year, controller, options, expanded), composer),
                composer, 56
            )
            val buttonShape = rg5.a(composer).I
            val buttonContentColor = rg5.a(composer).x
            val buttonColor = rg5.a(composer).w
            val buttonModifier = qo.N(base, 16.0f)
            val topEnd = i62.o
            // The close button sits at i62.o in the box. ((dirty shr 9) and 0xe) moves onClose's
            // slot back from bits 10-12 to 1-3, qg2.d's first slot, reversing ContentBox's shift.
            qg2.d(
                onClose, fz.a.a(buttonModifier, topEnd), buttonShape, buttonColor, buttonContentColor, null, nd5.e,
                composer, ((dirty shr 9) and 0xe) or 0xc00000, 96
            )
            composer.q(true)
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = z6(options, controller, appearance, onClose, usedModifier, changed, defaults)
        }
    }

    fun ActionsBar(onClick: zs1, modifier: kl3, composer: ou1, changed: Int) {
        composer.a0(-87758694)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        // (dirty shl 6) and 0x380 moves onClick's slot from bits 1-3 to 7-9, the third argument of
        // qo.c; for example, value 4 becomes 256.
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            qo.c(
                x92.a(x91.f.value as ca1, composer, 0), z53.w(et5.b.value as ut5, composer), onClick, modifier,
                composer, ((dirty shl 6) and 0x380) or 0xc08
            )
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = x6(0.toByte(), changed, onClick, modifier)
        }
    }

    fun BackHandler(enabled: Boolean, onBack: zs1, composer: ou1, changed: Int) {
        composer.a0(-361453782)
        // Slot 0 comes from composer.g(enabled). onBack has no computed slot, so bit 4 of the test
        // is read straight from changed.
        val dirty = (if (composer.g(enabled)) 4 else 2) or changed
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            // The owner comes from yy2.a first and from zy2.a(composer) second. With neither,
            // lg1.q gets the message and the function returns before any restart object is stored.
            var owner: Any? = composer.j(yy2.a) as ns3?
            if (owner == null) {
                composer.Z(535274673)
                owner = zy2.a(composer)
            } else {
                composer.Z(535271790)
            }
            composer.q(false)
            if (owner == null) {
                lg1.q("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                return
            }
            val ownerChanged = composer.f(owner)
            var rememberedHolder = composer.L()
            val empty = ik0.a
            // gs is rebuilt only when the owner test is true. Either dispatcher may be null,
            // depending on whether the owner is an ns3, a y14, or both.
            if (ownerChanged || rememberedHolder === empty) {
                val navigationOwner = owner as? ns3
                val navigationDispatcher = navigationOwner?.a()
                val backPressedOwner = owner as? y14
                val backPressedDispatcher = backPressedOwner?.b()
                rememberedHolder = gs(navigationDispatcher, backPressedDispatcher)
                composer.i0(rememberedHolder)
            }
            val dispatchers = rememberedHolder as gs
            val compositeKey = composer.T
            val callbackChanged = composer.f(dispatchers) or composer.e(compositeKey)
            var rememberedCallback = composer.L()
            // The callback is rebuilt when the dispatchers or composer.T change, so a different
            // composite key yields a new kj0. Its c is set to jj0(0) before it is stored.
            if (callbackChanged || rememberedCallback === empty) {
                val callback = kj0(hs(owner, compositeKey))
                rememberedCallback = callback
                callback.c = jj0(0.toByte())
                composer.i0(rememberedCallback)
            }
            val callback = rememberedCallback as kj0
            composer.Z(-585307852)
            val handlerChanged = composer.h(callback)
            var rememberedHandler = composer.L()
            if (handlerChanged || rememberedHandler === empty) {
                rememberedHandler = q9(callback, onBack, 6.toByte())
                composer.i0(rememberedHandler)
            }
            tu6.q(rememberedHandler as zs1, composer)
            val enabledFlags = dirty and 0xe
            // enabledFlags == 4 means composer.g(enabled) returned true, so the is object is
            // rebuilt in that case or when the callback test is true.
            val enabledChanged = composer.h(callback) or (enabledFlags == 4)
            var rememberedEnabled = composer.L()
            if (enabledChanged || rememberedEnabled === empty) {
                rememberedEnabled = `is`(callback, enabled, 0.toByte())
                composer.i0(rememberedEnabled)
            }
            vu3.f(enabled, callback, null, rememberedEnabled as bt1, composer, enabledFlags)
            // The registration object is rebuilt when either the dispatchers or the callback test
            // is true, and tu6.d receives both along with it.
            val registrationChanged = composer.h(dispatchers) or composer.h(callback)
            var rememberedRegistration = composer.L()
            if (registrationChanged || rememberedRegistration === empty) {
                rememberedRegistration = d0(dispatchers, callback, 6.toByte())
                composer.i0(rememberedRegistration)
            }
            tu6.d(dispatchers, callback, rememberedRegistration as bt1, composer)
            composer.q(false)
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = js(enabled, onBack, changed)
        }
    }

    fun AvatarIcon(appearance: ik5, modifier: kl3, composer: ou1, changed: Int) {
        val center = i62.q
        composer.a0(-576000228)
        val dirty = changed or (if (composer.f(appearance)) 4 else 2)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            // Light backgrounds get the appearance's own icon, dark ones the shared default.
            val icon: ca1? = if (y53.u((composer.j(jo0.a) as eg0).a) > 0.5f) {
                appearance.c()
            } else {
                ik5.c
            }
            val boxModifier = ig5.c(modifier, 1.0f)
            val boxPolicy = ty.c(i62.m, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = gn0.C(composer, boxModifier)
            composer.c0()
            if (composer.S) {
                composer.k(qo2.b0)
            } else {
                composer.l0()
            }
            r83.N(ax1.t, composer, boxPolicy)
            r83.N(ax1.s, composer, boxLocals)
            r83.N(ax1.u, composer, boxHash)
            r83.M(composer)
            r83.N(ax1.r, composer, boxMaterialized)
            val base = hl3.b
            val boxScope = fz.a
            // When the chosen icon is null, the name from appearance.b() is drawn as text at
            // uj3.u(36) instead. Both variants are placed with boxScope.a at i62.q and the same
            // qo.R arguments.
            if (icon == null) {
                composer.Z(2111926411)
                val name = appearance.b()
                val fontSize = uj3.u(36)
                a36.b(
                    name, qo.R(boxScope.a(base, center), 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, fontSize, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262124
                )
                composer.q(false)
            } else {
                composer.Z(2112188175)
                val iconModifier = qo.R(boxScope.a(base, center), 0.0f, 0.0f, 0.0f, 16.0f, 7)
                IconWithLabel(x92.a(icon, composer, 0), appearance.b(), iconModifier, null, null, 0.0f, composer, 8, 120)
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = y(0.toByte(), changed, appearance, modifier)
        }
    }

    fun SubtitleText(text: String, modifier: kl3?, composer: ou1, changed: Int) {
        composer.a0(1825858136)
        // Slot 1 is fixed at 3, so only text and bit 0 decide the test.
        val dirty = changed or (if (composer.f(text)) 4 else 2) or 0x30
        val usedModifier: kl3?
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            // SubtitleText, BodyText and Caption build the same row: an icon on qo.N(base, 4.0f)
            // aligned by i62.w, then the text. They differ in the x91 icon and et5 description,
            // and only BodyText passes a tint to both.
            val rowPolicy = vz4.a(s6.b, i62.v, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val base = hl3.b
            val rowMaterialized = gn0.C(composer, base)
            composer.c0()
            if (composer.S) {
                composer.k(qo2.b0)
            } else {
                composer.l0()
            }
            r83.N(ax1.t, composer, rowPolicy)
            r83.N(ax1.s, composer, rowLocals)
            r83.N(ax1.u, composer, rowHash)
            r83.M(composer)
            r83.N(ax1.r, composer, rowMaterialized)
            val painter = x92.a(x91.m.value as ca1, composer, 0)
            val description = z53.w(et5.d.value as ut5, composer)
            val iconModifier = qo.N(base, 4.0f)
            val centerVertically = i62.w
            p82.b(painter, description, iconModifier.i(ui6(centerVertically)), 0L, composer, 8, 8)
            a36.b(
                text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, dirty and 0xe, 0,
                262142
            )
            composer.q(true)
            // The row is laid out on hl3.b, and hl3.b is what the restart object receives.
            usedModifier = base
        } else {
            composer.T()
            usedModifier = modifier
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = q(text, usedModifier, changed, 1.toByte())
        }
    }

    fun ItemList(items: u2, kl: kl3, selectedIndex: Int?, composer: ou1, changed: Int) {
        composer.a0(2043456249)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(kl)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(selectedIndex)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the low bits of slots 0 to 2, so the test is false only when the
        // three slots hold 2, 16 and 128 and bit 0 is clear.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val rowModifier = applyBrush(
                ow6.g(kl, rg5.a(composer).g, (composer.j(x53.a) as v53).c.b),
                nz4.a(4.0f)
            )
            val rowPolicy = vz4.a(s6.b, i62.v, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = gn0.C(composer, rowModifier)
            composer.c0()
            if (composer.S) {
                composer.k(qo2.b0)
            } else {
                composer.l0()
            }
            r83.N(ax1.t, composer, rowPolicy)
            r83.N(ax1.s, composer, rowLocals)
            r83.N(ax1.u, composer, rowHash)
            r83.M(composer)
            r83.N(ax1.r, composer, rowMaterialized)
            composer.Z(1347950605)
            // Indices run in ascending order over items; each item must be an r10 whose b is its
            // click handler.
            val indices = ee2.D(items).iterator() as bf2
            while (indices.n) {
                val index = indices.nextInt()
                val item = items.get(index) as r10
                val onClick = item.b
                val background: Long
                // Only the item at selectedIndex gets rg5.a(composer).f as background. A null or
                // out-of-range selectedIndex leaves every item on eg0.g.
                if (selectedIndex != null && index == selectedIndex) {
                    composer.Z(1747375363)
                    background = rg5.a(composer).f
                    composer.q(false)
                } else {
                    composer.Z(1747376192)
                    composer.q(false)
                    background = eg0.g
                }
                val shape = (composer.j(x53.a) as v53).c.b
                gy.h(
                    onClick, applyBrush(ow6.g(hl3.b, background, shape), nz4.a(4.0f)), false, null, null, null,
                    pa.U(-77763214, w(item, 4.toByte()), composer), composer, 805306368, 508
                )
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = xd(2.toByte(), changed, items, kl, selectedIndex)
        }
    }

    fun SurfaceCard(
        kl: kl3,
        shape: qb5,
        colors: k60,
        elevation: q60,
        border: gx?,
        content: fj0,
        composer: ou1,
        changed: Int,
    ) {
        composer.a0(1359693790)
        // Slots 1 (shape) and 3 (elevation) have fixed low bits, 0x10 and 0x400, while kl, colors
        // and border take 4 or 2 from composer.f.
        val dirty = changed or (if (composer.f(kl)) 4 else 2) or 0x10 or (if (composer.f(colors)) 256 else 128) or
            0x400 or (if (composer.f(border)) 16384 else 8192)
        val usedShape: qb5
        val usedElevation: q60
        if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.V()
            val flags: Int
            // With changed bit 0 set and composer.y() false, the given shape and elevation are
            // kept. Otherwise kc5.a(pg2.g) and q60(pg2.k, pg2.j) replace them. Both paths clear
            // slots 1 and 3 with 0x1c70.inv().
            if ((changed and 1) != 0 && !composer.y()) {
                composer.T()
                usedShape = shape
                flags = dirty and 0x1c70.inv()
                usedElevation = elevation
            } else {
                usedShape = kc5.a(pg2.g, composer)
                val defaultElevation = pg2.k
                val pressedElevation = pg2.j
                usedElevation = q60(defaultElevation, pressedElevation)
                flags = dirty and 0x1c70.inv()
            }
            composer.r()
            val containerColor = colors.a
            val contentColor = colors.b
            composer.Z(-1763481333)
            composer.Z(167726411)
            var rememberedElevation = composer.L()
            // The elevation state starts at n71(0.0f) and is created once. This function never
            // writes it, so sw5.a receives its current l.
            if (rememberedElevation === ik0.a) {
                rememberedElevation = fk3.s(n71(0.0f))
                composer.i0(rememberedElevation)
            }
            val elevationState = rememberedElevation as eq3
            composer.q(false)
            composer.q(false)
            // (flags shl 6) and 0x380000 moves border's slot from bits 13-15 to 19-21, the seventh
            // argument of sw5.a, while flags and 0xe keeps kl's slot in place.
            sw5.a(
                kl, usedShape, containerColor, contentColor, 0.0f, (elevationState.value as n71).l, border,
                pa.U(-97109725, m7(content, 3.toByte()), composer), composer,
                (flags and 0xe) or 0xc00000 or ((flags shl 6) and 0x380000), 16
            )
        } else {
            composer.T()
            usedShape = shape
            usedElevation = elevation
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = cw1(kl, usedShape, colors, usedElevation, border, content, changed, 1.toByte())
        }
    }

    fun defaultSize() = g31(1.0f, 1.0f)

    fun TextFieldWithLabel(
        value: r92,
        label: String,
        kl: kl3,
        colorFilter: gp0,
        leadingIcon: l64,
        trailingIcon: l64,
        onValueChange: bt1,
        composer: ou1,
        changed: Int,
    ) {
        composer.a0(-149666936)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(value)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(null)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(label)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(kl)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(colorFilter)) 16384 else 8192)
        }
        // For leadingIcon and trailingIcon, an extra caller bit (0x40000 and 0x200000) selects
        // composer.h over composer.f for the comparison.
        if ((0x30000 and changed) == 0) {
            val leadingChanged =
                if ((0x40000 and changed) == 0) composer.f(leadingIcon) else composer.h(leadingIcon)
            dirty = dirty or (if (leadingChanged) 131072 else 65536)
        }
        var flags = if ((0x180000 and changed) == 0) {
            val trailingChanged =
                if ((0x200000 and changed) == 0) composer.f(trailingIcon) else composer.h(trailingIcon)
            dirty or (if (trailingChanged) 1048576 else 524288)
        } else {
            dirty
        }
        flags = flags or 0xc00000
        if ((0x6000000 and changed) == 0) {
            flags = flags or (if (composer.h(onValueChange)) 67108864 else 33554432)
        }
        // 0x2492493 keeps bit 0 and the low bit of each of nine slots; 38347922 is reached only
        // when every slot's low bit is set and bit 0 is clear.
        if (composer.Q(flags and 1, (0x2492493 and flags) != 38347922)) {
            val valueChanged = composer.f(value) or composer.f(null)
            var rememberedState = composer.L()
            val empty = ik0.a
            // The local state is recreated from value whenever the value test is true, so it
            // restarts from the caller's latest value.
            if (valueChanged || rememberedState === empty) {
                rememberedState = fk3.s(value)
                composer.i0(rememberedState)
            }
            val state = rememberedState as eq3
            val current = state.value
            val stateChanged = composer.f(state) or composer.h(null)
            var rememberedSetter = composer.L()
            if (stateChanged || rememberedSetter === empty) {
                rememberedSetter = pe(state, 5.toByte())
                composer.i0(rememberedSetter)
            }
            val setter = rememberedSetter as bt1
            val shiftedBy3 = flags shr 3
            val shiftedBy6 = flags shr 6
            // Slots are repacked for z53.a's argument order. shr 3 moves label from bits 7-9 to
            // 4-6 and kl from 10-12 to 7-9, its second and third arguments.
            z53.a(
                current, label, kl, leadingIcon, trailingIcon, onValueChange, setter, colorFilter, composer,
                (shiftedBy3 and 0x3f0) or 0x1000 or (shiftedBy6 and 0x1c00) or 0x8000 or (shiftedBy6 and 0xe000) or
                    (0x380000 and shiftedBy3) or (shiftedBy3 and 0x1c00000),
                (flags shr 12) and 0xe, 31264
            )
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ek1(value, label, kl, colorFilter, leadingIcon, trailingIcon, onValueChange, changed, 0.toByte())
        }
    }

    fun BodyText(text: String, kl: kl3?, color: Long, composer: ou1, changed: Int) {
        var tint = color
        composer.a0(-127092664)
        // 0xb0 fixes slot 1 at 3 and sets slot 2's low bit, so only text and bit 0 decide the
        // test.
        val dirty = changed or (if (composer.f(text)) 4 else 2) or 0xb0
        val usedModifier: kl3?
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            composer.V()
            val base = hl3.b
            val flags: Int
            // With changed bit 0 set and composer.y() false, the given color and kl are used.
            // Otherwise the color is read from jo0.a and the modifier becomes hl3.b. Both paths
            // clear slot 2.
            if ((changed and 1) != 0 && !composer.y()) {
                composer.T()
                flags = dirty and 0x380.inv()
                usedModifier = kl
            } else {
                tint = (composer.j(jo0.a) as eg0).a
                flags = dirty and 0x380.inv()
                usedModifier = base
            }
            composer.r()
            val rowPolicy = vz4.a(s6.b, i62.v, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = gn0.C(composer, usedModifier)
            composer.c0()
            if (composer.S) {
                composer.k(qo2.b0)
            } else {
                composer.l0()
            }
            r83.N(ax1.t, composer, rowPolicy)
            r83.N(ax1.s, composer, rowLocals)
            r83.N(ax1.u, composer, rowHash)
            r83.M(composer)
            r83.N(ax1.r, composer, rowMaterialized)
            val painter = x92.a(x91.W.value as ca1, composer, 0)
            val description = z53.w(et5.u.value as ut5, composer)
            val iconModifier = qo.N(base, 4.0f)
            val centerVertically = i62.w
            p82.b(painter, description, iconModifier.i(ui6(centerVertically)), tint, composer, 8, 0)
            // flags and 0x38e would carry slots 0 and 2, but slot 2 was cleared above, so only
            // text's slot reaches a36.b.
            a36.b(
                text, null, tint, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                flags and 0x38e, 0, 262138
            )
            composer.q(true)
        } else {
            composer.T()
            usedModifier = kl
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = r(text, usedModifier, tint, changed)
        }
    }

    fun IconWithLabel(
        painter: l64,
        contentDescription: String?,
        kl: kl3,
        alignment: kv?,
        colorFilter: gp0?,
        alpha: Float,
        composer: ou1,
        changed: Int,
        defaults: Int,
    ) {
        var usedAlpha = alpha
        composer.a0(1142754848)
        // Bit 8 of changed selects composer.h over composer.f for the painter; TitledCard and
        // AvatarIcon pass 8 for this.
        var dirty = if ((changed and 6) == 0) {
            val painterChanged = if ((changed and 8) == 0) composer.f(painter) else composer.h(painter)
            (if (painterChanged) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
        }
        // defaults bit 4 defaults the modifier to hl3.b, and bit 0x10 defaults the color filter to
        // fp0.b; each defaulted slot is fixed at 3.
        val modifierDefault = defaults and 4
        var usedModifier = kl
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(kl)) 256 else 128)
        }
        var flags = dirty or 0xc00
        val filterDefault = defaults and 0x10
        var usedFilter = colorFilter
        if (filterDefault != 0) {
            flags = dirty or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            flags = flags or (if (composer.f(colorFilter)) 16384 else 8192)
        }
        // 0x1b0000 fixes the remaining slots, so alignment and alpha never decide the test. The
        // body always uses i62.q and 1.0f, and those are what the restart object receives.
        val allFlags = flags or 0x1b0000
        val usedAlignment: kv?
        if (composer.Q(allFlags and 1, (0x92493 and allFlags) != 599186)) {
            var semantics: kl3 = hl3.b
            if (modifierDefault != 0) {
                usedModifier = semantics
            }
            val center = i62.q
            usedAlignment = center
            if (filterDefault != 0) {
                usedFilter = fp0.b
            }
            val empty = ik0.a
            // A non-null contentDescription becomes semantics through n85.a and qu, not visible
            // text. The qu object is rebuilt only when the description's slot is 4 (allFlags and
            // 0x70 equal to 32) or nothing is stored.
            if (contentDescription != null) {
                composer.Z(1899222916)
                val descriptionChanged = (allFlags and 0x70) == 32
                var rememberedSemantics = composer.L()
                if (descriptionChanged || rememberedSemantics === empty) {
                    rememberedSemantics = qu(contentDescription, 11.toByte())
                    composer.i0(rememberedSemantics)
                }
                semantics = n85.a(semantics, false, rememberedSemantics as bt1)
                composer.q(false)
            } else {
                composer.Z(1899381698)
                composer.q(false)
            }
            // withPainter gets mask 2, so the i62.q and 1.0f passed here are used as given.
            // applyPlain wraps the modifier and semantics first.
            val paintModifier = withPainter(
                applyPlain(usedModifier.i(semantics)), painter, center, usedFilter, 1.0f, null, 2
            )
            var rememberedPolicy = composer.L()
            // The layout policy hb.h is stored once and never replaced.
            if (rememberedPolicy === empty) {
                rememberedPolicy = hb.h
                composer.i0(rememberedPolicy)
            }
            val policy = rememberedPolicy as l63
            val layoutHash = composer.T.hashCode()
            val layoutMaterialized = gn0.C(composer, paintModifier)
            val layoutLocals = composer.l()
            composer.c0()
            if (composer.S) {
                composer.k(qo2.b0)
            } else {
                composer.l0()
            }
            r83.N(ax1.t, composer, policy)
            r83.N(ax1.s, composer, layoutLocals)
            r83.M(composer)
            r83.N(ax1.r, composer, layoutMaterialized)
            r83.N(ax1.u, composer, layoutHash)
            composer.q(true)
            usedAlpha = 1.0f
        } else {
            composer.T()
            usedAlignment = alignment
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = h92(
                painter, contentDescription, usedModifier, usedAlignment, usedFilter, usedAlpha, changed, defaults
            )
        }
    }

    fun RangeSlider(
        options: xa2,
        selected: Int,
        onSelect: bt1,
        kl: kl3,
        enabled: Boolean,
        composer: ou1,
        changed: Int,
    ) {
        val modifierKey = ax1.r
        val hashKey = ax1.u
        val localsKey = ax1.s
        val policyKey = ax1.t
        val centerHorizontally = i62.z
        val start = i62.y
        val top = s6.d
        composer.a0(-1415802068)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(options)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(selected)) 32 else 16)
        }
        var flags = if ((changed and 0x180) == 0) {
            dirty or (if (composer.h(onSelect)) 256 else 128)
        } else {
            dirty
        }
        flags = flags or 0xc00
        if ((changed and 0x6000) == 0) {
            flags = flags or (if (composer.g(enabled)) 16384 else 8192)
        }
        val usedModifier: kl3
        if (composer.Q(flags and 1, (flags and 0x2493) != 9362)) {
            val optionList = options as o0
            // Fewer than two options are refused. The names of all options go to on3.y with the
            // message, and the function returns before a restart object is stored.
            if (optionList.b() < 2) {
                val names = ArrayList<Any?>(xf0.c0(options, 10))
                val iterator = options.iterator()
                while (iterator.hasNext()) {
                    names.add((iterator.next() as ih5).a)
                }
                on3.y(names, "At least 2 items are required. Found these items: ")
                return
            }
            val color = (composer.j(jo0.a) as eg0).a
            var selectedColor = eg0.b(rg5.a(composer).s, 0.6f)
            val selectedChanged = (flags and 0x70) == 32
            var rememberedPosition = composer.L()
            val empty = ik0.a
            // The e94 position is recreated from selected only when selected's slot is 4 or
            // nothing is stored, so it persists across runs in which selected is reported
            // unchanged.
            if (selectedChanged || rememberedPosition === empty) {
                rememberedPosition = e94(selected)
                composer.i0(rememberedPosition)
            }
            val position = rememberedPosition as e94
            // pf.a animates alpha toward 1.0 when enabled and 0.1 when not, and a10.k applies it
            // to the whole column.
            val alpha = pf.a(if (enabled) 1.0f else 0.1f, null, "sliderAlpha", composer, 3072, 22)
            val base = hl3.b
            val columnModifier = a10.k(ig5.c(base, 1.0f), (alpha.value as Number).toFloat())
            val columnPolicy = zg0.a(top, start, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = gn0.C(composer, columnModifier)
            composer.c0()
            val factory = qo2.b0
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            r83.N(policyKey, composer, columnPolicy)
            r83.N(localsKey, composer, columnLocals)
            kk4.q(columnHash, composer, hashKey, composer)
            r83.N(modifierKey, composer, columnMaterialized)
            val rowModifier = qo.P(ig5.c(base, 1.0f), 10.0f, 0.0f, 2)
            val rowPolicy = vz4.a(s6.b, i62.v, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = gn0.C(composer, rowModifier)
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            r83.N(policyKey, composer, rowPolicy)
            r83.N(localsKey, composer, rowLocals)
            kk4.q(rowHash, composer, hashKey, composer)
            r83.N(modifierKey, composer, rowMaterialized)
            composer.Z(698911528)
            options.forEachIndexed { index, option ->
                val item = option as ih5
                val weight = gp2(1.0f, true)
                // Each cell's click object is rebuilt when the position, the index or onSelect's
                // slot changes. It is built by bg1 from that index, onSelect and the position.
                val clickChanged = composer.f(position) or composer.d(index) or ((flags and 0x380) == 256)
                var rememberedClick = composer.L()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = bg1(1.toByte(), index, onSelect, position)
                    composer.i0(rememberedClick)
                }
                val cellModifier = vu3.p(14, rememberedClick as zs1, weight, null, enabled)
                val cellPolicy = ty.c(i62.m, false)
                val cellHash = composer.T.hashCode()
                val cellLocals = composer.l()
                val cellMaterialized = gn0.C(composer, cellModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                r83.N(policyKey, composer, cellPolicy)
                r83.N(localsKey, composer, cellLocals)
                kk4.q(cellHash, composer, hashKey, composer)
                r83.N(modifierKey, composer, cellMaterialized)
                val itemPolicy = zg0.a(top, start, composer, 0)
                val itemHash = composer.T.hashCode()
                val itemLocals = composer.l()
                val itemMaterialized = gn0.C(composer, base)
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                r83.N(policyKey, composer, itemPolicy)
                r83.N(localsKey, composer, itemLocals)
                kk4.q(itemHash, composer, hashKey, composer)
                r83.N(modifierKey, composer, itemMaterialized)
                val painter = x92.a(item.b, composer, 0)
                val name = item.a
                val iconModifier = e22(centerHorizontally)
                // Icon and label use selectedColor for the option whose index equals
                // y53.z(position.f()), and color for all others.
                val iconTint = if (index == y53.z(position.f())) selectedColor else color
                p82.b(painter, name, iconModifier, iconTint, composer, 8, 0)
                // Spaces in the name become line breaks, so Hip Hop shows as Hip over Hop under
                // its icon.
                val label = pu5.T(item.a, " ", "\n")
                val labelColor = if (index == y53.z(position.f())) selectedColor else color
                a36.b(
                    label, ig5.c(base, 1.0f), labelColor, 0L, null, null, 0L, null, e16(3), 0L, 0, false, 0, 0, null,
                    composer, 48, 0, 261112
                )
                composer.q(true)
                composer.q(true)
            }
            composer.q(false)
            composer.q(true)
            // The slider spans 1 - 1/n of the width and runs from 0 to n - 1 with n - 2 steps, one
            // stop per option. For example, n = 4 gives width 0.75, range 0 to 3 and 2 steps.
            // Centered, its ends meet the centers of the first and last equal-weight cells, at 1/8
            // and 7/8 of the width.
            val sliderModifier = ig5.c(base, 1.0f - 1.0f / optionList.b()).i(e22(centerHorizontally))
            val value = position.f()
            val last = (optionList.b() - 1).toFloat()
            val range = df0(0.0f, last)
            val steps = optionList.b() - 2
            zg5.a
            // activeTickColor starts as eg0.h. When that is not 16L, every remaining slider color
            // is set to it and those defaults are not read.
            var activeTickColor = eg0.h
            val defaultColors = zg5.e((composer.j(x53.a) as v53).a)
            val activeTrackColor: Long
            // 16L marks an unspecified color; the theme defaults fill those in.
            if (selectedColor != 16L) {
                activeTrackColor = selectedColor
            } else {
                selectedColor = defaultColors.a
                activeTrackColor = defaultColors.b
            }
            val inactiveTrackColor: Long
            val inactiveTickColor: Long
            val disabledThumbColor: Long
            val disabledActiveTrackColor: Long
            val disabledActiveTickColor: Long
            val disabledInactiveTrackColor: Long
            val disabledInactiveTickColor: Long
            if (activeTickColor != 16L) {
                inactiveTrackColor = activeTickColor
                inactiveTickColor = inactiveTrackColor
                disabledThumbColor = inactiveTickColor
                disabledActiveTrackColor = disabledThumbColor
                disabledActiveTickColor = disabledActiveTrackColor
                disabledInactiveTrackColor = disabledActiveTickColor
                disabledInactiveTickColor = disabledInactiveTrackColor
            } else {
                activeTickColor = defaultColors.c
                inactiveTrackColor = defaultColors.d
                inactiveTickColor = defaultColors.e
                disabledThumbColor = defaultColors.f
                disabledActiveTrackColor = defaultColors.g
                disabledActiveTickColor = defaultColors.h
                disabledInactiveTrackColor = defaultColors.i
                disabledInactiveTickColor = defaultColors.j
            }
            val sliderColors = ug5(
                selectedColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor,
                disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor,
                disabledInactiveTickColor
            )
            // The value-change object is rebuilt when the position or onSelect's slot changes.
            // (flags shr 3) and 0x1c00 moves enabled's slot from bits 13-15 to 10-12, hh5.a's
            // fourth argument.
            val changeChanged = composer.f(position) or ((flags and 0x380) == 256)
            var rememberedChange = composer.L()
            if (changeChanged || rememberedChange === empty) {
                rememberedChange = d0(onSelect, position, 20.toByte())
                composer.i0(rememberedChange)
            }
            hh5.a(
                value, rememberedChange as bt1, sliderModifier, enabled, range, steps, sliderColors, null, composer,
                (flags shr 3) and 0x1c00
            )
            composer.q(true)
            usedModifier = base
        } else {
            composer.T()
            usedModifier = kl
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = nn2(options, selected, onSelect, usedModifier, enabled, changed)
        }
    }

    fun ThemePreview(content: fj0, composer: ou1, changed: Int) {
        composer.a0(-709502251)
        // Only bits 0 and 1 of changed decide the test; content has no computed slot.
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val inputs = arrayOfNulls<Any>(1)
            val localRegistry = h15.a
            val registry = composer.j(localRegistry) as f15?
            inputs[0] = registry
            val holder = ab3.z(composer)
            val saveFunction = m52(6.toByte())
            // The saver pairs m52(6) for saving with a d0 built from the registry and holder for
            // restoring. The ss2 factory is rebuilt when either of them changes.
            val restoreFunction = d0(registry, holder, 24.toByte())
            val saver = ax3(saveFunction, restoreFunction, 17.toByte())
            val inputsChanged = composer.h(registry) or composer.h(holder)
            var rememberedFactory = composer.L()
            if (inputsChanged || rememberedFactory === ik0.a) {
                rememberedFactory = ss2(registry, holder, 0.toByte())
                composer.i0(rememberedFactory)
            }
            // o63.t gets inputs, whose only entry is the current registry. Its result goes through
            // h15.a's a into ee2.f together with the content.
            val stateHolder = o63.t(inputs, saver, rememberedFactory as zs1, composer, 0) as rs2
            ee2.f(
                localRegistry.a(stateHolder), pa.U(-412824043, y(content, stateHolder, 24.toByte()), composer),
                composer, 56
            )
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = m7(content, changed, 11.toByte())
        }
    }

    fun RenderStatusList(status: ns4, composer: ou1, changed: Int) {
        composer.a0(1625387991)
        val dirty = (if (composer.h(status)) 4 else 2) or changed
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            // Lines render in list order. Each must be an os4 whose a picks the composable by
            // ordinal: 0 SubtitleText, 1 BodyText with color 0L, 2 Caption.
            for (line in status.b as List<*>) {
                val entry = line as os4
                val kind = entry.a
                val text = entry.b
                when (kind.ordinal) {
                    0 -> {
                        composer.Z(-1658544690)
                        SubtitleText(text, null, composer, 0)
                        composer.q(false)
                    }
                    1 -> {
                        composer.Z(-1658542737)
                        BodyText(text, null, 0L, composer, 0)
                        composer.q(false)
                    }
                    2 -> {
                        composer.Z(-1658540786)
                        Caption(text, null, composer, 0)
                        composer.q(false)
                    }
                    else -> {
                        // Any other ordinal pairs composer.Z with composer.q(false), calls lg1.p()
                        // and returns before the restart object is stored.
                        composer.Z(-1658546325)
                        composer.q(false)
                        lg1.p()
                        return
                    }
                }
            }
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = l95(status, changed, 1.toByte())
        }
    }

    fun TextWithIcons(
        text: String,
        kl: kl3,
        onClick: zs1?,
        onDraw: zs1,
        color: Long,
        composer: ou1,
        changed: Int,
    ) {
        composer.a0(-2078815310)
        // Slot 1 is fixed at 3, while text, onClick, onDraw and color fill slots 0, 2, 3 and 4.
        val dirty = changed or (if (composer.f(text)) 4 else 2) or 0x30 or (if (composer.h(onClick)) 256 else 128) or
            (if (composer.h(onDraw)) 2048 else 1024) or (if (composer.e(color)) 16384 else 8192)
        val usedModifier: kl3
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.V()
            var clickModifier: kl3 = hl3.b
            // With changed bit 0 set and composer.y() false, the given kl is kept; otherwise hl3.b
            // is used.
            if ((changed and 1) != 0 && !composer.y()) {
                composer.T()
                usedModifier = kl
            } else {
                usedModifier = clickModifier
            }
            composer.r()
            // 16L marks an unspecified color; nothing is drawn then.
            if (color != 16L) {
                composer.Z(-853219337)
                val empty = ik0.a
                // A non-null onClick adds the nb pointer handler, then semantics built by q33 from
                // text and onClick. The handler is rebuilt when onClick's slot is 4, and the
                // semantics when text's or onClick's slot is.
                if (onClick != null) {
                    composer.Z(-853120974)
                    val clickFlags = dirty and 0x380
                    val clickChanged = clickFlags == 256
                    var rememberedHandler = composer.L()
                    if (clickChanged || rememberedHandler === empty) {
                        rememberedHandler = nb(onClick, 2.toByte())
                        composer.i0(rememberedHandler)
                    }
                    val pointerModifier = ex5.a(clickModifier, onClick, rememberedHandler as PointerInputEventHandler)
                    val semanticsChanged = ((dirty and 0xe) == 4) or (clickFlags == 256)
                    var rememberedSemantics = composer.L()
                    if (semanticsChanged || rememberedSemantics === empty) {
                        rememberedSemantics = q33(text, onClick, 15.toByte())
                        composer.i0(rememberedSemantics)
                    }
                    clickModifier = n85.a(pointerModifier, true, rememberedSemantics as bt1)
                    composer.q(false)
                } else {
                    composer.Z(-852623672)
                    composer.q(false)
                }
                val drawModifier = usedModifier.i(ig5.c).i(clickModifier)
                // The zq2 object for color and onDraw is rebuilt when the color or onDraw slots
                // signal a change or nothing is stored. zq6.a then gets it with the combined
                // modifier.
                val drawChanged =
                    ((((0xe000 and dirty) xor 0x6000) > 16384 && composer.e(color)) || (dirty and 0x6000) == 16384) or
                        ((dirty and 0x1c00) == 2048)
                var rememberedDraw = composer.L()
                if (drawChanged || rememberedDraw === empty) {
                    rememberedDraw = zq2(color, onDraw)
                    composer.i0(rememberedDraw)
                }
                zq6.a(drawModifier, rememberedDraw as bt1, composer, 0)
                composer.q(false)
            } else {
                composer.Z(-852426512)
                composer.q(false)
            }
        } else {
            composer.T()
            usedModifier = kl
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = cd(text, usedModifier, onClick, onDraw, color, changed)
        }
    }

    fun LabeledText(
        text: String,
        url: String,
        kl: kl3?,
        style: ul5?,
        composer: ou1,
        changed: Int,
    ) {
        composer.a0(-654808493)
        // 0x580 sets the low bits of slots 2 and 3 (kl and style), so only text, url and bit 0
        // decide the test.
        val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.f(url)) 32 else 16) or 0x580
        val usedModifier: kl3?
        val usedStyle: ul5?
        if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.V()
            // The given kl and style are kept only when changed bit 0 is set and composer.y() is
            // false. Otherwise the style is built from theme values with k26.c and the modifier is
            // hl3.b.
            if ((changed and 1) != 0 && !composer.y()) {
                composer.T()
                usedModifier = kl
                usedStyle = style
            } else {
                usedStyle = ul5(
                    rg5.a(composer).a.f, rg5.a(composer).b.k.a.b, null, null, null, null, null, 0L, null, null, null,
                    0L, k26.c, null, 61436
                )
                usedModifier = hl3.b
            }
            composer.r()
            val builder = oi()
            // The indexes from builder.f and builder.g go back to builder.e in reverse order
            // inside finally blocks, so each is released even if builder.c throws.
            val linkIndex = builder.f(jw2(url, null, 6))
            try {
                val styleIndex = builder.g(usedStyle)
                try {
                    builder.c(text)
                } finally {
                    builder.e(styleIndex)
                }
            } finally {
                builder.e(linkIndex)
            }
            a36.c(builder.h(), usedModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 48, 524284)
        } else {
            composer.T()
            usedModifier = kl
            usedStyle = style
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = v(text, url, usedModifier, usedStyle, changed, 0.toByte())
        }
    }

    fun Section(
        kl: kl3?,
        content: pt1,
        composer: ou1,
        changed: Int,
        defaults: Int,
    ) {
        var usedModifier = kl
        composer.a0(-1298353104)
        val modifierDefault = defaults and 1
        // A defaulted modifier (defaults bit 1) fixes slot 0 at 3 and becomes hl3.b in the body.
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.f(kl)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(content)) 32 else 16)
        }
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            if (modifierDefault != 0) {
                usedModifier = hl3.b
            }
            // The dv5 state is created from ax1.C once and then reused; changed arguments never
            // replace it.
            var rememberedState = composer.L()
            if (rememberedState === ik0.a) {
                rememberedState = dv5(ax1.C)
                composer.i0(rememberedState)
            }
            // (dirty shl 3) and 0x3f0 shifts kl and content up one slot, since SectionContent
            // takes the state first. For example, kl's 4 becomes 32 and content's 32 becomes 256.
            SectionContent(rememberedState as dv5, usedModifier, content, composer, (dirty shl 3) and 0x3f0)
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = av5(usedModifier, content, changed, defaults)
        }
    }

    fun SectionContent(state: dv5, kl: kl3?, content: pt1, composer: ou1, changed: Int) {
        composer.a0(-511989831)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(kl)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(content)) 256 else 128)
        }
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val nodeHash = composer.T.hashCode()
            val parentContext = qo.X(composer)
            val nodeMaterialized = gn0.C(composer, kl)
            val nodeLocals = composer.l()
            composer.c0()
            if (composer.S) {
                composer.k(qo2.b0)
            } else {
                composer.l0()
            }
            // The state's own keys c, d and e receive the state itself, the context from qo.X and
            // the content, before locals, modifier and hash are written.
            r83.N(state.c, composer, state)
            r83.N(state.d, composer, parentContext)
            r83.N(state.e, composer, content)
            r83.N(ax1.s, composer, nodeLocals)
            r83.M(composer)
            r83.N(ax1.r, composer, nodeMaterialized)
            r83.N(ax1.u, composer, nodeHash)
            composer.q(true)
            // When composer.A() is false, an aa5 effect bound to the state is stored, rebuilt only
            // when the state changes, and passed to tu6.q.
            if (!composer.A()) {
                composer.Z(-1259245908)
                val stateChanged = composer.h(state)
                var rememberedEffect = composer.L()
                if (stateChanged || rememberedEffect === ik0.a) {
                    rememberedEffect = aa5(state, 7.toByte())
                    composer.i0(rememberedEffect)
                }
                tu6.q(rememberedEffect as zs1, composer)
                composer.q(false)
            } else {
                composer.Z(-1259187287)
                composer.q(false)
            }
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = xd(15.toByte(), changed, state, kl, content)
        }
    }

    fun Caption(text: String, kl: kl3?, composer: ou1, changed: Int) {
        composer.a0(-70194768)
        val dirty = changed or (if (composer.f(text)) 4 else 2) or 0x30
        val usedModifier: kl3?
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val rowPolicy = vz4.a(s6.b, i62.v, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val base = hl3.b
            val rowMaterialized = gn0.C(composer, base)
            composer.c0()
            if (composer.S) {
                composer.k(qo2.b0)
            } else {
                composer.l0()
            }
            r83.N(ax1.t, composer, rowPolicy)
            r83.N(ax1.s, composer, rowLocals)
            r83.N(ax1.u, composer, rowHash)
            r83.M(composer)
            r83.N(ax1.r, composer, rowMaterialized)
            // The row is the same as SubtitleText's, with the x91.i icon and the et5.f0
            // description.
            val painter = x92.a(x91.i.value as ca1, composer, 0)
            val description = z53.w(et5.f0.value as ut5, composer)
            val iconModifier = qo.N(base, 4.0f)
            val centerVertically = i62.w
            p82.b(painter, description, iconModifier.i(ui6(centerVertically)), 0L, composer, 8, 8)
            a36.b(
                text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, dirty and 0xe, 0,
                262142
            )
            composer.q(true)
            usedModifier = base
        } else {
            composer.T()
            usedModifier = kl
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = q(text, usedModifier, changed, 0.toByte())
        }
    }

    // Binary search over the first `size` values; returns the index, or -(insertion point) - 1.
    fun binarySearchInts(size: Int, value: Int, values: IntArray): Int {
        // values must be ascending over [0, size), and ushr keeps the midpoint correct even when
        // low + high overflows Int. For example, [1, 3, 5] with size 3 and value 4 ends with low 2
        // and returns -3. With duplicates, any matching index may be returned.
        var high = size - 1
        var low = 0
        while (low <= high) {
            val middle = (low + high) ushr 1
            val current = values[middle]
            if (current < value) {
                low = middle + 1
                continue
            }
            if (current <= value) {
                return middle
            }
            high = middle - 1
        }
        return low.inv()
    }

    // Binary search over the first `size` values; returns the index, or -(insertion point) - 1.
    fun binarySearchLongs(values: LongArray, size: Int, value: Long): Int {
        // Same search as binarySearchInts, but over a LongArray and with the array first. A size
        // of 0 returns -1 without reading values.
        var high = size - 1
        var low = 0
        while (low <= high) {
            val middle = (low + high) ushr 1
            val current = values[middle]
            if (current < value) {
                low = middle + 1
                continue
            }
            if (current <= value) {
                return middle
            }
            high = middle - 1
        }
        return low.inv()
    }

    // Walks from the group up through its parents, recording each one.
    fun traceFromWriter(writer: qh5, child: Int?, group: Int, parentGroup: Int?): List<*> {
        var previous: Any? = child
        // Returns td1.l without walking when writer.w is set or writer.o() is 0.
        if (!writer.w && writer.o() != 0) {
            val trace: ak0 = dp4(writer)
            var current = group
            var parent: Int
            // The parent comes from parentGroup, else writer.v, else, when writer.v is negative,
            // from writer.F over the groups.
            if (parentGroup != null) {
                parent = parentGroup
            } else {
                parent = writer.v
                if (parent < 0) {
                    parent = writer.F(writer.b, current)
                }
            }
            // Without a child, previous becomes writer.i minus writer.O for the group.
            // pendingSlots.b is added when writer.s holds an rp3 for it.
            if (child == null) {
                val slotOffset = writer.i - writer.O(writer.b, writer.q(current))
                val pending = writer.s
                val pendingSlots = if (pending != null) pending.b(current) as rp3? else null
                val extra = if (pending != null && pendingSlots != null) pendingSlots.b else 0
                previous = slotOffset + extra
            }
            // When the group's address lies past the groups array, the walk starts one level up,
            // at the parent, with the parent's key.
            val address = writer.q(current) * 5
            val groups = writer.b
            var key: Int
            if (address < groups.size) {
                key = writer.r(current)
            } else {
                val grandParent = if (parent >= 0) writer.F(groups, parent) else parent
                key = writer.r(parent)
                current = parent
                parent = grandParent
            }
            // Each record holds the key and the writer.s object when bit 0x20000000 of the group's
            // second int is set, or ik0.a otherwise. It also holds writer.P and previous; previous
            // then becomes writer.b of the group just recorded.
            while (current >= 0) {
                val currentAddress = writer.q(current)
                trace.u(
                    key,
                    if ((writer.b[currentAddress * 5 + 1] and 0x20000000) != 0) writer.s(current) else ik0.a,
                    writer.P(current),
                    previous
                )
                previous = writer.b(current)
                if (parent >= 0) {
                    val grandParent = writer.F(writer.b, parent)
                    key = writer.r(parent)
                    current = parent
                    parent = grandParent
                    continue
                }
                current = parent
            }
            return trace.l as ArrayList<*>
        }
        return td1.l
    }

    /**
     * applyBrush and applyPlain call nd5.E the same way except for the shape (qb versus null) and
     * the final int (1042431 versus 1044479).
     */
    fun applyBrush(kl: kl3, qb: qb5): kl3 {
        return nd5.E(
            kl, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            qb, true, 1042431
        )
    }

    fun applyPlain(kl: kl3): kl3 {
        return nd5.E(
            kl, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            null, true, 1044479
        )
    }
}
