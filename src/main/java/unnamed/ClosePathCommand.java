/*
 * Provides one shared close-path command built with code 3.
 */
package unnamed;

public final class ClosePathCommand extends PathCommand {
    public static final ClosePathCommand INSTANCE = new ClosePathCommand(3);

    public ClosePathCommand(int i) {
        super(i);
    }
}
