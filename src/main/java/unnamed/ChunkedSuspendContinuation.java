/*
 * Continuation frame for a suspending EventNotifier call. It holds the resumed value, a labelBits
 * word, two int fields j and i, and an EventNotifier state slot.
 */
package unnamed;

public final class ChunkedSuspendContinuation extends ContinuationBase {
    public final EventNotifier owner;
    public int j;
    public int i;
    public Object value;
    public int labelBits;
    public EventNotifier state;

    public ChunkedSuspendContinuation(final EventNotifier owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.value = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // After setting the top bit of labelBits, re-enters owner.resume with null, 0 and 0 as the
        // leading arguments and this frame last.
        return this.owner.resume(null, 0, 0, this);
    }
}
