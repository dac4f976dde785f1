/*
 * Holds one current value that any number of collectors watch, and changes it by compare-and-set
 * under the object lock. Each collector takes a StateSlot and loops forever: it emits the state
 * when it differs from the last one it emitted, then parks a CancellableWaiter in its slot until a
 * writer wakes it. Writers change the field inside synchronized, then walk the slot array outside
 * the lock, marking idle slots PENDING or resuming parked waiters. The sequence counter lets the
 * thread that is notifying take in writes made by others while it is still walking the slots.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class StateValueFlow(initial: Any) : AbstractFlowBase(), FlowSource, RoutesFlowType, SlotHost {

    @Volatile
    private var `_state$volatile`: Any? = initial

    /**
     * Even while no thread is notifying slots and odd while one is; a writer that finds it odd
     * adds 2, so the notifier sees a change and walks the slots again.
     */
    @JvmField
    var sequence = 0

    companion object {
        @JvmField
        val updater: AtomicReferenceFieldUpdater<StateValueFlow, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateValueFlow::class.java, Any::class.java, "_state\$volatile")

        @JvmField
        val stateOffset: Long =
            UnsafeAccess.UNSAFE.objectFieldOffset(StateValueFlow::class.java.getDeclaredField("_state\$volatile"))
    }

    override suspend fun collect(collector: Collector): Nothing {
        val slot = allocateSlot() as StateSlot
        try {
            val job = coroutineContext[JobKey.INSTANCE] as CancellableJob?
            var lastEmitted: Any? = null
            while (true) {
                val current = updater.get(this)
                // The loop has no normal exit, so cancellation is checked on every pass; the
                // thrown exception goes through the catch below, which frees the slot.
                if (job != null && !job.isActive) throw job.getCancellationException()
                // The state never holds null, so lastEmitted is null only on the first pass; if
                // the state goes from 5 to 6 and back to 5 before this collector wakes, it reads 5
                // and emits nothing.
                if (lastEmitted == null || lastEmitted != current) {
                    collector.emit(if (current === FlowSymbols.NULL) null else current)
                    lastEmitted = current
                }
                // An update that arrived since the last check is consumed without suspending
                val none = SlotSymbols.NONE
                if (slot.state.getAndSet(none) === SlotSymbols.PENDING) continue
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val waiter = CancellableWaiter(1, uCont.intercepted())
                    waiter.initCancellability()
                    val state = slot.state
                    // The waiter is published only while the slot is still NONE; if a writer set
                    // PENDING in the meantime, the waiter is resumed at once so that update is not
                    // slept through.
                    while (!state.compareAndSet(none, waiter)) {
                        if (state.get() !== none) {
                            waiter.resume(Unit)
                            break
                        }
                    }
                    val waitResult = waiter.getResult()
                    if (waitResult === COROUTINE_SUSPENDED) waitResult else Unit
                }
            }
        } catch (e: Throwable) {
            freeSlot(slot)
            throw e
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, policy: BufferPolicy): RoutesFlowType {
        // Returns this for the listed capacity and policy pairs, e.g. capacity 1 with DROP_OLDEST;
        // any other pair, such as capacity 5 with SUSPEND, is wrapped in a FusedChannelFlow.
        val isDefaultBuffer = (capacity in 0..1 || capacity == -2) && policy == BufferPolicy.DROP_OLDEST
        val isFlagged = (capacity == 0 || capacity == -3) && policy == BufferPolicy.SUSPEND
        return if (isDefaultBuffer || isFlagged) this
        else FusedChannelFlow(this, context, capacity, policy)
    }

    override fun createSlot(): SlotBase = StateSlot()

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<SlotBase?> = arrayOfNulls<StateSlot>(2) as Array<SlotBase?>

    override val value: Any?
        get() {
            val nullSymbol = FlowSymbols.NULL
            val current = UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset)
            return if (current === nullSymbol) null else current
        }

    override suspend fun emit(value: Any?) {
        setValue(value)
    }

    fun compareAndSetValue(expect: Any?, update: Any?): Boolean =
        compareAndSet(expect ?: FlowSymbols.NULL, update ?: FlowSymbols.NULL)

    fun setValue(value: Any?) {
        // A null expect makes compareAndSet skip the comparison, so this write is unconditional.
        compareAndSet(null, value ?: FlowSymbols.NULL)
    }

    @Suppress("UNCHECKED_CAST")
    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<out SlotBase?>?
        synchronized(this) {
            val oldState = updater.get(this)
            val expectedMatches = if (expect != null) oldState == expect else true
            if (!expectedMatches) return false
            // Storing a value equal to the current one counts as success but wakes no collector.
            if (oldState == update) return true
            updater.set(this, update)
            val seq = sequence
            // An odd sequence means another thread is already notifying the slots
            if ((seq and 1) != 0) {
                sequence = seq + 2
                return true
            }
            curSequence = seq + 1
            sequence = curSequence
            // The slot array is copied to a local under the lock, and collectors are woken outside
            // it.
            curSlots = slots
        }
        while (true) {
            val stateSlots = curSlots as Array<StateSlot?>?
            if (stateSlots != null) {
                for (slot in stateSlots) {
                    if (slot != null) {
                        val state = slot.state
                        // Mark an idle slot as pending, or resume a waiting collector
                        wake@ while (true) {
                            val current = state.get() ?: break
                            val pending = SlotSymbols.PENDING
                            if (current === pending) break
                            val none = SlotSymbols.NONE
                            if (current === none) {
                                do {
                                    if (state.compareAndSet(current, pending)) break@wake
                                } while (state.get() === current)
                                continue
                            }
                            // Any other state is a parked waiter; it is set back to NONE before it
                            // is resumed, so the collector reads the state afresh.
                            do {
                                if (state.compareAndSet(current, none)) {
                                    (current as CancellableWaiter<Unit>).resume(Unit)
                                    break@wake
                                }
                            } while (state.get() === current)
                        }
                    }
                }
            }
            synchronized(this) {
                val seq = sequence
                // With no write during the walk the sequence is made even again and the call ends;
                // otherwise the walk repeats over the current slots, e.g. 5 during the walk, 7
                // after a concurrent write, then 8 once a pass ends undisturbed.
                if (seq == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSlots = slots
                curSequence = seq
            }
        }
    }
}
