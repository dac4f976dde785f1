/*
 * Node that stores a ValueSource, while getValue returns the shared static EMPTY PathUtils on
 * every call.
 */
package unnamed;

public final class ProvidedValueHolder extends Node implements ValueProvider {
    public static final PathUtils EMPTY = new PathUtils();
    public final ValueSource value;

    public ProvidedValueHolder(ValueSource valueSource) {
        this.value = valueSource;
    }

    @Override
    public final Object getValue() {
        return EMPTY;
    }
}
