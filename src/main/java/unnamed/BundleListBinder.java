/*
 * Fetches a list of Bundles from a Binder in batches, or serves its own frozen list to other
 * callers the same way. On the caller side, fromBinder returns the list directly when the binder
 * object is local, and otherwise repeatedly calls transaction 1 with the index to resume from. On
 * the serving side, onTransact answers each call with as many bundles as fit under the parcel size
 * limit, then a status word. Both sides depend on the same reply layout: pairs of a marker 1 and a
 * bundle, then a final 0 (done) or 2 (more remain).
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class BundleListBinder extends Binder {
    public final FrozenList bundles;

    /**
     * The list is copied into a FrozenList, so later changes to the caller's list do not reach
     * what is served.
     */
    public BundleListBinder(List list) {
        this.bundles = FrozenList.copyOf(list);
    }

    public static FrozenList fromBinder(IBinder iBinder) {
        // An in-process instance needs no parceling, so its list is returned as is.
        if (iBinder instanceof BundleListBinder) {
            return ((BundleListBinder) iBinder).bundles;
        }
        FrozenListBuilder builder = FrozenList.builder();
        int index = 0;
        int status = 1;
        // Requests batches until the remote side stops reporting that more bundles remain
        while (status != 0) {
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                request.writeInt(index);
                try {
                    iBinder.transact(1, request, reply, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                while (true) {
                    // Any value other than 1 ends this batch, and the outer loop then stops only
                    // on 0. Example with 5 bundles: the first reply could be 1,b0,1,b1,1,b2,2, so
                    // the next request asks from index 3.
                    status = reply.readInt();
                    if (status != 1) {
                        break;
                    }
                    Bundle bundle = reply.readBundle();
                    // getClass() throws NullPointerException when readBundle returned null, so a
                    // null bundle never reaches the builder.
                    bundle.getClass();
                    builder.add(bundle);
                    index++;
                }
            } finally {
                reply.recycle();
                request.recycle();
            }
        }
        return builder.build();
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // A one-way call has no reply parcel, so nothing can be sent back.
        if (reply == null) {
            return false;
        }
        FrozenList bundles = this.bundles;
        int size = bundles.size();
        int index = data.readInt();
        // Writes bundles until the reply grows too large; 2 tells the caller to ask for more
        while (index < size && reply.dataSize() < ParcelLimits.MAX_DATA_SIZE) {
            reply.writeInt(1);
            reply.writeBundle((Bundle) bundles.get(index));
            index++;
        }
        reply.writeInt(index < size ? 2 : 0);
        return true;
    }
}
