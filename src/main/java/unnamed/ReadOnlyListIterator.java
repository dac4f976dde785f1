/*
 * Walks a ReadableList in both directions from a start index, with add and set always throwing
 * UnsupportedOperationException. The cursor sits between elements: next returns the element at
 * cursor and then advances, while previous steps back and then returns. The size is fixed at
 * construction, so elements added to the list later are not reached.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends BaseIterator implements ListIterator {
    public int cursor;
    public final ReadableList list;
    public final int size;

    public ReadOnlyListIterator(ReadableList list, int i) {
        super(1);
        this.list = list;
        int size = list.size();
        // The start index may equal size, which places the cursor after the last element; for
        // example, with 3 items and index 3, hasNext is false and previous returns item 2.
        if (i < 0 || i > size) {
            Logger.fail(CommonUtils.indexMessage("index", i, size));
            throw null;
        }
        this.size = size;
        this.cursor = i;
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        // At the end, Errors.throwNoSuchElement is called before the list is read.
        if (!hasNext()) {
            Errors.throwNoSuchElement();
            return null;
        }
        ReadableList list = this.list;
        int i = this.cursor;
        this.cursor = i + 1;
        return list.get(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            Errors.throwNoSuchElement();
            return null;
        }
        ReadableList list = this.list;
        int i = this.cursor - 1;
        this.cursor = i;
        return list.get(i);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, since the cursor is then 0.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
