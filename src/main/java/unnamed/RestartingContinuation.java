/*
 * Holds the resume state for a suspending call that re-enters Timeouts.run with itself.
 */
package unnamed;

public final class RestartingContinuation extends SuspendContinuation {
    public ScopeHandle scope;
    public Function block;
    public Object result;
    public int label;

    public RestartingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return Timeouts.run(null, 0L, null, this);
    }
}
