/*
 * Presents a window of length elements of a parent immutable list starting at offset. It
 * translates indices and shares the parent's backing array instead of copying.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableListBase {
    public final ImmutableListBase parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableListBase parentList, int offset, int length) {
        super();
        this.parent = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's length before offset is added, so it cannot
        // reach parent elements outside the view.
        Assertions.checkElementIndex(index, this.length);
        return this.parent.get(index + offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int internalArrayEnd() {
        // Bounds are in the parent array's coordinates: a parent starting at 2 with offset 3 and
        // length 4 spans 5 to 9.
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableListBase subList(int startIndex, int endIndex) {
        Assertions.checkPositionIndexes(startIndex, endIndex, this.length);
        // The range is shifted by offset and cut from the parent directly, so the result is built
        // from the parent rather than wrapping this view.
        int start = this.offset;
        return this.parent.subList(startIndex + start, endIndex + start);
    }
}
