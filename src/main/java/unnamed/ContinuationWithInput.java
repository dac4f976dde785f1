/*
 * Resumable frame for a suspended ContinuationOwner call: when resumed, it stores the incoming
 * value and hands itself back to the owner.
 */
package unnamed;

public final class ContinuationWithInput extends ContinuationBase {
    public final ContinuationOwner owner;
    public Object input;
    public int flags;

    public ContinuationWithInput(final ContinuationOwner owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.input = obj;
        // Only the top bit is set; the lower flag bits stay as they were before owner.resume runs.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
