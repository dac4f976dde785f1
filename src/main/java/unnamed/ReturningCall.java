/*
 * Continuation that, when resumed, saves the result, sets the top bit of stateBits and re-enters
 * its Caller's call with itself.
 */
package unnamed;

public final class ReturningCall extends Continuation2 {
    public Object result;
    public int stateBits;
    public final Caller owner;

    public ReturningCall(Caller owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return this.owner.call(null, this);
    }
}
