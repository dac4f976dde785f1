/*
 * Records a suspended call's resumption state for its owning Coroutine. invokeSuspend stores the
 * incoming result, flags label and re-enters owner.resume with this object.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final Coroutine owner;

    public SuspendContinuation(Coroutine owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low 31 bits, so a label
        // of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
