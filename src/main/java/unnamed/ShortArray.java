/*
 * Growable short array whose logical size is length, kept separate from the capacity of data.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArray extends ShortArrayBase {

    public short[] data;
    public int length;

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.length);
    }

    @Override
    public final void ensureCapacity(int i) {
        short[] sArr = this.data;
        if (sArr.length < i) {
            // Grows to the larger of the request and double the current capacity: capacity 10
            // asked for 15 becomes 20, asked for 25 becomes 25.
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.data = Arrays.copyOf(this.data, i);
        }
    }
}
