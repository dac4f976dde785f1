/*
 * Binder proxy that passes its binder, string and integer to BinderProxyBase and adds nothing of
 * its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxyBase {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
