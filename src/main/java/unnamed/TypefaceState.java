/*
 * Value state wrapping an already available Typeface; loaded is always true, and getValue returns
 * the typeface it was given.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceState implements ValueState {
    public final Object typeface;
    public final boolean loaded;

    public TypefaceState(Typeface typeface) {
        this.typeface = typeface;
        this.loaded = true;
    }

    @Override
    public final Object getValue() {
        return this.typeface;
    }
}
