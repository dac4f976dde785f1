/*
 * Acts as one FlowCollector class whose kind byte selects one of nine behaviours. The fields
 * first, second and third hold that behaviour's state and are cast only when emit runs, so a
 * mismatch between kind and field types fails at emit time. The behaviours are restart-latest, a
 * derived boolean state, interaction tracking, drop-while, a running fold, a Room query per value,
 * key pruning, a float change animation, and undispatched forwarding into another context.
 */
package unnamed

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// One FlowCollector shared by several collectors; [kind] selects which behaviour runs.
@Suppress("UNCHECKED_CAST")
private class CollectorDispatch(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Byte,
) : FlowCollector<Any?>
{
    /**
     * Builds kind 8, which stores the context, its count of thread context elements and the
     * collector's emit reference for the else branch.
     */
    constructor(collector: FlowCollector<Any?>, scope: CoroutineContext) : this(
        scope,
        countThreadContextElements(scope),
        collector::emit,
        8,
    )

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // The previous job is cancelled and joined before the next launch, so at most one
            // block runs at a time. UNDISPATCHED starts the new block on the emitting thread until
            // its first suspension.
            0 -> {
                val previousJob = first as Ref.ObjectRef<Job?>
                val previous = previousJob.element
                if (previous != null) {
                    previous.cancel(PreviousJobCancelledException())
                    previous.join()
                }
                val scope = second as CoroutineScope
                previousJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    (third as suspend (Any?) -> Unit)(value)
                }
            }
            // The value enables or disables the output. When enabled, the output is the predicate
            // applied to the source's current value and the selection; when disabled, it is false.
            1 -> {
                val enabled = value as Boolean
                val tracked = second as TrackedState
                (first as MutableState<Boolean>).value =
                    if (enabled) {
                        (third as State<(Any?, Any?) -> Boolean>).value(tracked.source.current(), tracked.selection.value)
                    } else {
                        false
                    }
            }
            // Start interactions are added and the matching end events remove their start. The
            // newest interaction still active, or null when none is, becomes the animation target,
            // and a new animation is launched on every emission.
            2 -> {
                val interaction = value as Interaction
                val interactions = first as ArrayList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                val target = interactions.lastOrNull()
                (second as CoroutineScope).launch {
                    (third as InteractionAnimator).animateTo(target)
                }
            }
            // Values are dropped while the predicate returns true. The first false sets the flag,
            // after which values pass without calling the predicate. With x < 3 on 1,2,3,1 this
            // emits 3,1.
            3 -> {
                val downstream = second as FlowCollector<Any?>
                val matched = first as Ref.BooleanRef
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(third as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            // The fold starts from whatever the ref already holds. Starting at 0 with addition on
            // 1,2,3, it emits 1,3,6.
            4 -> {
                val accumulator = first as Ref.ObjectRef<Any?>
                accumulator.element = (second as suspend (Any?, Any?) -> Any?)(accumulator.element, value)
                (third as FlowCollector<Any?>).emit(accumulator.element)
            }
            // Each incoming value triggers a read-only query outside a transaction, and only the
            // query's result is emitted, not the value itself.
            5 -> {
                val downstream = first as FlowCollector<Any?>
                val result = performSuspending(
                    second as RoomDatabase,
                    true,
                    false,
                    third as (SQLiteConnection) -> Any?,
                )
                downstream.emit(result)
            }
            // Every entry and float-map key other than the one built from the current selection is
            // removed.
            6 -> {
                val selected = EntryKey((first as TrackedState).selection.value as KeySource)
                val entries = second as KeyedEntries
                for (existing in entries.keys.toList()) {
                    if (existing != selected) {
                        entries.remove(existing)
                    }
                }
                (third as MutableObjectFloatMap<EntryKey>).removeIf { key, _ -> key != selected }
            }
            // Only a change from the last seen float does anything. With the flag set, the
            // animatable snaps to 0.0012500006/(v+0.025000006)+0.95, which gives about 1.0 at v=0
            // and about 0.9512 at v=1. Without the flag, it animates to 1.
            7 -> {
                val floatValue = (value as Number).toFloat()
                val previous = third as ValueHolder
                if (floatValue != (previous.value as Number).toFloat()) {
                    previous.value = floatValue
                    val flag = (first as FlagHolder).flag.value as Boolean
                    val holder = second as AnimatableHolder
                    if (flag) {
                        (holder.animatable as Animatable<Float, AnimationVector1D>)
                            .snapTo(0.0012500006f / (floatValue + 0.025000006f) + 0.95f)
                    } else {
                        (holder.animatable as Animatable<Float, AnimationVector1D>).animateTo(1.0f)
                    }
                }
            }
            else -> {
                // Kind 8 forwards each value into the stored context with the element count and
                // the emit reference from the secondary constructor.
                emitUndispatched(first as CoroutineContext, value, second, third as suspend (Any?) -> Unit)
            }
        }
    }
}
