/*
 * Adapts two kinds of backing store to Map.Entry, and the constructor used fixes the id. Mode 0
 * wraps a String key and a value from a KeyedArray, and writes value changes back into that array.
 * Mode 1 wraps the current entry of a SnapshotMapIterator, and writes changes through to its map
 * after a modification check. The fields first and second swap roles between the two modes.
 */
package unnamed;

import java.util.Map;

public final class MapEntryAdapter implements Map.Entry, EntryMarker {
    public final int id;
    public Object first;
    public final Owner owner;
    /**
     * In mode 0, first is the key and second is the value; in mode 1, second is the key and first
     * is the value.
     */
    public Object second;

    public MapEntryAdapter(KeyedArray keyedArray, String str, Object obj) {
        this.id = 0;
        this.owner = keyedArray;
        this.first = str;
        this.second = obj;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        switch (this.id) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // Mode 0 treats an entry as equal when both key and value match. Mode 1 falls
                    // back to identity.
                    if (((String) this.first).equals(entry.getKey()) && this.second.equals(entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        switch (this.id) {
            case 0:
                return (String) this.first;
            default:
                return this.second;
        }
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        switch (this.id) {
            case 0:
                return this.second;
            default:
                return this.first;
        }
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        switch (this.id) {
            case 0:
                // Uses the XOR of the value and key hashes, so equal mode-0 entries hash alike.
                return this.second.hashCode() ^ ((String) this.first).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        Object previous;
        int i = this.id;
        Owner owner = this.owner;
        switch (i) {
            case 0:
                // Throws NullPointerException for a null value before anything is changed.
                obj.getClass();
                Object obj2 = this.second;
                this.second = obj;
                KeyedArray keyedArray = (KeyedArray) owner;
                // The entry is updated first, then the array slot for the key. If the key is no
                // longer found, only the entry changes.
                int index = keyedArray.indexOf((String) this.first);
                if (index >= 0) {
                    keyedArray.values[index] = obj;
                }
                return obj2;
            default:
                SnapshotMapIterator iterator = (SnapshotMapIterator) owner;
                SnapshotMap map = (SnapshotMap) iterator.map;
                // Writes go through only while the map's modification count still matches the one
                // the iterator expects. Otherwise concurrentModification is called and the method
                // returns null after that call.
                if (map.readable().modification == iterator.expectedModification) {
                    Object obj3 = this.first;
                    map.put(this.second, obj);
                    this.first = obj;
                    previous = obj3;
                } else {
                    MapErrors.concurrentModification();
                    previous = null;
                }
                return previous;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.id) {
            case 0:
                return ((String) this.first) + "=" + this.second;
            default:
                return super.toString();
        }
    }

    /**
     * Copies the key and value of the iterator's current entry when the adapter is created, so
     * later iterator steps do not change this entry.
     */
    public MapEntryAdapter(SnapshotMapIterator iterator) {
        this.id = 1;
        this.owner = iterator;
        this.second = ((Map.Entry) iterator.current).getKey();
        this.first = ((Map.Entry) iterator.current).getValue();
    }
}
