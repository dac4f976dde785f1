/*
 * Immutable list backed by the prefix of an array: only the first length slots of elements count,
 * so the array may be longer than the list.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableCollection {
    public static final RegularImmutableList EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    static {
        // One shared zero-length instance; with size 0, every get fails its index check.
        EMPTY = new RegularImmutableList(0, new Object[0]);
    }

    public RegularImmutableList(final int length, final Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(int n, final Object[] array) {
        // Copies length elements into array starting at n and returns the next free index. For n =
        // 2 and length = 3 it fills slots 2 to 4 and returns 5. The target must have room, or
        // arraycopy throws.
        System.arraycopy(this.elements, 0, array, n, this.length);
        n += this.length;
        return n;
    }

    @Override
    public final Object get(final int index) {
        // Rejects any index at or past length even when elements has more slots; a null slot
        // inside the range then fails requireNonNull.
        Checks.checkElementIndex(index, this.length);
        final Object value = this.elements[index];
        Objects.requireNonNull(value);
        return value;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, not a copy. Callers may read only between
        // internalArrayStart and internalArrayEnd and must not write to it.
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
