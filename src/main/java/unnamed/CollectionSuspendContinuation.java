/*
 * Continuation frame for a suspending ServiceState call, with fields for the resumed result, a
 * labelBits word and a Mutex slot.
 */
package unnamed;

public final class CollectionSuspendContinuation extends ContinuationBase {
    public final ServiceState owner;
    public Object result;
    public int labelBits;
    public Mutex pendingState;

    public CollectionSuspendContinuation(final ServiceState owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits of labelBits stay as they were when owner.resume
        // is called with this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
