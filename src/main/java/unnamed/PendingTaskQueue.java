/*
 * Queue state: a lock object, an empty pending list and an isDraining flag that starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class PendingTaskQueue {

    public final Object lock;
    public final ArrayList pending;

    public boolean isDraining;

    public PendingTaskQueue(Executor executor, TaskCallback completionCallback) {
        // getClass throws NullPointerException when the executor is null.
        executor.getClass();
        this.lock = new Object();
        this.pending = new ArrayList();
    }
}
