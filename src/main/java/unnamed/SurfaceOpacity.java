/*
 * Names three opacity settings: unchanged, translucent and opaque.
 */
package unnamed;

public enum SurfaceOpacity {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}
