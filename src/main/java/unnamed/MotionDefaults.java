/*
 * Holds one shared default spec, built once when the class loads.
 */
package unnamed;

public abstract class MotionDefaults {
    public static final SpecHolder DEFAULT_SPEC;

    static {
        SpecFactory spec = new SpecFactory((byte)16);
        DEFAULT_SPEC = new SpecHolder(spec, (byte)1);
    }

}
