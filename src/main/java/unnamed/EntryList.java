/*
 * Presents the key/value pairs of an ImmutableEntrySet as a read-only indexed list. Each get
 * builds a new immutable Map.Entry from two adjacent array slots. The size always tracks the set's
 * size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends ImmutableListBase {
   public final ImmutableEntrySet map;

   public EntryList(ImmutableEntrySet map) {
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      ImmutableEntrySet set = this.map;
      IndexChecks.checkElementIndex(index, set.size);
      Object[] entries = set.entries;
      // Pair i occupies slots 2i and 2i+1. For example, index 3 reads slots 6 and 7, and when
      // isFull is true the key is taken from slot 7 and the value from slot 6.
      int base = index << 1;
      // the flag tells which of the two slots holds the key
      int offset;
      if (set.isFull) {
         offset = 1;
      } else {
         offset = 0;
      }

      Object key = entries[base + offset];
      // A null in either slot throws NullPointerException instead of producing an entry that holds
      // a null.
      Objects.requireNonNull(key);
      Object value = entries[base + (offset ^ 1)];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
