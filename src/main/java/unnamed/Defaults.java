/*
 * Holds one shared DefaultValue instance, created when the class loads.
 */
package unnamed;

public final class Defaults {
    public static final DefaultValue defaultInstance = new DefaultValue();
}
