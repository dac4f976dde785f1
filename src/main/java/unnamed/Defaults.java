/*
 * Holds one shared DefaultValue instance, created when the type is first used. StaticKey and
 * DefaultSettingsKey implement it.
 */
package unnamed;

public interface Defaults {
    public static final DefaultValue defaultInstance = new DefaultValue();
}
