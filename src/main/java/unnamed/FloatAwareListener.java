/*
 * Forwards every indexed float update to the sink given at construction; that same sink is also
 * handed to the base class.
 */
package unnamed;

public final class FloatAwareListener extends FloatAwareBase {
    public final FloatSink target;

    public FloatAwareListener(FloatSink floatSink) {
        super(floatSink);
        this.target = floatSink;
    }

    @Override // unnamed.FloatAwareBase
    public final void setFloatValue(int i, float f) {
        FloatSink.updateFloat(this.target, i, f);
    }
}
