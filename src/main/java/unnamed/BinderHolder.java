package unnamed;

import android.os.IBinder;

/**
 * The binder field is public and mutable. It is null until assigned.
 */
public final class BinderHolder implements BinderWrapper {
    public IBinder binder;

    @Override // unnamed.BinderWrapper
    public final IBinder asBinder() {
        return this.binder;
    }
}
