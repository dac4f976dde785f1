/*
 * Wraps sun.misc.Unsafe for raw access to fields and array elements by memory offset. Offsets come
 * from objectFieldOffset, arrayBaseOffset and arrayIndexScale. The int, long and Object accessors
 * forward directly to Unsafe, while boolean, byte, float and double access is left to subclasses.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {
    public final Unsafe unsafe;

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Element i of an array is addressed at arrayBaseOffset + i * arrayIndexScale for that array
     * class.
     */
    public final int arrayBaseOffset(Class clazz) {
        return unsafe.arrayBaseOffset(clazz);
    }

    public final int arrayIndexScale(Class clazz) {
        return unsafe.arrayIndexScale(clazz);
    }

    /**
     * Getters take the offset before the object, the reverse of Unsafe's own order. putInt takes
     * the value first and putObject the offset first, so argument order must be checked per
     * method.
     */
    public abstract boolean getBoolean(long offset, Object obj);

    public abstract byte getByte(long offset, Object obj);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract double getDouble(long offset, Object obj);

    public abstract float getFloat(long offset, Object obj);

    public final int getInt(long offset, Object obj) {
        return unsafe.getInt(obj, offset);
    }

    public final long getLong(long offset, Object obj) {
        return unsafe.getLong(obj, offset);
    }

    public final Object getObject(long offset, Object obj) {
        return unsafe.getObject(obj, offset);
    }

    public final long objectFieldOffset(Field field) {
        return unsafe.objectFieldOffset(field);
    }

    public final void putInt(int value, long offset, Object obj) {
        unsafe.putInt(obj, offset, value);
    }

    public final void putLong(Object obj, long offset, long value) {
        unsafe.putLong(obj, offset, value);
    }

    public final void putObject(long offset, Object obj, Object value) {
        unsafe.putObject(obj, offset, value);
    }
}
