/*
 * Runs many unrelated suspend tasks through one coroutine body, chosen by caseId. The tasks are
 * palette colour extraction, a list swap with two animation calls, one conversion call, a
 * recomposer run, a transition driver, a value-emitting loop with disposal, UPnP SetAVTransportURI
 * and Play requests, library command, search and update calls, drag tracking and HTTP response
 * parsing. Each task is a state machine in invokeSuspend keyed by label, which is set just before
 * a suspending call so that the next resume re-enters the matching step. Values that must survive
 * a suspension are parked in the shared slots arg0 to arg4, whose meaning differs per case. invoke
 * hands its first argument to q, which builds a fresh instance with copied slots, and then starts
 * that copy at label 0.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import java.io.EOFException
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Every branch passes this instance as the continuation of its suspending calls, which is why
 * anything needed after a resume lives in fields rather than locals.
 */
class CoroutineTask : up5, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invokeSuspend, invoke and q. A constructor sets it once, and q either
     * copies it or fixes it per case.
     */
    val caseId: Int
    /**
     * arg0, arg1, arg2 and arg4 are mutable slots. A constructor fills them with task inputs, and
     * several branches overwrite them to carry locals across a suspension, so a slot's type
     * depends on caseId and on label.
     */
    var arg0: Any? = null
    var arg1: Any? = null
    var arg2: Any? = null
    /**
     * Unlike the other slots, arg3 is read-only after construction, so every branch treats it as a
     * fixed input.
     */
    val arg3: Any?
    var arg4: Any? = null
    /**
     * Resume point of the current branch: 0 on first entry, then the step number stored just
     * before each suspending call. A branch that meets a label it does not expect reports through
     * od1.p and returns null.
     */
    var label: Int = 0

    /**
     * General constructor used by q for the default cases. The parameter order puts arg4 before
     * arg3.
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg4: Any?,
        arg3: Any?,
        continuation: Continuation<*>?,
        caseId: Int
    ) : super(2, continuation) {
        this.caseId = caseId
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg4 = arg4
        this.arg3 = arg3
    }

    /**
     * Slot-preserving variant for cases 5, 6 and 12. Its parameters land in arg2, arg4 and arg3,
     * so q can pass those fields back in the same order, while arg0 and arg1 stay null until q or
     * the body sets them.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        continuation: Continuation<*>?,
        caseId: Int
    ) : super(2, continuation) {
        this.caseId = caseId
        this.arg2 = arg1
        this.arg4 = arg2
        this.arg3 = arg3
    }

    /**
     * Case 7 keeps only its fixed input in arg3. q later puts invoke's first argument into arg4,
     * which the body reads as the hk1 that receives each computed value.
     */
    constructor(arg3: dq1?, continuation: Continuation<*>?) : super(2, continuation) {
        caseId = 7
        this.arg3 = arg3
    }

    /**
     * Case 8 keeps the holder in arg0, whose m field is the target of both requests. The service
     * goes in arg1, the stream URI in arg4, the title in arg2 and the art URI in arg3.
     */
    constructor(
        ref: u73?,
        service: UpnpService?,
        uri: String?,
        title: String?,
        albumArtUri: String?,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseId = 8
        arg0 = ref
        arg1 = service
        arg4 = uri
        arg2 = title
        arg3 = albumArtUri
    }

    /**
     * Case 3 leaves arg0 null here. q fills it with invoke's first argument, which becomes the
     * last argument given to nj2.a.
     */
    constructor(
        converter: nj2?,
        value: Any?,
        type: lh2?,
        charset: Charset?,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseId = 3
        arg1 = converter
        arg2 = value
        arg4 = type
        arg3 = charset
    }

    /**
     * Case 1 takes the new list, the animatable and its spec, plus the holders for the current and
     * the previous list.
     */
    constructor(
        list: List<*>?,
        animatable: vf?,
        spec: hi?,
        current: qk3?,
        previous: qk3?,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseId = 1
        arg0 = list
        arg1 = animatable
        arg2 = spec
        arg3 = current
        arg4 = previous
    }

    /**
     * Case 2 stores the source list in arg4 and the output list in arg3. q puts invoke's first
     * argument in arg2.
     */
    constructor(list: List<*>?, list1: ArrayList<*>?, continuation: Continuation<*>?) : super(2, continuation) {
        caseId = 2
        arg4 = list
        arg3 = list1
    }

    /**
     * Dispatches on caseId. A branch reads its inputs from the slots, checks label to find where
     * to resume, and passes the incoming result to pm3.y before going on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(obj: Any?): Any? {
        return when (caseId) {
            // Extracts a palette from the image held in arg3 and picks one swatch. Its three
            // colour values become a PaletteColors passed to the arg1 listener and to the arg2
            // callback. With no image the task ends at once, and with no palette it ends without
            // notifying anyone.
            0 -> {
                val integer = -8355712
                val t = arg0 as PaletteExtractor
                val a = Unit
                if (label != 0) {
                    if (label != 1) {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pm3.y(obj)
                } else {
                    pm3.y(obj)
                    // A null image ends the task on its first entry, before label changes, so no
                    // extraction is started.
                    val value = (arg3 as qk3).value as ImageSource? ?: return a
                    label = 1
                    if (t.extract(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The extraction result is read from the extractor's result holder, not from the
                // call's return value, so the direct path and the resumed path both read the same
                // source.
                val value = t.result.value as PaletteResult?
                if (value != null) {
                    val c = value.palette()
                    if (c != null) {
                        val b = c.b
                        val f = it5.f
                        // Swatch lookup tries the it5.f entry first, then it5.d, then the
                        // palette's c.d, and stops at the first non-null.
                        var b1 = b.get(f) as b14?
                        if (b1 == null) {
                            val d = it5.d
                            b1 = b.get(d) as b14?
                            if (b1 == null) {
                                b1 = c.d
                            }
                        }
                        val list: List<*>
                        if (b1 == null) {
                            // With no swatch at all, fixed fallback values are used: the same
                            // value in the first and last position and -1 in the middle.
                            list = de0.b0(arrayOf<Int?>(integer, -1, integer))
                        } else {
                            val integers = arrayOfNulls<Int>(3)
                            integers[0] = b1.a
                            b1.a()
                            integers[1] = b1.d
                            b1.a()
                            integers[2] = b1.e
                            list = de0.b0(integers)
                        }
                        val intValue = (list[0] as Number).toInt()
                        val intValue1 = (list[1] as Number).toInt()
                        val intValue2 = (list[2] as Number).toInt()
                        val e = pm3.e(0.4f, 0.6f, intValue)
                        val e1 = pm3.e(0.8f, 1.0f, intValue1)
                        val e2 = pm3.e(0.7f, 1.0f, intValue2)
                        val i1 = PaletteColors(e, e1, e2)
                        val u = arg1 as fq1?
                        u?.b(i1)
                        // The callback needs both itself and the key in arg4. If either is null,
                        // only the arg1 listener, when present, gets the colours.
                        val v = arg2 as Function2<Any?, Any?, Any?>?
                        if (v != null) {
                            val w = arg4 as String?
                            if (w != null) {
                                v.invoke(w, i1)
                            }
                        }
                    }
                }
                a
            }
            // Publishes the list from arg0 into the arg3 holder, keeping the old value in the arg4
            // holder. It then makes two calls on the animatable: first u.e with 0, then vf.c
            // towards 1 using the spec in arg2. Label 1 resumes before the second call, and label
            // 2 finishes.
            1 -> {
                val t = arg0 as List<*>?
                val s = arg3 as qk3
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            pm3.y(obj)
                            return Unit
                        }
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pm3.y(obj)
                } else {
                    pm3.y(obj)
                    // Compared with ==, so an equal list already in place ends the task without
                    // touching either holder or animating.
                    if ((s.value as List<*>?) == t) {
                        return Unit
                    }
                    (arg4 as qk3).value = s.value as List<*>?
                    s.value = t
                    val u = arg1 as vf
                    label = 1
                    if (u.e(this, 0.0f) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val u = arg1 as vf?
                val v = arg2 as hi?
                label = 2
                if (vf.c(u, 1.0f, v, null, this, 12) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            2 -> {
                val v: MutableList<Any?>
                val t: Iterator<*>
                val o2: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            od1.p("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        t = arg0 as Iterator<*>
                        v = arg2 as MutableList<Any?>
                        pm3.y(obj)
                        o2 = obj
                    } else {
                        o2 = arg1
                        t = arg0 as Iterator<*>
                        v = arg2 as MutableList<Any?>
                        pm3.y(obj)
                        if (obj as Boolean) {
                            v.add(ResultEntry(1, null))
                            arg2 = v
                            arg0 = t
                            arg1 = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    pm3.y(obj)
                    // o2 starts as arg2, the value q took from invoke's first argument. An empty
                    // source list returns it unchanged.
                    o2 = arg2
                    val w: Iterable<*> = arg4 as List<*>
                    v = arg3 as ArrayList<Any?>
                    t = w.iterator()
                }
                if (!t.hasNext()) {
                    return o2
                }
                if (t.next() == null) {
                    arg2 = v
                    arg0 = t
                    arg1 = o2
                    label = 1
                    throw NullPointerException()
                }
                Failures.fail()
                null
            }
            // Makes one nj2.a call with the converter, value, type and charset from the slots and
            // the arg0 value q supplied, then finishes with Unit once that call completes.
            3 -> {
                val t = arg0 as y20?
                if (label != 0) {
                    if (label != 1) {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pm3.y(obj)
                } else {
                    pm3.y(obj)
                    val u = arg1 as nj2?
                    val gk = arg2 as gk1
                    val w = arg4 as lh2
                    val s = arg3 as Charset?
                    arg0 = null
                    label = 1
                    if (nj2.a(u, gk, w, s, t, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Builds a ux0 from the slots, with t given twice and a flag that is true only when
            // arg3 is non-null. It returns whatever ux.b yields; on resume at label 1, the
            // delivered value is the result.
            4 -> {
                var o2: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        pm3.y(obj)
                        o2 = obj
                    } else {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    pm3.y(obj)
                    val t = arg0 as r62?
                    val a = (arg1 as ek4).c.a
                    val v = arg2 as n95?
                    val w = arg4 as qu4?
                    val z = (arg3 as z52?) != null
                    val ux = ux0(t, a, 0, t, v, w, z)
                    label = 1
                    val o3 = ux.b(this)
                    // o2 starts as the suspension marker and is replaced only when ux.b returned
                    // something else, so the branch returns the call's own value either way.
                    if (o3 !== o2) {
                        o2 = o3
                    }
                }
                o2
            }
            // Runs the recomposer held in arg2. It records a running context, adds a k25 hook and
            // an entry in the shared al4.z map, and notifies sk4 elements. It then suspends in
            // de0.E on an ov3 built from arg4 and arg3. The cleanup further down runs whether that
            // ends normally or by a throwable.
            5 -> {
                val ne: ne2
                val kn: kn4
                var e: Throwable? = null
                if (label == 0) {
                    pm3.y(obj)
                    ne = lq3.K((arg1 as dp0).h())
                    val v = arg2 as al4
                    // Checks run in order while holding v.c: a stored error is rethrown, a state
                    // at or below ShuttingDown is refused, and an existing running context is
                    // refused. Only then is ne recorded in v.d.
                    synchronized(v.c) {
                        val e1 = v.e
                        if (e1 != null) {
                            throw e1
                        }
                        if ((v.u.value as xk4) <= xk4.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (v.d != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        v.d = ne
                        if (v.C() != null) {
                            yi0.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val v1 = arg2 as al4
                    val k = k25(23, v1)
                    bc5.e(bc5.a)
                    // bc5.h is rebuilt from k and its old value while holding bc5.c.
                    synchronized(bc5.c) {
                        bc5.h = ce0.U0(k, bc5.h)
                    }
                    // kn wraps k; its c() is called in the cleanup below.
                    kn = kn4(5, k)
                    al4.z
                    val y = (arg2 as al4).y
                    var z1: vg5
                    var value: f74
                    var f: f74
                    // Adds this recomposer to the shared set, retrying until the compare-and-set succeeds.
                    do {
                        z1 = al4.z
                        value = z1.value as f74
                        val i1 = i32.H
                        val o3 = value.o
                        // If y is already a key, the map is left as is. If the map is empty, y
                        // gets an entry whose two links are both i32.H, and y is passed as both
                        // leading f74 arguments. Otherwise the entry under the current n keeps its
                        // first link and takes y as its second, y gets n and i32.H, and y replaces
                        // n while m is kept.
                        if (o3.containsKey(y)) {
                            f = value
                        } else if (value.isEmpty()) {
                            val f1 = o3.g(y, os2(i1, i1))
                            f = f74(y, y, f1)
                        } else {
                            val n = value.n
                            val o4 = o3.get(n)
                            val a = (o4 as os2).a
                            val f1 = o3.g(n, os2(a, y)).g(y, os2(n, i1))
                            f74.p
                            val m = value.m
                            f = f74(m, y, f1)
                        }
                    } while (value !== f && !z1.j(value, f))
                    var o3: Any? = null
                    try {
                        val v2 = arg2 as al4
                        val list = synchronized(v2.c) {
                            v2.H()
                        }
                        val size = list.size
                        for (i1 in 0 until size) {
                            // Each element of a listed item's r.o that is an sk4 gets a.e(sk,
                            // null); the call is skipped when its a is null.
                            for (o4 in (list[i1] as nj0).r.o) {
                                val sk = if (o4 is sk4) o4 else null
                                if (sk != null) {
                                    val a = sk.a
                                    a?.e(sk, null)
                                }
                            }
                        }
                        val w = arg4 as zk4?
                        val s = arg3 as gf?
                        val ov = ov3(w, s, null, 7)
                        // ne and kn are parked in arg1 and arg0 so the resume path can run the
                        // same cleanup.
                        arg1 = ne
                        arg0 = kn
                        label = 1
                        o3 = de0.E(ov, this)
                    } catch (e1: Throwable) {
                        e = e1
                    }
                    if (e == null && o3 === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1) {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kn = arg0 as kn4
                    ne = arg1 as ne2
                    try {
                        pm3.y(obj)
                    } catch (e1: Throwable) {
                        e = e1
                    }
                }
                // Cleanup serves both normal completion and failure. kn is closed, v.d is cleared,
                // y is passed to lg4.a, and any stored error is rethrown last.
                kn.c()
                val v = arg2 as al4
                synchronized(v.c) {
                    // v.d is compared by identity, so a different context stored there is left in
                    // place.
                    if (v.d === ne) {
                        v.d = null
                    }
                    if (v.C() != null) {
                        yi0.a("called outside of runRecomposeAndApplyChanges")
                    }
                }
                al4.z
                lg4.a((arg2 as al4).y)
                if (e != null) {
                    throw e
                }
                Unit
            }
            // Drives the dz4 in arg2 towards the target w from arg4. Label 0 resets v when w
            // differs from n.value and then acquires t = v.w. The later steps read p, wait when p
            // differs from w, call dz4.O, refresh the v.A record when u.f() is below 1, and call
            // dz4.M. Finally it commits w with v.z, runs dz4.N and resets v.U to 0.
            6 -> {
                val ji1 = dz4.F
                val a = Unit
                val s = arg3 as x16
                var ji2 = dz4.E
                val w = arg4
                val v = arg2 as dz4
                val n = v.n
                val u = v.u
                // Step to continue at after resuming.
                var next: Int
                var t: hl3? = null
                var u1: dz4? = null
                // Labels 1 to 4 map to the step after the call they suspended on. Label 5 has only
                // the final v.U(0) left.
                when (label) {
                    0 -> {
                        pm3.y(obj)
                        val value = n.value
                        // The reset happens only when the target changes. U drops to 0, s is given
                        // w and 0, the old value goes to v.z, and n takes w.
                        if (w != value) {
                            dz4.L(v)
                            v.U(0.0f)
                            s.p(w)
                            s.n(0L)
                            v.z(value)
                            n.value = w
                        }
                        t = v.w
                        arg0 = t
                        arg1 = v
                        label = 1
                        if (t.c(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        u1 = v
                        next = 1
                    }
                    1 -> {
                        u1 = arg1 as dz4
                        t = arg0 as hl3
                        pm3.y(obj)
                        next = 1
                    }
                    2 -> {
                        pm3.y(obj)
                        next = 2
                    }
                    3 -> {
                        pm3.y(obj)
                        next = 3
                    }
                    4 -> {
                        pm3.y(obj)
                        next = 4
                    }
                    5 -> {
                        pm3.y(obj)
                        v.U(0.0f)
                        return a
                    }
                    else -> {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (next == 1) {
                    // t.h(null) runs in finally, so t is released after t.c even if reading p
                    // throws.
                    val p = try {
                        u1!!.p
                    } finally {
                        t!!.h(null)
                    }
                    // A p equal to w skips both the wait and dz4.O and goes straight to the check
                    // against v.o.
                    if (w == p) {
                        next = 3
                    } else {
                        arg0 = null
                        arg1 = null
                        label = 2
                        var o2: Any?
                        if (v.y == Long.MIN_VALUE) {
                            val vy = v.B
                            o2 = cg3.k(l()).a(this, vy)
                            if (o2 !== COROUTINE_SUSPENDED) {
                                o2 = a
                            }
                        } else {
                            o2 = v.P(this)
                            if (o2 !== COROUTINE_SUSPENDED) {
                                o2 = a
                            }
                        }
                        if (o2 === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        next = 2
                    }
                }
                if (next == 2) {
                    label = 3
                    if (dz4.O(v, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    next = 3
                }
                if (next == 3) {
                    // If v.o already holds w, the task ends here without calling v.z, dz4.M or
                    // dz4.N.
                    if (v.o.value == w) {
                        return a
                    }
                    if (u.f() < 1.0f) {
                        var wy = v.A
                        // A record is built or refreshed only when none exists or the current one
                        // still has a b value. A record whose b is null is kept untouched.
                        if (wy == null || wy.b != null) {
                            val b: xa6? = if (wy != null) wy.b else null
                            if (b != null) {
                                val a1 = wy!!.a
                                val e = wy.e
                                val f = wy.f
                                // With b present, ji2 is recomputed by b.i from the old record's
                                // a, e and f. When f is null, the default dz4.E is used in its
                                // place.
                                ji2 = b.i(a1, e, ji1, f ?: ji2) as ji
                            } else if (wy != null && wy.a != 0L) {
                                val g = wy.g
                                val f = (if (g == Long.MIN_VALUE) v.r else g) / 1E09f
                                if (!(f <= 0.0f)) {
                                    ji2 = ji(1.0f / f)
                                }
                            }
                            if (wy == null) {
                                wy = wy4()
                            }
                            // Fields are reset for a new run. d and the e entry start from the
                            // current u.f(), g takes v.r, and h takes q13.z of the remaining
                            // fraction times v.r. For u.f() = 0.25 and v.r = 1000, that is
                            // q13.z(750.0).
                            val e = wy.e
                            wy.b = null
                            wy.c = false
                            wy.d = u.f()
                            e.e(0, u.f())
                            val l = v.r
                            wy.g = l
                            wy.a = 0L
                            wy.f = ji2
                            wy.h = q13.z((1.0 - u.f()) * l)
                            v.A = wy
                        }
                    }
                    // The slots are cleared because nothing in arg0 or arg1 is read after dz4.M.
                    arg0 = null
                    arg1 = null
                    label = 4
                    if (dz4.M(v, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Commits w through v.z before dz4.N. After dz4.N completes, U is reset to 0 both
                // here and on the label 5 resume.
                v.z(w)
                label = 5
                if (dz4.N(v, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                v.U(0.0f)
                a
            }
            // Creates a u73 whose m is a fresh d95 and computes a value from rz1 (the ml0.b
            // result) and the arg3 input. It hands that value to the hk1 in arg4, then loops: wait
            // with u.g, recompute, and hand over only values that differ. The branch leaves only
            // by suspending or by a throwable; after a throwable, m is disposed and the throwable
            // is rethrown.
            7 -> {
                val s = arg3 as dq1?
                lateinit var t: u73
                lateinit var u: w70
                var e: Throwable? = null
                run failed@{
                    lateinit var w: hk1
                    var v: Any? = null
                    // False when resuming right after a receive.
                    var receiveFirst = true
                    if (label != 0) {
                        if (label != 1 && label != 2 && label != 3) {
                            od1.p("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        v = arg2
                        u = arg1 as w70
                        t = arg0 as u73
                        w = arg4 as hk1
                        try {
                            pm3.y(obj)
                        } catch (e1: Throwable) {
                            e = e1
                            return@failed
                        }
                        // Label 2 means the resume followed u.g, so the value is recomputed at
                        // once. Labels 1 and 3 followed a hand-over, so the next step is to wait.
                        receiveFirst = label != 2
                    } else {
                        pm3.y(obj)
                        w = arg4 as hk1
                        t = u73()
                        t.m = d95()
                        val rz1 = ml0.b(1, 6, null)
                        var o2: Any? = null
                        try {
                            v = t.m(rz1, s)
                            arg4 = w
                            arg0 = t
                            arg1 = rz1
                            arg2 = v
                            label = 1
                            o2 = w.h(v, this)
                        } catch (e1: Throwable) {
                            e = e1
                            u = rz1
                            return@failed
                        }
                        if (o2 === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        u = rz1
                    }
                    if (receiveFirst) {
                        try {
                            arg4 = w
                            arg0 = t
                            arg1 = u
                            arg2 = v
                            label = 2
                            if (u.g(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e1: Throwable) {
                            e = e1
                            return@failed
                        }
                    }
                    try {
                        do {
                            val o2 = t.m(u, s)
                            // Compared with !=, so an equal recomputed value is not handed over
                            // again and duplicates are dropped.
                            if (o2 != v) {
                                arg4 = w
                                arg0 = t
                                arg1 = u
                                arg2 = o2
                                label = 3
                                if (w.h(o2, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                v = o2
                            }
                            arg4 = w
                            arg0 = t
                            arg1 = u
                            arg2 = v
                            label = 2
                        } while (u.g(this) !== COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                    } catch (e1: Throwable) {
                        e = e1
                    }
                }
                // Reached only with a caught throwable in e. m gets y(u), then m() is called and
                // the field is cleared, so t.m no longer refers to it, and e is rethrown.
                val m = t.m as fl6?
                m?.y(u)
                val m1 = t.m as fl6?
                if (m1 == null) {
                    vd4.b("Called dispose on a manager that has been disposed of")
                }
                m1!!.m()
                t.m = null
                throw e!!
            }
            // Sends two UPnP actions through UpnpRequests.send to the target in arg0's m. The
            // first is SetAVTransportURI with instance 0, the stream URI and the escaped DIDL-Lite
            // metadata; the second is Play with instance 0 and speed 1. Each response is logged at
            // Info when that level is enabled, and the Play response is returned.
            8 -> {
                val f = f45.Info
                val integer = 0
                val o1: Any?
                if (label == 2) {
                    pm3.y(obj)
                    o1 = obj
                } else {
                    val o2: Any?
                    if (label != 0) {
                        if (label != 1) {
                            od1.p("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        pm3.y(obj)
                        o2 = obj
                    } else {
                        pm3.y(obj)
                        val m = (arg0 as u73).m as m12?
                        val u = arg1 as UpnpService
                        val w = arg4 as String?
                        val v = arg2 as String
                        val s = arg3 as String
                        // Title and art URI are escaped once inside the DIDL text, and the whole
                        // text is escaped again at s2. So an & in the title arrives as &amp;amp;
                        // in the SOAP argument. The URI w is passed without escaping.
                        val s1 = wm5.G(
                            "\n        <DIDL-Lite xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:r=\"urn:schemas-rinconnetworks-com:metadata-1-0/\" xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\">\n          <item id=\"R:0/0/49\" parentID=\"R:0/0\" restricted=\"true\">\n            <dc:title>"
                                + escapeXml(v) + "</dc:title>\n            <upnp:albumArtURI>" + escapeXml(s)
                                + "</upnp:albumArtURI>\n            <upnp:class>object.item.audioItem.audioBroadcast</upnp:class>\n            <desc id=\"cdudn\" nameSpace=\"urn:schemas-rinconnetworks-com:metadata-1-0/\">SA_RINCON65031_</desc>\n          </item>\n        </DIDL-Lite>\n    "
                        )
                        val x = Pair("InstanceID", integer)
                        val x1 = Pair("CurrentURI", w)
                        // The metadata is sent XML-escaped inside the SOAP argument.
                        val s2 = escapeXml(s1)
                        val xs = arrayOf<Pair<String, Any?>>(x, x1, Pair("CurrentURIMetaData", s2))
                        val e = u.createAction("SetAVTransportURI", de0.b0(xs))
                        label = 1
                        o2 = UpnpRequests.send(m, e, this)
                        if (o2 === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val s = o2 as String?
                    val b = dw2.b
                    // Logs only when the configured level in b.a.a compares at or below Info.
                    if (b.a.a.compareTo(f) <= 0) {
                        b.a(f, "response: " + s, null)
                    }
                    // The target and service are read from the slots again, because the resume
                    // path never ran the label 0 code that set the earlier locals.
                    val m = (arg0 as u73).m as m12?
                    val u = arg1 as UpnpService
                    val xs = arrayOf<Pair<String, Any?>>(Pair("InstanceID", integer), Pair("Speed", 1))
                    val e = u.createAction("Play", de0.b0(xs))
                    label = 2
                    o1 = UpnpRequests.send(m, e, this)
                    if (o1 === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val s = o1 as String?
                val b = dw2.b
                if (b.a.a.compareTo(f) <= 0) {
                    b.a(f, "response: " + s, null)
                }
                o1
            }
            // Returns repository.runCommand(arg4) from the callback in arg0, either the suspension
            // marker or the direct result. On resume at label 1, it returns the delivered value.
            9 -> {
                var o2: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        pm3.y(obj)
                        o2 = obj
                    } else {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    pm3.y(obj)
                    val b = (arg0 as LibrarySessionCallback).repository
                    val w = arg4 as m35?
                    label = 1
                    val o3 = b.runCommand(w, this)
                    if (o3 !== o2) {
                        o2 = o3
                    }
                }
                o2
            }
            10 -> onSearch(obj)
            // Follows the same pattern as the command case, with repository.updateItem(arg4,
            // arg3).
            11 -> {
                var o2: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        pm3.y(obj)
                        o2 = obj
                    } else {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    pm3.y(obj)
                    val b = (arg0 as LibrarySessionCallback).repository
                    val w = arg4 as String?
                    val s = arg3 as xi4?
                    label = 1
                    val o3 = b.updateItem(w, s, this)
                    if (o3 !== o2) {
                        o2 = o3
                    }
                }
                o2
            }
            12 -> trackDrag(obj)
            else -> {
                val o2: Any?
                if (label != 0) {
                    if (label != 1) {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pm3.y(obj)
                    o2 = obj
                } else {
                    pm3.y(obj)
                    val t = arg0 as s10?
                    label = 1
                    o2 = r22.d(t, this)
                    if (o2 === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val rp = o2 as rp4?
                if (rp == null) {
                    val e = EOFException("Failed to parse HTTP response: the server prematurely closed the connection")
                    throw kd0(e)
                }
                val m = rp.m
                val u = arg1 as t81
                val t = arg0 as s10?
                val w = arg4 as uo0
                val s = arg3 as mr1?
                rp.use {
                    d42.o
                    val p = rp.p
                    val s1 = rp.q.toString()
                    val d = d42(s1, p)
                    val z = m.a("Content-Length")
                    // A missing Content-Length gives -1, which is passed on to the body reader.
                    val longValue: Long = z?.toString()?.let { cn5.V(it) } ?: -1L
                    val z1 = m.a("Transfer-Encoding")
                    val s3 = z1?.toString()
                    sk0.e
                    val sk = so.I(m.a("Connection"))
                    val map = re3.Y(m)
                    val ow = ow1(true, map)
                    val x = kx.j0(rp.o)
                    if (d == d42.p) {
                        (u.s as ek0).b(qe6.a)
                        throw ClassCastException()
                    }
                    val a: s10
                    // A body reader is made only when u.o is not n22.g, the status is neither
                    // d42.u nor d42.q, and the code is not 1xx. p / 100 is 1 for codes 100 to 199,
                    // so 101 gets no body, while 200 (200 / 100 = 2) does. Otherwise the empty
                    // r10.b is used.
                    if ((u.o as n22?) != n22.g && !de0.b0(arrayOf(d42.u, d42.q)).contains(d)
                        && p / 100 != 1
                    ) {
                        zo0.o
                        a = a00.M0(
                            de0.h(w.V(zo0("cio-client-body-reader"))), null,
                            ym0(x, longValue, s3, sk, t, null), 1
                        ).a
                    } else {
                        a = r10.b
                    }
                    if ((u.s as ek0).d(f32.a) != null) {
                        throw ClassCastException()
                    }
                    n32(d, s, ow, x, a, w)
                }
            }
        }
    }

    /**
     * Runs searchSource.search with the query in arg4, then reports the result count through a73's
     * a. It returns a success vq2 stamped with SystemClock.elapsedRealtime(). Any Exception from
     * the search or the reporting is logged at Error with the onSearch prefix and turned into
     * vq2.b(-1). On resume, label 1 takes the delivered list.
     */
    private fun onSearch(obj: Any?): Any? {
        var o = obj
        var e: Exception? = null
        run failed@{
            if (label != 0) {
                if (label != 1) {
                    od1.p("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    pm3.y(o)
                } catch (e1: Exception) {
                    e = e1
                    return@failed
                }
            } else {
                pm3.y(o)
                try {
                    val c = (arg0 as LibrarySessionCallback).searchSource
                    val w = arg4 as String?
                    label = 1
                    o = c.search(w, this)
                    if (o === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e1: Exception) {
                    e = e1
                    return@failed
                }
            }
            try {
                val list = o as List<*>
                val u = arg1 as a73
                val v = arg2 as v93
                val w = arg4 as String?
                val size = list.size
                val s = arg3 as x63?
                re3.g(!TextUtils.isEmpty(w))
                re3.g(size >= 0)
                val a = u.a
                // When a.A is false or a.o(v) fails, the notification goes to v itself. Otherwise
                // it goes to the controller from a.k() and is skipped if that is null.
                if (!a.A || !a.o(v)) {
                    a.g(v, y53(size, 2, s, w))
                } else {
                    val controller = a.k()
                    if (controller != null) {
                        a.g(controller, y53(size, 2, s, w))
                    }
                }
                return vq2(0, SystemClock.elapsedRealtime(), null, null, null, 1)
            } catch (e1: Exception) {
                e = e1
            }
        }
        val b = dw2.b
        val f = f45.Error
        if (b.a.a.compareTo(f) <= 0) {
            b.a(f, "onSearch: " + e, null)
        }
        return vq2.b(-1)
    }

    /**
     * Follows a drag. For each event it maps the position in s.m through w, feeds it via u into
     * v.b, and stops with Unit once the event's c flag is set. Between events it suspends in de0.E
     * on an s12 over v.g. Each delivered event replaces s.m, its b value and position go into the
     * two fb6 trackers of v.f, and any extra event from d16.S(v.g) is tracked too and merged into
     * s.m.
     */
    private fun trackDrag(obj: Any?): Any? {
        val w = arg4 as gy4
        val s = arg3 as rl4
        val v = arg2 as d16
        val u: ey4
        var t: rl4
        var o1: Any?
        if (label != 0) {
            if (label != 1) {
                od1.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            t = arg0 as rl4
            u = arg1 as ey4
            pm3.y(obj)
            o1 = obj
        } else {
            pm3.y(obj)
            u = arg1 as ey4
            val i = w.i(w.e((s.m as b16).a))
            val b = v.b as gy4
            b.g(b.e(u.a(1, b.h(b.d(i)))))
            // An event already marked c on first entry ends tracking before any suspension.
            if ((s.m as b16).c) {
                return Unit
            }
            val g1 = v.g
            arg1 = u
            arg0 = s
            label = 1
            o1 = de0.E(s12(g1, null, 13), this)
            if (o1 === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            t = s
        }
        // t is always s here, so each delivered value becomes the new s.m.
        while (true) {
            t.m = o1
            val m = s.m as b16
            val f = v.f as ka3
            val b = m.b
            // Example: a = 0x3F800000_40000000 unpacks to 1.0f from the high 32 bits and 2.0f from
            // the low 32 bits.
            val a = m.a
            // The position is packed as two float bits in one long.
            (f.n as fb6).a(b, Float.fromBits((a shr 32).toInt()))
            (f.o as fb6).a(b, Float.fromBits((a and 0xffffffffL).toInt()))
            val b1 = d16.S(v.g)
            if (b1 != null) {
                val f1 = v.f as ka3
                val b2 = b1.b
                val a1 = b1.a
                (f1.n as fb6).a(b2, Float.fromBits((a1 shr 32).toInt()))
                (f1.o as fb6).a(b2, Float.fromBits((a1 and 0xffffffffL).toInt()))
                // The extra event is merged into s.m through b16.a, so the mapping that follows
                // uses the merged state.
                s.m = (s.m as b16).a(b1)
            }
            val i = w.i(w.e((s.m as b16).a))
            val b2 = v.b as gy4
            b2.g(b2.e(u.a(1, b2.h(b2.d(i)))))
            if ((s.m as b16).c) {
                return Unit
            }
            val g1 = v.g
            arg1 = u
            arg0 = s
            label = 1
            o1 = de0.E(s12(g1, null, 13), this)
            if (o1 === COROUTINE_SUSPENDED) {
                // break leaves the loop only to return the suspension marker. The resume enters at
                // label 1 with the next event.
                break
            }
            t = s
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Replaces the five XML special characters and copies everything else unchanged; an empty
     * string stays empty. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private fun escapeXml(text: String): String {
        // The builder starts at the input length; escaped characters make the output longer, and
        // the builder grows as needed.
        val builder = StringBuilder(text.length)
        for (charAt in text) {
            when (charAt) {
                '"' -> builder.append("&quot;")
                '<' -> builder.append("&lt;")
                '>' -> builder.append("&gt;")
                '&' -> builder.append("&amp;")
                '\'' -> builder.append("&#39;")
                else -> builder.append(charAt)
            }
        }
        return builder.toString()
    }

    /**
     * Creates a fresh copy through q, with p1 as its input and p2 as its continuation, then runs
     * that copy from label 0. Case 7 always returns the suspension marker to the caller, whatever
     * its body returned; other cases return the body's result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            2 -> (q(p2 as Continuation<*>?, p1) as CoroutineTask).invokeSuspend(Unit)
            7 -> {
                (q(p2 as Continuation<*>?, p1) as CoroutineTask).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (q(p2 as Continuation<*>?, p1) as CoroutineTask).invokeSuspend(Unit)
        }
    }

    /**
     * Builds the copy that invoke starts. Cases 2, 3, 5, 7 and 12 store obj in a case-specific
     * slot, while the other cases ignore obj. The default keeps all five slots and the current
     * caseId.
     */
    override fun q(continuation: Continuation<*>?, obj: Any?): Continuation<*> {
        return when (caseId) {
            1 -> CoroutineTask(
                arg0 as List<*>?,
                arg1 as vf?,
                arg2 as hi?,
                arg3 as qk3?,
                arg4 as qk3?,
                continuation
            )
            2 -> CoroutineTask(
                arg4 as List<*>?,
                arg3 as ArrayList<*>?,
                continuation
            ).apply { arg2 = obj }
            3 -> CoroutineTask(
                arg1 as nj2?,
                arg2,
                arg4 as lh2?,
                arg3 as Charset?,
                continuation
            ).apply { arg0 = obj }
            // Case 5 takes obj as arg1, which the body reads as the dp0 whose h() gives the
            // context recorded as running.
            5 -> CoroutineTask(arg2, arg4, arg3, continuation, 5).apply { arg1 = obj }
            6 -> CoroutineTask(arg2, arg4, arg3, continuation, 6)
            7 -> CoroutineTask(arg3 as dq1?, continuation).apply { arg4 = obj }
            8 -> CoroutineTask(
                arg0 as u73?,
                arg1 as UpnpService?,
                arg4 as String?,
                arg2 as String?,
                arg3 as String?,
                continuation
            )
            // Case 12 takes obj as arg1, the ey4 that trackDrag uses to feed mapped positions into
            // v.b.
            12 -> CoroutineTask(arg2, arg4, arg3, continuation, 12).apply { arg1 = obj }
            else -> return CoroutineTask(
                arg0,
                arg1,
                arg2,
                arg4,
                arg3,
                continuation,
                this.caseId
            )
        }
    }
}
