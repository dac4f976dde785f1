/*
 * Supplies, on each get, whether the size currently held by the source is specified.
 */
package unnamed;

public final class FiniteSizeCheck implements ResourceSupplier2 {
    public final byte kind;
    public final SizeStateHolder sizeSource;

    public FiniteSizeCheck(SizeStateHolder sizeSource, byte kind) {
        this.kind = kind;
        this.sizeSource = sizeSource;
    }

    @Override
    public final Object get() {
        // Both kind branches run the same test, so the result depends only on the current packed
        // size, read fresh on every call.
        byte kind = this.kind;
        boolean finite = false;
        SizeStateHolder sizeSource = this.sizeSource;

        // Compares the packed value, sign bits masked off, with the unspecified marker
        switch (kind) {
            case 0:
                if ((((PackedSize) sizeSource.sizeState.current()).packedValue & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    finite = true;
                }
                break;
            default:
                if ((((PackedSize) sizeSource.sizeState.current()).packedValue & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    finite = true;
                }
                break;
        }

        // Returned boxed as a Boolean, true when the size differs from the marker.
        return finite;
    }
}
