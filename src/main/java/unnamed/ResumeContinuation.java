/*
 * Continuation object that records a resumed value and hands control back to its owning
 * ResumeHandler.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object input;
    public int state;
    public final ResumeHandler owner;

    public ResumeContinuation(ResumeHandler resumeHandler, ContinuationRef continuation) {
        super(continuation);
        this.owner = resumeHandler;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The OR sets the sign bit and leaves the low 31 bits of state as they were; resume
        // receives this object and can read both the flag and input.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
