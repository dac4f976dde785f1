/*
 * Holds the saved locals and the resume state for a suspending step that is re-entered through
 * runStep.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
    public ContextRef context;
    public int index;
    public int labelBits;
    public Object result;

    @Override
    public final Object invokeStep(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the top bit of labelBits and keeps the low bits, so
        // runStep can tell a resumed call apart while still reading the stored label.
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendSteps.runStep(null, this);
    }

    public ContinuationImpl2(bq0 completion) {
        super(completion);
    }
}
