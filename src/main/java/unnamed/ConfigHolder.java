/*
 * Holds a dispatcher together with a primary and a secondary config value.
 */
package unnamed;

public final class ConfigHolder {
    public final Dispatcher dispatcher;
    public final ConfigValue primary;
    public final ConfigValue secondary;

    public ConfigHolder(Dispatcher dispatcher, ConfigValue primary, ConfigValue secondary) {
        // Only the dispatcher is null-checked, so either config value may be null.
        dispatcher.getClass();
        this.dispatcher = dispatcher;
        this.primary = primary;
        this.secondary = secondary;
    }
}
