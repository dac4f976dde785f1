/*
 * Keeps closeables in an insertion-ordered map and set alongside a lock, with a volatile closed
 * flag whose writes are visible across threads.
 */
package unnamed;

import androidx.lifecycle.viewmodel.internal.SynchronizedObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public final LinkedHashMap closeables = new LinkedHashMap();
    public final LinkedHashSet closeablesSet = new LinkedHashSet();
    public final SynchronizedObject lock = new SynchronizedObject();
    public volatile boolean closed = false;

    /**
     * A null argument is ignored. Any exception from closing is rethrown wrapped in a
     * RuntimeException, so failures still reach the caller.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
