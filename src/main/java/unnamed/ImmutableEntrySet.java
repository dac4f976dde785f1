/*
 * Entry-set view over an immutable map: membership is checked through map lookups, while iteration
 * and copying go through a list built by createAsList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient Object[] entries;
    public final transient boolean isFull;
    public final transient int size;

    public ImmutableEntrySet(ImmutableMapBase immutableMap, Object[] objArr, int i, int i2) {
        this.map = immutableMap;
        this.entries = objArr;
        // Any nonzero flag counts as true.
        this.isFull = i != 0;
        this.size = i2;
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        boolean z;
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for its
            // key, so an entry such as (k, null) is never contained.
            if (value != null && value.equals(this.map.get(key))) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Copying goes through the list view, which wraps this set as an EntryList.
        return asList().copyIntoArray(i, objArr);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIteratorBase listIterator() {
        // Iteration always starts at index 0 of the list view.
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableListBase createAsList() {
        // Each call builds a new EntryList over this set.
        return new EntryList(this);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.size;
    }
}
