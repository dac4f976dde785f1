package unnamed;

/**
 * Supplies a shared default LogLevel constant, set to Verbose.
 */
public abstract class Defaults2 {

    public static final LogLevel DEFAULT_LEVEL = LogLevel.Verbose;
}
