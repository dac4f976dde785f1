/*
 * Presents a BackingMap as a set whose behaviour follows kind: 0 treats elements as Map.Entry
 * objects, any other value treats them as keys. Both forms reject add, forward b and clear
 * straight to the map, and write removals through to it, so changes made via the view alter the
 * map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSetView {
    public final int kind;
    public final BackingMap map;

    public MapView(int kind, BackingMap n) {
        super(0);
        this.kind = kind;
        this.map = n;
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                // The cast runs before the throw, so a non-Entry argument gets ClassCastException
                // instead of UnsupportedOperationException.
                Map.Entry entry = (Map.Entry)element;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int b() {
        switch (this.kind) {
            case 0:
                return this.map.c();
            default:
                return this.map.c();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry)element;
                Object key = entry.getKey();
                BackingMap backing = this.map;
                Object value = backing.get(key);
                // A null result from get is ambiguous, so containsKey decides it: an entry (k,
                // null) matches only if k is actually present, not merely absent from the map.
                return value != null ? value.equals(entry.getValue()) : entry.getValue() == null && backing.containsKey(entry.getKey());
            default:
                return this.map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                BackingMap c = this.map;
                return new EntryIterator(c);
            default:
                // Each call builds a fresh group of eight LockStripeImpl(1) objects for the new
                // KeyIterator, so no two iterators share them.
                LockStripe[] ste = new LockStripe[8];
                int i = 0;
                for (int i2 = 8; i < i2; i++) {
                    ste[i] = new LockStripeImpl(1);
                }
                return new KeyIterator(this.map, ste);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry)element;
                Object key = entry.getKey();
                Object obj = entry.getValue();
                // Passes both key and value, leaving the match decision to the map's two-argument
                // remove.
                return this.map.remove(key, obj);
            default:
                BackingMap c = this.map;
                // Presence is checked first, so the returned flag reflects whether the key existed
                // and ignores whatever c.remove returns.
                boolean flag = c.containsKey(element);
                if (flag) {
                    c.remove(element);
                }
                return flag;
        }
    }
}
