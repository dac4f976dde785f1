/*
 * Runs one of two cancellation actions chosen by kind: kind 0 passes the cancel cause to a
 * Function, and any other kind disposes a Disposable.
 */
package unnamed;

public final class CancelHandlerImpl implements CancellationCallback {
    public final int kind;
    /**
     * Its runtime type must match kind, because both methods cast it without a check; a mismatch
     * throws ClassCastException.
     */
    public final Object handle;

    public CancelHandlerImpl(int i, Object obj) {
        this.kind = i;
        this.handle = obj;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        Object obj = this.handle;
        switch (this.kind) {
            case 0:
                ((Function) obj).invoke(cause);
                return;
            default:
                ((Disposable) obj).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        Object obj = this.handle;
        switch (this.kind) {
            case 0:
                return "CancelHandler.UserSupplied[" + ((Function) obj).getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this) + ']';
            default:
                return "DisposeOnCancel[" + ((Disposable) obj) + ']';
        }
    }
}
