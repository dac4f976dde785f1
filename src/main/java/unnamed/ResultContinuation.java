/*
 * Continuation that stores the value it is resumed with in result, clears delegate, and always
 * reports the empty execution context.
 */
package unnamed;

public final class ResultContinuation implements Resumable {
    public RecursiveFunction context;
    public Object result;
    public Resumable delegate;

    @Override
    public final ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object o) {
        delegate = null;
        result = o;
    }
}
