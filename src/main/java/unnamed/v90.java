/*
 * One segment of a channel's cell buffer, where each cell keeps an element and a state in adjacent
 * slots of one atomic array. Cancellation walks the cell's state machine with compare-and-set
 * until the cell is cancelled or found already finished, then clears the element. For a cancelled
 * sender, the cell's channel-wide index is handed back to the channel before the segment's own
 * cleanup runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class v90 extends LinkedSegment {
    public final AtomicReferenceArray cells;
    public final MessageChannel channel;

    public v90(long id, v90 prev, MessageChannel channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        // Two slots per cell: slot 2i holds cell i's element and slot 2i+1 holds its state.
        this.cells = new AtomicReferenceArray(ChannelStates.CELLS_PER_SEGMENT * 2);
    }

    @Override
    public final int slotCount() {
        return ChannelStates.CELLS_PER_SEGMENT;
    }

    @Override
    public final void cancelSlot(int index, CallContext cause) {
        // Indices at or above the cell count mark the receiver side of a cell. For example, with N
        // cells per segment, index N+3 means the receiver of cell 3.
        boolean isReceiver = index >= ChannelStates.CELLS_PER_SEGMENT;
        int normalizedIndex = isReceiver ? index - ChannelStates.CELLS_PER_SEGMENT : index;

        // The element slot is read, its value is not used
        this.cells.get(2 * normalizedIndex);

        // The loop ends only after the state is cancelled, found cancelled, or found terminal. A
        // failed compare-and-set or a transitional state leads to another read.
        while (true) {
            Object state = this.getState(normalizedIndex);
            // If the CAS loses a race, the new state is re-read on the next pass and handled by
            // whichever branch matches it.
            if (state instanceof SuspendedWaiter || state instanceof BufferWaiter) {
                // A waiter is parked in the cell
                if (this.casState(state, normalizedIndex, isReceiver ? ChannelStates.CANCELLED_RECEIVER : ChannelStates.CANCELLED_SENDER)) {
                    // Clearing the element drops the channel's reference to the cancelled value.
                    this.setElement(normalizedIndex, null);
                    // The argument is the inverse of isReceiver, so only sender cancellations take
                    // the release path.
                    this.onSlotCleaned(normalizedIndex, !isReceiver);

                    if (isReceiver) {
                        this.channel.getClass();
                    }
                    break;
                }
            } else if (state == ChannelStates.CANCELLED_RECEIVER || state == ChannelStates.CANCELLED_SENDER) {
                // Interrupted receiver/sender
                this.setElement(normalizedIndex, null);
                if (isReceiver) {
                    this.channel.getClass();
                }
                break;
            } else if (state == ChannelStates.RESUMING || state == ChannelStates.EXPANDING) {
                // The cell is in transition, read it again
                continue;
            } else {
                // Consumed, settled and discarded cells need no change. Any other state fails
                // through Failures.fail.
                if (state != ChannelStates.CONSUMED && state != ChannelStates.SETTLED && state != ChannelStates.DISCARDED) {
                    Failures.fail(state, "unexpected state: ");
                }
                break;
            }
        }
    }

    /**
     * Compares by reference. It retries only while the slot still holds expected and returns false
     * once another thread has stored a different value.
     */
    public final boolean casState(Object expected, int index, Object newState) {
        while (true) {
            // Only odd slots are touched, so the element stored beside the state is never
            // affected.
            if (this.cells.compareAndSet(2 * index + 1, expected, newState)) {
                return true;
            }
            if (this.cells.get((2 * index) + 1) != expected) {
                return false;
            }
        }
    }

    public final Object getState(int index) {
        return this.cells.get(2 * index + 1);
    }

    public final void onSlotCleaned(int index, boolean isSender) {
        if (isSender) {
            this.channel.getClass();
            // Global index = id × cells per segment + local index, computed in long so the product
            // cannot overflow int. For example, segment 2 with N cells and index 5 gives 2N+5.
            this.channel.releaseCell((long) this.id * (long) ChannelStates.CELLS_PER_SEGMENT + index);
        }
        this.cleanSlot();
    }

    public final void setElement(int index, Object value) {
        // A plain volatile write with no compare, so callers must already own the cell through its
        // state.
        this.cells.set(2 * index, value);
    }

    public final void setState(int index, CellState newState) {
        // Overwrites the state unconditionally, unlike casState.
        this.cells.set(2 * index + 1, newState);
    }
}
