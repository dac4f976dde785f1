/*
 * Bundles unrelated helpers behind one small class whose only state is the `kind` byte. It checks
 * sizes and pairs, copies bytes, looks up a Mac, logs recomposition events as a tree, throttles a
 * file-descriptor count, and probes a host for a device description over HTTP. `kind` decides
 * whether `l`, `q` and `u` throw and what `toString` returns. The companion holds shared instances
 * and Instant helpers. Millisecond and second inputs go through `instantFromEpochSecond`, which
 * clamps to `de2.n`/`de2.o`. `parseInstant` checks a fixed text layout, computes UTC seconds plus
 * nanoseconds into an `he2`, and converts that single result with `toInstant`.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale
import javax.crypto.Mac
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * `kind` is the only field and never changes after construction. Kind 20 makes `l`, `q` and `u`
 * throw UnsupportedOperationException, and kind 26 changes `toString`; every other method ignores
 * it.
 */
class KindTag(@JvmField val kind: Byte) : g4, ov, u30, nq0, gp0, tq4, cf1, uj1, ny1 {

    /**
     * The owner argument is ignored; this constructor always yields kind 21.
     */
    constructor(owner: ks1) : this(21)

    /**
     * Only `kind` is kept; the owner is dropped.
     */
    constructor(owner: Any?, kind: Byte) : this(kind)

    private fun doNothing() {}

    private fun doNothing(value: m55) {}

