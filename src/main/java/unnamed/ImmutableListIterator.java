/*
 * Bidirectional read-only iterator over an ImmutableList. cursor sits between elements, ranging
 * from 0 to the size captured at construction, and next and previous move it while reading through
 * list.get.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends ListIteratorBase implements ListIterator {
    public final ImmutableList list;
    public int cursor;
    public final int size;

    public ImmutableListIterator(final ImmutableList list, final int cursor) {
        super((byte) 1);
        final int size = list.size();
        // The cursor may equal size, which starts iteration at the end. Size 3 allows cursors 0 to
        // 3; any other value is reported through ErrorReporter, and construction never completes.
        if (cursor >= 0 && cursor <= size) {
            this.size = size;
            this.cursor = cursor;
            this.list = list;
            return;
        }
        ErrorReporter.report(MessageFormats.format("index", cursor, size));
        throw null;
    }

    public final Object elementAt(final int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(final Object o) {
        // Changes are refused because the iterator's size is fixed once it exists.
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
        if (this.hasNext()) {
            // Reads at the cursor, then advances. From cursor 0 on a 3-element list, this returns
            // element 0 and leaves the cursor at 1.
            return this.elementAt(this.cursor++);
        }
        // Calling next at the end goes to SerializationHelper.fail instead of returning an
        // element.
        SerializationHelper.fail();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Steps back first, then reads, so a previous call right after next returns that same
            // element.
            return this.elementAt(--this.cursor);
        }
        SerializationHelper.fail();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
