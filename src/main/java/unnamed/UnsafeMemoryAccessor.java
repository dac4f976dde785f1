/*
 * Reads and writes primitive values at raw offsets inside objects through the Unsafe held by the
 * base class. float and double values travel as their int and long bit patterns, while booleans go
 * through UnsafeUtil. Getters take (offset, obj) and putters take (o, offset, value), but Unsafe
 * itself is always called with the object first. Each offset must be valid for the object passed
 * with it.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase {
    public final byte mode;

    public UnsafeMemoryAccessor(final Unsafe unsafe, final byte mode) {
        super(unsafe);
        this.mode = mode;
    }

    /**
     * The boolean routine is chosen on every call from UnsafeUtil.useFastPath: the fast one when
     * it is set, the slow one otherwise.
     */
    @Override
    public final boolean getBoolean(final long offset, final Object obj) {
        switch (this.mode) {
            case 0: {
                return UnsafeUtil.useFastPath ? UnsafeUtil.getBooleanFast(offset, obj) : UnsafeUtil.getBooleanSlow(offset, obj);
            }
            default: {
                return UnsafeUtil.useFastPath ? UnsafeUtil.getBooleanFast(offset, obj) : UnsafeUtil.getBooleanSlow(offset, obj);
            }
        }
    }

    @Override
    public final double getDouble(final long offset, final Object obj) {
        switch (this.mode) {
            default: {
                // Reads the 64-bit word at offset and reinterprets its bits, so a value stored by
                // putDouble reads back equal.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, offset));
            }
            case 0: {
                return Double.longBitsToDouble(this.unsafe.getLong(obj, offset));
            }
        }
    }

    @Override
    public final float getFloat(final long offset, final Object obj) {
        switch (this.mode) {
            default: {
                // Same approach for float, using the 32-bit word at offset.
                return Float.intBitsToFloat(this.unsafe.getInt(obj, offset));
            }
            case 0: {
                return Float.intBitsToFloat(this.unsafe.getInt(obj, offset));
            }
        }
    }

    @Override
    public final void putDouble(final Object o, final long offset, final double d) {
        switch (this.mode) {
            default: {
                // Stored through doubleToLongBits, which maps every NaN to one canonical pattern
                // before the word is written.
                this.unsafe.putLong(o, offset, Double.doubleToLongBits(d));
                break;
            }
            case 0: {
                this.unsafe.putLong(o, offset, Double.doubleToLongBits(d));
                break;
            }
        }
    }

    @Override
    public final void putFloat(final Object o, final long offset, final float n) {
        switch (this.mode) {
            default: {
                // Stored through floatToIntBits, which likewise writes one canonical pattern for
                // every float NaN.
                this.unsafe.putInt(o, offset, Float.floatToIntBits(n));
                break;
            }
            case 0: {
                this.unsafe.putInt(o, offset, Float.floatToIntBits(n));
                break;
            }
        }
    }

    @Override
    public final void putBoolean(final Object o, final long offset, final boolean b) {
        switch (this.mode) {
            case 0: {
                // The write follows the same useFastPath choice as getBoolean, so reads and writes
                // use matching routines.
                if (UnsafeUtil.useFastPath) {
                    UnsafeUtil.putBooleanFast(o, offset, b);
                }
                else {
                    UnsafeUtil.putBooleanSlow(o, offset, b);
                }
                break;
            }
            default: {
                if (UnsafeUtil.useFastPath) {
                    UnsafeUtil.putBooleanFast(o, offset, b);
                }
                else {
                    UnsafeUtil.putBooleanSlow(o, offset, b);
                }
                break;
            }
        }
    }
}
