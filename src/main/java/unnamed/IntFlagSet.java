/*
 * Keeps a set of integer flags as the keys of a SparseBooleanArray and converts it to and from a
 * Bundle. toBundle writes the keys as an integer list under KEY_FLAGS, and fromBundle rebuilds an
 * array with each listed flag set to true, so a round trip keeps membership. A bundle without that
 * list yields the shared EMPTY set.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

public final class IntFlagSet {
    public static final IntFlagSet EMPTY;
    public static final String KEY_FLAGS;
    public final SparseFlags flags;

    static {
        SparseBooleanArray array = new SparseBooleanArray();
        Checks.checkState(!false);
        EMPTY = new IntFlagSet(new SparseFlags(array));
        String buildDescription = BuildInfo.DESCRIPTION;
        // Integer.toString(0, 36) is the string "0", the same key used for both reading and
        // writing.
        KEY_FLAGS = Integer.toString(0, 36);
    }

    public IntFlagSet(SparseFlags flags) {
        this.flags = flags;
    }

    public static IntFlagSet fromBundle(Bundle bundle) {
        ArrayList<Integer> flagValues = bundle.getIntegerArrayList(KEY_FLAGS);
        if (flagValues == null) {
            return EMPTY;
        }
        SparseBooleanArray array = new SparseBooleanArray();
        for (int i = 0; i < flagValues.size(); i++) {
            int flag = flagValues.get(i).intValue();
            Checks.checkState(!false);
            // Each listed flag is stored as true, and a flag listed twice ends up stored once.
            array.append(flag, true);
        }
        Checks.checkState(!false);
        return new IntFlagSet(new SparseFlags(array));
    }

    public final boolean contains(int i) {
        // A flag absent from the array reads as false, the SparseBooleanArray default.
        return this.flags.array.get(i);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> arrayList = new ArrayList<>();
        SparseFlags sparseFlags = this.flags;
        for (int i = 0; i < sparseFlags.array.size(); i++) {
            // Only keys are written, not their values, because fromBundle restores every listed
            // key as true.
            arrayList.add(Integer.valueOf(sparseFlags.keyAt(i)));
        }
        bundle.putIntegerArrayList(KEY_FLAGS, arrayList);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntFlagSet)) {
            return false;
        }
        return this.flags.equals(((IntFlagSet) obj).flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.array.hashCode();
    }
}
