/*
 * Resumes a suspended ServiceState.handle call: invokeSuspend stores the result, sets the sign bit
 * of label, and passes itself back to handle.
 */
package unnamed;

public final class ContinuationImpl extends ContinuationBase {
    public int label;
    public Object result;
    public final ServiceState service;

    public ContinuationImpl(ServiceState serviceState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = serviceState;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.handle(this);
    }
}
