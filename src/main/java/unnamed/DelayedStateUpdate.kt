/*
 * Waits Timing.updateDelay, saves value to the store, then sets the owner's primaryState if
 * variant is 0, else secondaryState.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedStateUpdate(
    private val store: StoreEntry,
    private val value: ValueEntry,
    private val owner: OwnerState,
    private val variant: Int,
) {

    suspend fun invokeSuspend() {
        delay(Timing.updateDelay)
        store.save(value)
        if (variant == 0) {
            owner.primaryState = value
        } else {
            owner.secondaryState = value
        }
    }
}
