/*
 * Walks items as alternating key and value slots, two per step: at index 4, next builds a MapEntry
 * from slots 4 and 5.
 */
package unnamed;

public final class PairIterator extends LockStripe {
    public final EntryIterator factory;

    public PairIterator(EntryIterator entryIterator) {
        super(0);
        this.factory = entryIterator;
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 2;
        Object[] entries = this.items;
        return new MapEntry(this.factory, entries[i], entries[i + 1]);
    }
}
