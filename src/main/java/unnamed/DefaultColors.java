/*
 * Holds the shared default ThreePaneOrder, built from the Secondary and Tertiary roles.
 */
package unnamed;

public abstract class DefaultColors {
    public static final ThreePaneOrder DEFAULT = new ThreePaneOrder(ColorRole.Secondary, ColorRole.Tertiary);
}
