/*
 * Exposes one shared DefaultHolder built around Dispatcher.DEFAULT.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultHolder DEFAULT_VALUE = new DefaultHolder(Dispatcher.DEFAULT);
}
