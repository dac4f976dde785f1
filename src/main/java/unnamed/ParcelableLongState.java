/*
 * Snapshot-aware mutable long that can be written to a Parcel. Values live in a chain of
 * LongRecord objects starting at state. Reads go through SnapshotOps.readable. Writes go through
 * an overwritable record taken under the shared lock and are followed by a write notification.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLongState extends StateObjectBase implements Parcelable, MutableSnapshotState, ValueState, MutableLongValue {
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new StateCreator(19);
    public LongRecord state;

    public ParcelableLongState(long j) {
        SnapshotHandle snapshot = SnapshotOps.currentSnapshot();
        LongRecord record = new LongRecord(snapshot.getId(), j);
        // Outside the root snapshot, a second record with id 1 and the same value is chained
        // behind the first.
        if (!(snapshot instanceof RootSnapshot)) {
            record.next = new LongRecord(1L, j);
        }
        this.state = record;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return Policies.DEFAULT;
    }

    @Override
    public final StateRecordBase getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getCurrentValue());
    }

    @Override
    public final StateRecordBase mergeRecords(StateRecordBase previous, StateRecordBase current, StateRecordBase applied) {
        // Merges only when both sides hold the same value; otherwise it returns null and produces
        // no merged record.
        return ((LongRecord) current).value == ((LongRecord) applied).value ? current : null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final long getCurrentValue() {
        return ((LongRecord) SnapshotOps.readable(this.state, this)).value;
    }

    @Override
    public final void setValue(Object obj) {
        updateValue(((Number) obj).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongRecord) SnapshotOps.current(this.state)).value + ")@" + hashCode();
    }

    public final void updateValue(long value) {
        LongRecord record = (LongRecord) SnapshotOps.current(this.state);
        // Writing an equal value does nothing, so no record is created and no write notification
        // fires.
        if (record.value != value) {
            LongRecord first = this.state;
            SnapshotHandle snapshot;
            // The snapshot is read inside the lock, so the record chosen for writing belongs to
            // the same snapshot that is then notified.
            synchronized (SnapshotOps.lock) {
                snapshot = SnapshotOps.currentSnapshot();
                ((LongRecord) SnapshotOps.overwritableRecord(first, this, snapshot, record)).value = value;
            }
            SnapshotOps.notifyWrite(snapshot, this);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getCurrentValue());
    }

    @Override
    public final void setFirstStateRecord(StateRecordBase record) {
        record.getClass();
        this.state = (LongRecord) record;
    }
}
