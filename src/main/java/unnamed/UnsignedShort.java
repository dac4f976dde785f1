/*
 * Wraps a 16-bit value read as unsigned, from 0 to 65535, for ordering and printing.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        short otherValue = ((UnsignedShort) other).value;
        // Masking with 0xffff places negative shorts above positive ones: (short) -1 becomes 65535
        // and sorts after 1.
        return Integer.compare(this.value & 0xffff, otherValue & 0xffff);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode use the raw short, which matches the unsigned reading bit for bit.
        boolean isEqual;
        if (other instanceof UnsignedShort) {
            short otherValue = ((UnsignedShort) other).value;
            if (this.value == otherValue) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 0xffff);
    }
}
