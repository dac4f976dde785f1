/*
 * Iterates a CompactSet by index over its element array up to endIndex. Each next and remove
 * compares the set's modCount with its own expected copy, so outside changes are reported. remove
 * deletes the last returned element through the set, then adjusts the expected count and the
 * cursor.
 */
package unnamed;

import java.util.Iterator;

public final class SetIterator implements Iterator {
   public final CompactSet set;
   public int expectedModCount;
   public int nextIndex;
   public int lastIndex;

   public SetIterator(CompactSet set) {
      this.set = set;
      this.expectedModCount = set.modCount;
      // An empty set starts at -1, so hasNext is false at once.
      this.nextIndex = set.isEmpty() ? -1 : 0;
      this.lastIndex = -1;
   }

   @Override
   public final boolean hasNext() {
      return this.nextIndex >= 0;
   }

   @Override
   public final Object next() {
      if (this.set.modCount != this.expectedModCount) {
         Logger.reportConcurrentModification();
         return null;
      } else if (this.hasNext()) {
         this.lastIndex = this.nextIndex;
         Object element = this.set.elements()[this.lastIndex];
         int following = this.nextIndex + 1;
         // Reaching endIndex ends the iteration by setting the cursor to -1.
         if (following >= this.set.endIndex) {
            following = -1;
         }

         this.nextIndex = following;
         return element;
      } else {
         Exceptions.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      if (this.set.modCount != this.expectedModCount) {
         Logger.reportConcurrentModification();
      } else {
         boolean hasLast;
         if (this.lastIndex >= 0) {
            hasLast = true;
         } else {
            hasLast = false;
         }

         Assertions.checkState("no calls to next() since the last call to remove()", hasLast);
         // The expected count is advanced by 32 so that this iterator's own removal is not
         // reported as a concurrent change. It must equal what the set's remove adds to modCount.
         this.expectedModCount += 32;
         this.set.remove(this.set.elements()[this.lastIndex]);
         // The cursor steps back one slot. If it was -1 it becomes -2, which hasNext still treats
         // as finished.
         --this.nextIndex;
         this.lastIndex = -1;
      }
   }
}
