/*
 * Provides a read-only map entry pairing a key with a value. It also carries next and prev links
 * and a visited flag, all of which stay mutable.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntry implements Map.Entry, Visitable {
    public final Key key;
    /**
     * These links to other entries, like visited, are left out of equals and hashCode, so
     * relinking an entry never changes its equality.
     */
    public ImmutableEntry next;
    public ImmutableEntry prev;
    public boolean visited;
    public final Value value;

    public ImmutableEntry(Key key, Value value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmutableEntry)) {
            return false;
        }
        ImmutableEntry immutableEntry = (ImmutableEntry) obj;
        // Keys are compared with equals but values by reference, so entries holding equal yet
        // distinct value objects are not equal.
        if (!this.key.equals(immutableEntry.key) || this.value != immutableEntry.value) {
            return false;
        }
        return true;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a key hash of 2 and a value hash of 5 give 5 + 2 * 31 = 67.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // This always throws, because the value field is final and read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final String toString() {
        return "Entry(key=" + this.key + ", value=" + this.value + ")";
    }
}
