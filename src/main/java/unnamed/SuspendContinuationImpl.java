/*
 * Continuation for pf.h: s saves the resumed result, sets the sign bit of label, and returns
 * owner.h called with null and itself.
 */
package unnamed;

public final class SuspendContinuationImpl extends io0 {
    public Object result;
    public final pf owner;
    public int label;

    public SuspendContinuationImpl(pf owner, ho0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.h(null, this);
    }
}
