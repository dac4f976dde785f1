/*
 * Holds an owner, a key and a factory; closing calls c() on handle, which starts as a new k7(15).
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {

    public final ao owner;
    public final Object key;
    public final fq1 factory;
    public dq1 handle;

    public ResourceHolder(ao screenModel, Object key, fq1 factory) {
        // The getClass calls make a null screenModel or key throw NullPointerException here.
        screenModel.getClass();
        key.getClass();

        this.owner = screenModel;
        this.key = key;
        this.factory = factory;
        this.handle = new k7(15);
    }

    @Override
    public final void close() {
        handle.c();
    }
}
