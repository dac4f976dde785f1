/*
 * Sends an array of indexing actions to a remote service in one Binder transaction and reports the
 * outcome through a ResultCallback. execute stores the callback and then writes the interface
 * token, a StatusCallbackBinder wrapping this object, and the actions, before transacting.
 * deliverStatus completes the stored callback, so execute must run first.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class IndexingCallback extends RemoteApiCall {
    public final IndexingAction[] actions;
    public ResultCallback callback;

    public IndexingCallback(IndexingAction[] actions) {
        super(null, false, 28902);
        this.actions = actions;
    }

    @Override
    public final void execute(com.google.android.gms.common.internal.a client, ResultCallback resultCallback) {
        try {
            IndexingService service = (IndexingService) ((IndexingClient) client).getService();
            // Stored before the transaction because deliverStatus reads it; calling deliverStatus
            // before execute would throw NullPointerException.
            this.callback = resultCallback;
            StatusCallbackBinder binder = new StatusCallbackBinder(this);
            Parcel data = Parcel.obtain();
            // The write order is the wire format: the token, then the callback binder, then the
            // actions array with flags 0.
            data.writeInterfaceToken(service.descriptor);
            int marker = ParcelCompat.marker;
            data.writeStrongBinder(binder);
            data.writeTypedArray(this.actions, 0);
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(7, data, reply, 0);
                // readException rethrows any exception the remote call reported, and the finally
                // block recycles both parcels either way.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void deliverStatus(Status status) {
        // Success means status.m is zero or below. For example, 0 resolves the callback with null,
        // while 7 fails it with an exception from ApiErrors.fromStatus.
        boolean success = status.m <= 0;
        ResultCallback callback = this.callback;
        if (success) {
            callback.setResult(null);
            return;
        }
        callback.setException(ApiErrors.fromStatus(status, "User Action indexing error, please try again."));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
