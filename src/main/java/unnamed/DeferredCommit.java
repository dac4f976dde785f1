/*
 * Nested commit that applies its changes onto a parent CommitBase instead of the global state. The
 * constructor marks the parent as having an active nested child, and whichever of apply or dispose
 * finishes first undoes that once, guarded by committed.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class DeferredCommit extends CommitBase {
    public boolean committed;
    public final CommitBase parent;

    public DeferredCommit(long j, IdSet snapshotIdSet, Transformer transformer, Transformer transformer2, CommitBase changeSet) {
        super(j, snapshotIdSet, transformer, transformer2);
        this.parent = changeSet;
        // Each DeferredCommit must end in a successful apply or a dispose, or the parent keeps
        // counting it as active.
        this.parent.activateNested();
    }

    @Override // unnamed.CommitBase
    public final void dispose() {
        if (!this.disposed) {
            super.dispose();
            // committed stops a second deactivateNested when apply already succeeded.
            if (!this.committed) {
                this.committed = true;
                this.parent.deactivateNested();
            }
        }
    }

    @Override
    public final ApplyResult apply() {
        // Fails without any change if the parent was already applied or disposed.
        if (!this.parent.applied && !this.parent.disposed) {
            StateSet modifiedStates = this.modified;
            long j = this.id;
            // Merges are computed before taking the lock, and only when something was modified.
            HashMap merges = modifiedStates != null ? SnapshotRegistry.computeMerges(this.parent.currentId(), this, this.parent.currentInvalid()) : null;
            synchronized (SnapshotRegistry.lock) {
                SnapshotRegistry.validateOpen(this);
                // With nothing modified, pinning is released and the merge of ids and pins below
                // still runs.
                if (modifiedStates == null || modifiedStates.size == 0) {
                    releasePinning();
                } else {
                    ApplyResult result = applyLocked(this.parent.currentId(), modifiedStates, merges, this.parent.currentInvalid());
                    // A conflict returns early without setting applied or committed, so the caller
                    // must still dispose.
                    if (!result.equals(ApplySuccess.instance)) {
                        return result;
                    }
                    StateSet parentModified = this.parent.modifiedSet();
                    if (parentModified != null) {
                        parentModified.addAll(modifiedStates);
                    } else {
                        // The parent takes over this set, and clearing the local reference leaves
                        // a single owner.
                        this.parent.setModified(modifiedStates);
                        this.modified = null;
                    }
                }
                // Moves the parent forward only if its id is behind this commit's: parent 5 and j
                // 8 advances, while parent 9 and j 8 does not.
                if (RuntimeChecks.compareLongs(this.parent.currentId(), j) < 0) {
                    this.parent.advance();
                }
                // The parent drops j and this commit's invalid ids from its invalid set, then
                // adopts j as its id.
                this.parent.setInvalid(this.parent.currentInvalid().clear(j).andNot(this.invalid));
                this.parent.setId(j);
                // hand the pin over to the parent
                int handle = this.pinHandle;
                // Clearing the handle first means this commit no longer holds the pin once it
                // moves to the parent.
                this.pinHandle = -1;
                if (handle >= 0) {
                    int[] parentPins = this.parent.pinnedIds;
                    int length = parentPins.length;
                    int[] grown = Arrays.copyOf(parentPins, length + 1);
                    grown[length] = handle;
                    this.parent.pinnedIds = grown;
                }
                IdSet invalid = this.invalid;
                // Same monitor as the outer block; Java monitors are reentrant, so this does not
                // deadlock.
                synchronized (SnapshotRegistry.lock) {
                    this.parent.invalid = this.parent.invalid.or(invalid);
                }
                int[] pins = this.pinnedIds;
                if (pins.length != 0) {
                    int[] parentPins = this.parent.pinnedIds;
                    // Pins are concatenated, parent first: parent [4, 7] and own [9] give [4, 7,
                    // 9]; if the parent has none, it takes this array itself.
                    if (parentPins.length != 0) {
                        int length = parentPins.length;
                        int extra = pins.length;
                        int[] merged = Arrays.copyOf(parentPins, length + extra);
                        System.arraycopy(pins, 0, merged, length, extra);
                        pins = merged;
                    }
                    this.parent.pinnedIds = pins;
                }
            }
            this.applied = true;
            // Releases the parent's active-nested count exactly once, matching the constructor.
            if (!this.committed) {
                this.committed = true;
                this.parent.deactivateNested();
            }
            return ApplySuccess.instance;
        }
        // Returned only when the parent is already applied or disposed.
        return new ApplyFailure(this);
    }
}
