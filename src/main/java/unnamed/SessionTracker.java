/*
 * Records a session's limit from Options, its creation time in milliseconds, its last access time
 * (initially the creation time) and a reference count that starts at 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SessionTracker {
    public final int maxCount;
    public final long createdAt;
    public long accumulatedMs;
    public long lastAccessedMs;
    public final AtomicInteger refCount;

    public SessionTracker(Options options) {
        this.maxCount = options.maxCount;
        this.createdAt = System.currentTimeMillis();
        this.lastAccessedMs = this.createdAt;
        this.refCount = new AtomicInteger(1);
    }
}
