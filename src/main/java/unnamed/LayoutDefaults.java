/*
 * Shared default layout config and packed size constant, both created once at class load.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final long DEFAULT_SIZE;
    public static final LayoutConfig DEFAULT_CONFIG;

    static {
        DEFAULT_CONFIG = new LayoutConfig((byte)16);
        DEFAULT_SIZE = ConstraintsFactory.pack(0, 0, 0, 15);
    }
}
