/*
 * Immutable triple of a config source, an index and its options.
 */
package unnamed;

public final class ConfigTuple {
    public final ConfigSource source;
    public final int index;
    public final ConfigOptions options;

    public ConfigTuple(ConfigSource configSource, int i, ConfigOptions configOptions) {
        this.source = configSource;
        this.index = i;
        this.options = configOptions;
    }
}
