/*
 * Binds a Handler to the given Looper; running and listener start as false and null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperDispatcher extends DispatcherBase {
    public final Handler handler;
    public boolean running;
    public DispatchListener listener;

    public LooperDispatcher(Looper looper) {
        this.handler = new Handler(looper);
    }
}
