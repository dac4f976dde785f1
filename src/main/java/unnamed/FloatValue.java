/*
 * Mutable, serializable holder for a single float, printed as its plain numeric text.
 */
package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    public float value;

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.value);
    }
}
