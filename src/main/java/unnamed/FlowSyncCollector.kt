/*
 * Reacts to each emitted value in one of four ways: restarting a launched block for every value,
 * converting the value with stored arguments and forwarding the result, keeping three up/down
 * counters whose positive state is pushed to a node, or forwarding the names whose watched array
 * entries changed. The untyped fields hold each case's state and are cast back inside emit. Shared
 * Ref objects carry state from one emit to the next.
 */
package unnamed

import java.io.Serializable
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// One collector class serving several flows; [kind] picks what an emitted value does.
class FlowSyncCollector : FlowCollector<Any?> {

    /**
     * Any value other than 0, 1 or 2 goes to emitChanged; the general constructor takes it from
     * the caller.
     */
    val kind: Byte
    val holder: Any?
    val downstream: Any?
    val source: Any?
    val extra: Any?

    constructor(downstream: FlowCollector<Any?>, charset: Charset, typeInfo: eb6, body: w20) {
        kind = 1
        this.downstream = downstream
        holder = charset
        source = typeInfo
        extra = body
    }

    constructor(previous: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>, names: Array<String>, indexes: IntArray) {
        kind = 3
        holder = previous
        this.downstream = downstream
        source = names
        extra = indexes
    }

    /**
     * Stores holder, source, extra and downstream in that order. Kind 0 expects a job reference, a
     * scope, an m90 and a collector; kind 2 expects three IntRef counters and an ay0 node.
     */
    constructor(first: Serializable, second: Any?, third: Any?, fourth: Any?, kind: Byte) {
        this.kind = kind
        holder = first
        source = second
        extra = third
        downstream = fourth
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Cancels the block started for the previous value before starting one for this value.
                val previous = holder as Ref.ObjectRef<Job?>
                val job = previous.element
                if (job != null) {
                    job.cancel(yb0("Child of the scoped flow was cancelled"))
                    // The old block is joined before the launch, so two blocks never run at the
                    // same time.
                    job.join()
                }
                val scope = source as CoroutineScope
                val flow = extra as m90
                val collector = downstream as FlowCollector<Any?>
                // UNDISPATCHED runs the new block on the current thread until its first
                // suspension, and the returned job is kept so the next value can cancel it.
                previous.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    flow.transform(collector, value)
                }
            }
            1 -> {
                val collector = downstream as FlowCollector<Any?>
                val converter = value as vm2
                val result = converter.a(holder as Charset, source as eb6, extra as w20)
                collector.emit(result)
            }
            2 -> {
                val event = value as mf2
                val thirdCount = extra as Ref.IntRef
                val secondCount = source as Ref.IntRef
                val firstCount = holder as Ref.IntRef
                // Only these seven event types change a counter; any other event leaves the counts
                // alone but still re-checks the flags.
                if (event is vk4) {
                    firstCount.element++
                } else if (event is wk4) {
                    firstCount.element--
                } else if (event is uk4) {
                    firstCount.element--
                } else if (event is n22) {
                    secondCount.element++
                } else if (event is o22) {
                    secondCount.element--
                } else if (event is gp1) {
                    thirdCount.element++
                } else if (event is hp1) {
                    thirdCount.element--
                }
                // A flag is on only while its count is positive. For example, two vk4 events then
                // one wk4 leave a count of 1 and A true; a count driven below zero also reads as
                // off.
                val firstActive = firstCount.element > 0
                val secondActive = secondCount.element > 0
                val thirdActive = thirdCount.element > 0
                val node = downstream as ay0
                var changed = false
                if (node.A != firstActive) {
                    node.A = firstActive
                    changed = true
                }
                if (node.B != secondActive) {
                    node.B = secondActive
                    changed = true
                }
                if (node.C != thirdActive) {
                    node.C = thirdActive
                    changed = true
                }
                // s6.v runs at most once per event, and only when a flag flipped.
                if (changed) {
                    s6.v(node)
                }
            }
            else -> emitChanged(value as IntArray)
        }
    }

    // Emits all names on the first call, afterwards only the names whose indexed entry changed.
    suspend fun emitChanged(current: IntArray) {
        val columnNames = source as Array<String>
        val out = downstream as FlowCollector<Any?>
        val previousRef = holder as Ref.ObjectRef<Any?>
        // A null reference marks the first call; duplicate names collapse into one entry in the
        // emitted set.
        if (previousRef.element == null) {
            out.emit(columnNames.toSet())
        } else {
            val columnIndexes = extra as IntArray
            val changed = ArrayList<String>()
            for (i in columnNames.indices) {
                val previous = checkNotNull(previousRef.element) as IntArray
                val idx = columnIndexes[i]
                // Names map to array positions through columnIndexes. For example, names [a, b]
                // with indexes [0, 2], previous [1, 5, 7] and current [1, 5, 8] emit {b}.
                if (previous[idx] != current[idx]) {
                    changed.add(columnNames[i])
                }
            }
            if (changed.isNotEmpty()) {
                out.emit(changed.toSet())
            }
        }
        // The array is stored even when nothing was emitted, so later calls compare against the
        // latest values.
        previousRef.element = current
    }
}