    /**
     * A side that is not an `l41` counts as Int.MAX_VALUE and so always passes. The result is true
     * only when both sides pass; for example an `l41` with `a` = 100 on either side gives false.
     */
    override fun a(eg: eg5): Boolean {
        val first = eg.a
        if ((if (first is l41) first.a else Int.MAX_VALUE) > 100) {
            val second = eg.b
            if ((if (second is l41) second.a else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    /**
     * Returns a new array of `length` bytes taken from `offset`, leaving `bs` untouched. A
     * negative length or a range past the end of `bs` throws instead of truncating.
     */
    override fun b(bs: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bs, offset, copy, 0, length)
        return copy
    }

    /**
     * A null provider falls back to the default provider search. NoSuchAlgorithmException escapes
     * when nothing supplies `algorithm`.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun c(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return Mac.getInstance(algorithm)
        }
        return Mac.getInstance(algorithm, provider)
    }

    // Both sizes and the result pack two floats into one long; 4575657222473777152L holds 1f twice.
    override fun d(srcSize: Long, dstSize: Long): Long {
        // The high 32 bits and the low 32 bits are compared as two separate floats. If the source
        // fits inside the destination on both axes, no scaling is done; for example 100x50 into
        // 200x100 returns the unit pair.
        if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
            Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
        ) {
            return 4575657222473777152L
        }
        // One factor from `b02.s` is written into both halves, so both axes scale by the same
        // amount.
        val scale = b02.s(srcSize, dstSize)
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    override fun e(l: Long): Long = l

    /**
     * Writes one header line, then one tree line per parameter and per changed state, plus summary
     * lines. Each optional header part is left out when it is empty, zero or false.
     */
    override fun f(event: sq4) {
        val tag = if (event.r().length > 0) " (tag: ${event.r()})" else ""
        // `m()` is divided by 1E06 and printed as milliseconds, so 2_500_000 prints " (2.50ms)".
        // Locale.ROOT keeps the decimal point a dot on every device locale.
        val duration = if (event.m() > 0L) String.format(Locale.ROOT, " (%.2fms)", event.m() / 1E06) else ""
        val fqName = if (event.n().length > 0) " (fq: ${event.n()})" else ""
        val auto = if (event.t()) " (auto)" else ""
        Log.d("Recomposition", "[Recomposition #${event.p()}] ${event.l()}$tag$duration$fqName$auto")
        val lines = ArrayList<String>()
        for (param in event.o()) {
            // `j()` takes priority and shows old → new. Otherwise `n()` shows stability with old →
            // new, and the last case shows stability with only the current value.
            val change = if (param.j()) {
                "changed (${safeToString(param.m())} \u2192 ${safeToString(param.l())})"
            } else if (param.n()) {
                val oldValue = safeToString(param.m())
                val newValue = safeToString(param.l())
                "${if (param.o()) "stable" else "unstable"} ($oldValue \u2192 $newValue)"
            } else {
                if (param.o()) "stable (${safeToString(param.l())})" else "unstable (${safeToString(param.l())})"
            }
            lines.add("[param] ${param.k()}: ${param.p()} $change")
        }
        // Only states whose `e` flag is set are listed; the rest are skipped entirely.
        val changedStates = event.q().filter { it.e }
        for (state in changedStates) {
            val oldValue = safeToString(state.c)
            val newValue = safeToString(state.d)
            val source = state.f
            // The source is appended after a left arrow only when one is present.
            val sourceSuffix = if (source != null) " \u2190 ".concat(source) else ""
            lines.add("[state] ${state.a}: ${state.b} changed ($oldValue \u2192 $newValue)$sourceSuffix")
        }
        if (!event.s().isEmpty()) {
            lines.add("Unstable parameters: " + event.s())
        }
        // The same filter is run again so the summary names exactly the states printed above.
        val changedStateNames = event.q().filter { it.e }.map { it.a }
        if (changedStateNames.isNotEmpty()) {
            lines.add("State changes: $changedStateNames")
        }
        // The last line gets a corner glyph and all others a tee, which draws a tree under the
        // header. With no lines, nothing beyond the header is logged.
        lines.forEachIndexed { index, line ->
            val prefix = if (index == lines.size - 1) "  \u2514\u2500" else "  \u251c\u2500"
            Log.d("Recomposition", "$prefix $line")
        }
    }

    // Re-counts the open file descriptors every 30 calls or 30 seconds.
    override fun h(): Boolean {
        // All throttle state sits on `uk1` and is guarded by `uk1.a`. `c` is the call counter, `d`
        // the time of the last recount, `b` the listed directory and `e` the cached answer.
        return synchronized(uk1.a) {
            // The counter is bumped on every call. A recount runs once the previous value had
            // reached 30 or the last recount is over 30000 ms old; in between, the cached `e` is
            // returned unchanged.
            if (uk1.c++ >= 30 || SystemClock.uptimeMillis() > uk1.d + 30000L) {
                uk1.c = 0
                uk1.d = SystemClock.uptimeMillis()
                val files = uk1.b.list()
                // True while fewer than 800 entries are listed. A null listing counts as zero
                // entries and so yields true.
                uk1.e = (files ?: arrayOf<String>()).size < 800
            }
            uk1.e
        }
    }

    /**
     * Kind 20 throws UnsupportedOperationException; every other kind does nothing.
     */
    override fun l() {
        when (kind.toInt()) {
            20 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    /**
     * Fetches the device description from port 1400 of `host`. Returns null on a non-2xx status, a
     * missing roomName or UDN, or a manufacturer not containing the expected text. Network
     * exceptions from the request propagate to the caller.
     */
    suspend fun discoverSonosDevice(client: HttpClient, host: String): SonosDevice? {
        val warn = hb5.Warn
        val port: Short = 1400
        // A host with a colon is taken as an IPv6 literal and bracketed so the URL stays valid,
        // e.g. "::1" becomes "[::1]".
        val address = if (host.contains(':')) "[$host]" else host
        val descriptor = "http://$address:1400/xml/device_description.xml"
        val logger = d03.b
        val descriptorMessage = "descriptor: $descriptor"
        // A message reaches the logger only when its configured threshold `logger.a.a` is at or
        // below the message level; the same check guards every log call below.
        if (logger.a.a <= hb5.Debug) {
            logger.a(hb5.Debug, descriptorMessage, null)
        }
        // The request and the body read both run on Dispatchers.IO, so callers may invoke this
        // from the main thread.
        val response = withContext(Dispatchers.IO) { client.get(descriptor) }
        val code = response.status.value
        if (code < 200 || code >= 300) {
            val errorLogger = d03.b
            val message = "Sonos Discovery: Unexpected code $response"
            if (errorLogger.a.a <= hb5.Error) {
                errorLogger.a(hb5.Error, message, null)
            }
            return null
        }
        val text = withContext(Dispatchers.IO) { response.bodyAsText() }
        // Each required field ends discovery with a warning and null as soon as it is missing, so
        // later fields are never read.
        val roomName = text.xmlValue("roomName")
            ?: run {
                val warnLogger = d03.b
                if (warnLogger.a.a <= warn) {
                    warnLogger.a(warn, "Sonos Discovery: No roomName found", null)
                }
                return null
            }

        val udn = text.xmlValue("UDN")
            ?: run {
                val warnLogger = d03.b
                if (warnLogger.a.a <= warn) {
                    warnLogger.a(warn, "Sonos Discovery: No UDN found", null)
                }
                return null
            }

        val manufacturer = text.xmlValue("manufacturer")
        // The match is case-sensitive, so a lower-case manufacturer string is rejected.
        if (manufacturer != null && manufacturer.contains("Sonos", false)) {
            return SonosDevice(port, host, roomName, udn)
        }
        val warnLogger = d03.b
        val message = "Sonos Discovery: expected manufacturer 'Sonos'. Found '$manufacturer'"
        if (warnLogger.a.a <= warn) {
            warnLogger.a(warn, message, null)
        }
        return null
    }

    /**
     * Kind 20 throws UnsupportedOperationException; otherwise a fresh `w41` is returned each call
     * and both arguments are ignored.
     */
    override fun q(first: Int, second: Int): c86 = when (kind.toInt()) {
        20 -> throw UnsupportedOperationException()
        else -> w41()
    }

    /**
     * Only kind 26 has a name; every other kind uses the default Object text.
     */
    override fun toString(): String = when (kind.toInt()) {
        26 -> "REMOVE_FROZEN"
        else -> super.toString()
    }

    /**
     * Kind 20 throws UnsupportedOperationException; every other kind ignores `value`.
     */
    override fun u(value: m55) {
        when (kind.toInt()) {
            20 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    /**
     * The six instances are shared singletons for kinds 0 to 5; code needing those kinds can reuse
     * them instead of allocating.
     */
    companion object {
        @JvmField
        val kindZero = KindTag(0)

        @JvmField
        val kindOne = KindTag(1)

        @JvmField
        val kindTwo = KindTag(2)

        @JvmField
        val kindThree = KindTag(3)

        @JvmField
        val kindFour = KindTag(4)

        @JvmField
        val kindFive = KindTag(5)

        /**
         * Splits the milliseconds with floor semantics, so the nanosecond part is never negative.
         * For example, -1 gives seconds = 0 / 1000 - 1 = -1 and millis = 0 % 1000 + 999 = 999,
         * i.e. -1 s plus 999_000_000 ns.
         */
        @JvmStatic
        fun instantFromEpochMillis(l: Long): de2 {
            // Floor division and floor modulo by 1000
            val seconds = if (l >= 0) l / 1_000L else (l + 1L) / 1_000L - 1L
            val millis = if (l >= 0) l % 1_000L else (l + 1L) % 1_000L + 999L
            // `millis` is within 0..999, so the product fits in an Int.
            val nanos = (millis * 1_000_000L).toInt()
            // Out-of-range seconds are clamped to the boundary values `de2.n` and `de2.o` before
            // any further arithmetic.
            if (seconds < -31557014167219200L) return de2.n
            if (seconds > 31556889864403199L) return de2.o
            return instantFromEpochSecond(seconds, nanos.toLong())
        }

        /**
         * Folds `nanoseconds` into whole seconds and a 0..999_999_999 remainder with floor
         * semantics. For example, (10, -1) becomes 9 s plus 999_999_999 ns, and (0, 1_500_000_000)
         * becomes 1 s plus 500_000_000 ns.
         */
        @JvmStatic
        fun instantFromEpochSecond(epochSeconds: Long, nanoseconds: Long): de2 {
            val sec = if (nanoseconds >= 0) nanoseconds / 1000_000_000L else (nanoseconds + 1) / 1000_000_000L - 1L
            val sec2 = epochSeconds + sec
            // The addition overflowed
            if (epochSeconds xor sec2 < 0 && epochSeconds xor sec >= 0) {
                // Overflow is only possible when both operands share a sign, so the sign of
                // `epochSeconds` tells which bound was passed.
                return if (epochSeconds > 0) de2.o else de2.n
            }
            if (sec2 < -31557014167219200L) return de2.n
            if (sec2 > 31556889864403199L) return de2.o
            val nanoAdjustment = if (nanoseconds >= 0) nanoseconds % 1000_000_000L else (nanoseconds + 1L) % 1000_000_000L + 999_999_999L
            return de2(sec2, nanoAdjustment.toInt())
        }

        /**
         * Goes through `instantFromEpochSecond`, so the same normalisation and clamping apply.
         */
        @JvmStatic
        fun distantPast(): de2 = instantFromEpochSecond(-3217862419201L, 999999999L)

        /**
         * Every validation failure is returned as a `qo.U` or `ii1` value rather than thrown here.
         * Whatever single result comes out is converted by `toInstant` at the end.
         */
        @JvmStatic
        fun parseInstant(s: String): de2 {
            val result: ie2 = if (s.isEmpty()) {
                ii1("An empty string is not a valid Instant", s, 11)
            } else run parse@{
                // Without a leading sign the year starts at index 0, and ' ' records that no sign
                // was given.
                var sign = s[0]
                val yearStart: Int
                if (sign != '+' && sign != '-') {
                    yearStart = 0
                    sign = ' '
                } else {
                    yearStart = 1
                }
                var yearNumber = 0
                var index = yearStart
                while (index < s.length) {
                    val c = s[index]
                    if (c !in '0'..'9') break
                    yearNumber = yearNumber * 10 + (c - '0')
                    index++
                }
                val yearDigitCount = index - yearStart
                // The checks cap the year at 10 digits and reject 10-digit years starting at '2'
                // or higher, which keeps `yearNumber` inside Int. "2024" and "-2024" pass, "+2024"
                // and "12024" fail, and "+12024" passes.
                if (yearDigitCount > 10) {
                    return@parse qo.U(s, "Expected at most 10 digits for the year number, got $yearDigitCount digits")
                } else if (yearDigitCount == 10 && s[yearStart] >= '2') {
                    return@parse qo.U(s, "Expected at most 9 digits for the year number or year 1000000000, got $yearDigitCount digits")
                } else if (yearDigitCount < 4) {
                    return@parse qo.U(s, "The year number must be padded to 4 digits, got $yearDigitCount digits")
                } else if (sign == '+' && yearDigitCount == 4) {
                    return@parse qo.U(s, "The '+' sign at the start is only valid for year numbers longer than 4 digits")
                } else if (sign == ' ' && yearDigitCount != 4) {
                    return@parse qo.U(s, "A '+' or '-' sign is required for year numbers longer than 4 digits")
                }
                if (sign == '-') yearNumber = -yearNumber
                // After the year, "-MM-DDThh:mm:ss" fills `index`..`index`+14. `index`+15 holds
                // '.' or the offset, so a fraction begins at `index`+16. Requiring that length
                // also guarantees `index`+15 exists.
                val fractionStart = index + 16
                if (s.length < fractionStart) {
                    return@parse qo.U(s, "The input string is too short")
                }
                // `qo.T` yields an error value when the character at the position fails the
                // predicate; the first such error is returned.
                qo.T(s, "'-'", index) { it == '-' }?.let { return@parse it }
                qo.T(s, "'-'", index + 3) { it == '-' }?.let { return@parse it }
                qo.T(s, "'T' or 't'", index + 6) { it == 'T' || it == 't' }?.let { return@parse it }
                qo.T(s, "':'", index + 9) { it == ':' }?.let { return@parse it }
                qo.T(s, "':'", index + 12) { it == ':' }?.let { return@parse it }
                val digitPositions = qo.j
                for (k in 0 until 10) {
                    qo.T(s, "an ASCII digit", digitPositions[k] + index) { it in '0'..'9' }?.let { return@parse it }
                }
                val monthNumber = qo.V(s, index + 1)
                val dayOfMonth = qo.V(s, index + 4)
                val hourOfDay = qo.V(s, index + 7)
                val minuteOfHour = qo.V(s, index + 10)
                val secondOfMinute = qo.V(s, index + 13)
                // `index` now points at `index`+15, the '.' or the first offset character.
                index += 15
                val nanoOfSecond: Int
                if (s[index] == '.') {
                    index = fractionStart
                    var fractionValue = 0
                    while (index < s.length) {
                        val c = s[index]
                        if (c !in '0'..'9') break
                        fractionValue = fractionValue * 10 + (c - '0')
                        index++
                    }
                    val nanoDigits = index - fractionStart
                    // The fraction must have 1 to 9 digits. It is then multiplied by the `qo.i`
                    // entry chosen by the digit count.
                    if (nanoDigits < 1 || nanoDigits >= 10) {
                        return@parse qo.U(s, "1..9 digits are supported for the fraction of the second, got $nanoDigits digits")
                    }
                    nanoOfSecond = fractionValue * qo.i[9 - nanoDigits]
                } else {
                    nanoOfSecond = 0
                }

                if (index >= s.length) {
                    return@parse qo.U(s, "The UTC offset at the end of the string is missing")
                }
                val offsetSign = s[index]
                val offset: Int
                if (offsetSign == '+' || offsetSign == '-') {
                    // The offset length includes its sign and must be 3, 6 or 9, i.e. "+hh",
                    // "+hh:mm" or "+hh:mm:ss". Shorter forms skip the delimiter and digit checks
                    // that fall past the end.
                    val offsetLength = s.length - index
                    if (offsetLength > 9) {
                        return@parse qo.U(s, "The UTC offset string \"" + qo.c0(s.substring(index), 16) + "\" is too long")
                    }
                    if (offsetLength % 3 != 0) {
                        return@parse qo.U(s, "Invalid UTC offset string \"" + s.substring(index) + "\"")
                    }
                    val delimiterPositions = qo.k
                    for (k in 0 until 2) {
                        val position = delimiterPositions[k] + index
                        if (position >= s.length) break
                        if (s[position] != ':') {
                            return@parse qo.U(s, "Expected ':' at index $position, got '${s[position]}'")
                        }
                    }
                    val offsetDigitPositions = qo.l
                    for (k in 0 until 6) {
                        val position = offsetDigitPositions[k] + index
                        if (position >= s.length) break
                        if (s[position] !in '0'..'9') {
                            return@parse qo.U(s, "Expected an ASCII digit at index $position, got '${s[position]}'")
                        }
                    }
                    val offsetHours = qo.V(s, index + 1)
                    val offsetMinutes = if (offsetLength > 3) qo.V(s, index + 4) else 0
                    val offsetSeconds = if (offsetLength > 6) qo.V(s, index + 7) else 0
                    if (offsetMinutes > 59) {
                        return@parse qo.U(s, "Expected offset-minute-of-hour in 0..59, got $offsetMinutes")
                    }
                    if (offsetSeconds > 59) {
                        return@parse qo.U(s, "Expected offset-second-of-minute in 0..59, got $offsetSeconds")
                    }
                    // Hours of 18 are accepted only as exactly 18:00:00, so "+18:00" passes and
                    // "+18:01" fails.
                    if (offsetHours > 17 && (offsetHours != 18 || offsetMinutes != 0 || offsetSeconds != 0)) {
                        return@parse qo.U(s, "Expected an offset in -18:00..+18:00, got ${s.substring(index)}")
                    }
                    // For example, "-05:30" gives -(30 * 60 + 5 * 3600) = -19800 seconds.
                    offset = (offsetMinutes * 60 + offsetHours * 3600 + offsetSeconds) * (if (offsetSign == '-') -1 else 1)
                } else {
                    // A 'Z' or 'z' offset must be the last character; any text after it is
                    // rejected.
                    if (offsetSign != 'Z' && offsetSign != 'z') {
                        return@parse qo.U(s, "Expected the UTC offset at position $index, got '$offsetSign'")
                    }
                    index++
                    if (s.length != index) {
                        return@parse qo.U(s, "Extra text after the instant at position $index")
                    }
                    offset = 0
                }

                // Calendar fields are validated only after the offset has been parsed.
                if (monthNumber < 1 || monthNumber >= 13) {
                    return@parse qo.U(s, "Expected a month number in 1..12, got $monthNumber")
                }
                // `and 3` tests divisibility by 4 for negative years too, using two's complement.
                // So 1900 is not a leap year but 2000 and -4 are.
                val isLeapYear = yearNumber and 3 == 0 && (yearNumber % 100 != 0 || yearNumber % 400 == 0)
                val monthLength = when (monthNumber) {
                    2 -> if (isLeapYear) 29 else 28
                    4, 6, 9, 11 -> 30
                    else -> 31
                }
                if (dayOfMonth < 1 || dayOfMonth > monthLength) {
                    return@parse qo.U(s, "Expected a valid day-of-month for month $monthNumber of year $yearNumber, got $dayOfMonth")
                }
                if (hourOfDay > 23) {
                    return@parse qo.U(s, "Expected hour in 0..23, got $hourOfDay")
                }
                if (minuteOfHour > 59) {
                    return@parse qo.U(s, "Expected minute-of-hour in 0..59, got $minuteOfHour")
                }
                if (secondOfMinute > 59) {
                    return@parse qo.U(s, "Expected second-of-minute in 0..59, got $secondOfMinute")
                }
                // Days since year 0, then shifted to the Unix epoch
                val year = yearNumber.toLong()
                // For a non-negative year, the added terms count the leap years strictly before
                // it. For 1970, 365 * 1970 + 493 - 20 + 5 = 719528, which is exactly the epoch
                // shift subtracted below, so 1970-01-01 lands on day 0.
                var epochDay = 365L * year
                epochDay += if (year >= 0L) {
                    (year + 3L) / 4L - (year + 99L) / 100L + (year + 399L) / 400L
                } else {
                    -(year / -4L - year / -100L + year / -400L)
                }
                // This treats February as 30 days. For March, (3 * 367 - 362) / 12 = 61, and
                // subtracting 2 in a common year gives the correct 59.
                epochDay += ((monthNumber * 367 - 362) / 12).toLong()
                epochDay += (dayOfMonth - 1).toLong()
                if (monthNumber > 2) {
                    epochDay -= if (isLeapYear) 1L else 2L
                }
                // Subtracting the offset turns local time into UTC, so 10:00+02:00 yields 08:00
                // UTC seconds.
                he2(
                    (epochDay - 719528L) * 86400L + (minuteOfHour * 60 + hourOfDay * 3600 + secondOfMinute) - offset,
                    nanoOfSecond
                )
            }
            return result.toInstant()
        }

        /**
         * Every Throwable from `toString` is caught, including Errors. The fallback is the simple
         * class name and the hex hashCode, e.g. "Foo@1a2b".
         */
        @JvmStatic
        fun safeToString(v: Any?): String {
            if (v == null) return "null"
            return try {
                v.toString()
            } catch (_: Throwable) {
                val simpleName = v.javaClass.simpleName
                val identity = v.hashCode().toString(16)
                "$simpleName@$identity"
            }
        }
    }
}
