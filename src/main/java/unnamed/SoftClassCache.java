/*
 * Lazily gives each Class its own cached SoftHolder holding an empty soft reference; a null type
 * throws.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftClassCache extends ClassValue {
    @Override
    public final Object computeValue(Class type) {
        type.getClass();
        SoftHolder holder = new SoftHolder();
        holder.reference = new SoftReference<>(null);
        return holder;
    }
}
