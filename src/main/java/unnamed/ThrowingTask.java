/*
 * Base for tasks whose failures can be rethrown without declaring checked exceptions.
 */
package unnamed;

public abstract class ThrowingTask {
    public abstract void execute();

    public void sneakyThrow(Throwable throwable) {
        try {
            throw throwable;
        } catch (Throwable th) {
            // rethrow never returns normally, so the original throwable propagates unchanged,
            // whether it is checked or not.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so no cast happens and any Throwable
     * passes through.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
