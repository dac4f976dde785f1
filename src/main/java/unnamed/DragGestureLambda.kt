/*
 * A suspending pointer-input block with two behaviours chosen by caseIndex, written as a resumable
 * state machine. The label field records the suspension point, and scope holds the pointer scope
 * across it. Case 0 waits through a61.d and maps the outcome to Drag, Up or Cancel. Case 1 waits
 * for the first event at least 40 ms after the captured down event. m builds a fresh copy through
 * q and runs it from label 0.
 */
package unnamed

class DragGestureLambda : wp4, tq1 {
    @JvmField
    var label: Int = 0
    @JvmField
    var scope: Any? = null
    @JvmField
    val caseIndex: Int
    /**
     * Holds the caller's time in case 0, and in case 1 is reused to keep the deadline while
     * suspended.
     */
    @JvmField
    var timeMillis: Long = 0
    @JvmField
    val captured: Any

    constructor(timeMillis: Long, state: ql4, completion: ho0?) : super(2, completion) {
        caseIndex = 0
        this.timeMillis = timeMillis
        captured = state
    }

    constructor(down: ic4, completion: ho0?) : super(2, completion) {
        caseIndex = 1
        captured = down
    }

    override fun m(receiver: Any?, completion: Any?): Any? {
        val pointerScope = receiver as cq5
        val continuation = completion as ho0
        return when (caseIndex) {
            // Both cases run the same way: copy with the receiver as scope, then start with n66.a
            // as the first result.
            0 -> (q(continuation, pointerScope) as DragGestureLambda).s(n66.a)
            else -> (q(continuation, pointerScope) as DragGestureLambda).s(n66.a)
        }
    }

    override fun q(completion: ho0, value: Any?): ho0 {
        return when (caseIndex) {
            0 -> {
                // Copies keep captured and, for case 0, timeMillis, so each invocation runs its
                // own state machine from label 0.
                val lambda = DragGestureLambda(timeMillis, captured as ql4, completion)
                lambda.scope = value
                lambda
            }

            else -> {
                val lambda = DragGestureLambda(captured as ic4, completion)
                lambda.scope = value
                lambda
            }
        }
    }

    override fun s(result: Any?): Any? {
        var value = result
        val suspended = ep0.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val state = captured as ql4
                val pointerScope: cq5
                when (label) {
                    0 -> {
                        pm3.y(value)
                        pointerScope = scope as cq5
                        val onSlop = k25(26, state)
                        scope = pointerScope
                        label = 1
                        val slop = a61.d(pointerScope, timeMillis, onSlop, this)
                        if (slop === suspended) return suspended
                        value = slop
                    }

                    1 -> {
                        pointerScope = scope as cq5
                        pm3.y(value)
                    }

                    else -> {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // a packed offset of two NaN floats means no position was recorded
                return if (value as ic4? != null && (state.m and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    v41.Drag
                } else {
                    val change = ce0.K0(pointerScope.r.E.a) as ic4
                    if (wi3.n(change)) {
                        change.a()
                        v41.Up
                    } else {
                        v41.Cancel
                    }
                }
            }

            else -> {
                val deadline: Long
                val pointerScope: cq5
                var change: ic4
                when (label) {
                    0 -> {
                        pm3.y(value)
                        pointerScope = scope as cq5
                        val downTime = (captured as ic4).b
                        pointerScope.g()
                        // A down event at 1000 ms gives a deadline of 1040 ms.
                        deadline = 40L + downTime
                    }

                    1 -> {
                        deadline = timeMillis
                        pointerScope = scope as cq5
                        pm3.y(value)
                        change = value as ic4
                        // On resume, the event just received is checked before waiting again, so
                        // an event at 1045 ms against a deadline of 1040 is returned at once.
                        if (change.b >= deadline) return change
                    }

                    else -> {
                        od1.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // wait for an event at least 40 ms after the down event
                do {
                    // scope, timeMillis and label are stored before ht5.b because that call may
                    // suspend and later re-enter s at label 1.
                    scope = pointerScope
                    timeMillis = deadline
                    label = 1
                    val event = ht5.b(pointerScope, this, 3)
                    if (event === suspended) return suspended
                    change = event as ic4
                } while (change.b < deadline)

                return change
            }
        }
    }
}
