/*
 * A closable handle on one path of a file system that opens a single buffered source lazily and
 * reuses it. The closed flag, the cached source and the lazy open are all guarded by one lock
 * object, so Y and f0 throw IllegalStateException once close has run. close marks the handle
 * closed, then closes the cached source and then the extra resource. For each, it rethrows a
 * RuntimeException and drops any checked exception.
 */
package unnamed;

public final class FileSystemHandle implements z62 {
    /** Guarded by {@code lock}. */
    public boolean closed;
    /** Guarded by {@code lock}. */
    public sj4 cachedSource;
    public final u44 path;
    public final ki1 fileSystem;
    public final String debugName;
    /** Closed by {@code close}. */
    public final AutoCloseable resource;
    public final Object lock;

    public FileSystemHandle(u44 path, ki1 fileSystem, String debugName, AutoCloseable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.debugName = debugName;
        this.resource = resource;
        lock = new Object();
    }

    @Override
    public final u44 Y() {
        u44 path;
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            path = this.path;
        }
        return path;
    }

    @Override
    public final void close() {
        synchronized (lock) {
            // The flag is set before anything is closed, so the handle counts as closed even if a
            // close below throws.
            closed = true;
            sj4 cachedSource = this.cachedSource;
            if (cachedSource != null) {
                try {
                    cachedSource.close();
                } catch (RuntimeException e) {
                    // A RuntimeException here propagates before the resource below is closed.
                    throw e;
                } catch (Exception e) {
                }
            }
            AutoCloseable resource = this.resource;
            if (resource != null) {
                try {
                    t73.x(resource);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final lq3 e() {
        return null;
    }

    @Override
    public final vz f0() {
        sj4 source;
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            source = this.cachedSource;
            // The source is opened only on the first call and then cached, so later calls get the
            // same sj4.
            if (source == null) {
                xe5 rawSource = fileSystem.G(path);
                // Assigning and returning inside the lock stops two threads from both opening a
                // source.
                return this.cachedSource = new sj4(rawSource);
            }
        }
        return source;
    }

    @Override
    public final ki1 getFileSystem() {
        return fileSystem;
    }
}
