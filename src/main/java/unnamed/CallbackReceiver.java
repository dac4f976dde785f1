/*
 * Result callback that can travel through a Parcel. A Handler-built instance is local, so send
 * reaches onResult directly, or through a posted ResultDispatch when a handler exists.
 * writeToParcel wraps it in one lazily made ReceiverStub and writes that binder. The Parcel
 * constructor rebuilds a non-local instance whose send forwards to the binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class CallbackReceiver implements Parcelable {
    public static final Parcelable.Creator<CallbackReceiver> CREATOR = new ParcelableCreator(26);
    /**
     * Null on a local instance until it is first parcelled; on an unparcelled instance it is null
     * only if the Parcel held no binder.
     */
    public ResultReceiverBinder remoteReceiver;
    public final boolean isLocal;

    public final Handler handler;

    public void onResult(int n, Bundle bundle) {
    }

    /**
     * A non-local instance without a binder drops the result, and a RemoteException is swallowed
     * rather than reaching the caller.
     */
    public final void send(int n, Bundle bundle) {
        if (this.isLocal) {
            Handler handler;
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler = handler2;
                handler.post(new ResultDispatch(this, n, bundle));
            } else {
                this.onResult(n, bundle);
            }
        } else {
            ResultReceiverBinder receiver = this.remoteReceiver;
            if (receiver != null) {
                try {
                    receiver.send(n, bundle);
                }
                catch (RemoteException remoteException) {
                    // ignored
                }
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Synchronized so two threads parcelling at once create only one stub, and every Parcel
        // carries the same binder.
        synchronized (this) {
            if (this.remoteReceiver == null) {
                this.remoteReceiver = new ReceiverStub(this);
            }
            parcel.writeStrongBinder(this.remoteReceiver.asBinder());
            return;
        }
    }

    public CallbackReceiver(Handler handler) {
        this.isLocal = true;
        this.handler = handler;
    }

    public CallbackReceiver(Parcel parcel) {
        this.isLocal = false;
        ResultReceiverBinder receiver = null;
        this.handler = null;
        IBinder iBinder = parcel.readStrongBinder();
        int code = ReceiverStub.TRANSACTION_CODE;
        if (iBinder != null) {
            // A binder living in this process hands back its own ResultReceiverBinder, so no proxy
            // is needed; otherwise the raw binder is wrapped.
            IInterface local = iBinder.queryLocalInterface(ResultReceiverBinder.DESCRIPTOR);
            if (local != null && local instanceof ResultReceiverBinder) {
                receiver = (ResultReceiverBinder) local;
            } else {
                ResultReceiverProxy proxy = new ResultReceiverProxy();
                receiver = proxy;
                proxy.remote = iBinder;
            }
        }
        this.remoteReceiver = receiver;
    }
}
