/*
 * Holds a copy-on-write listener set and a volatile state reference.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ObserverSet {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public volatile AppHolder state;
}
