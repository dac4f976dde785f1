/*
 * Sets a draw scope's scale to the ratio of two measurements taken at the stored factor, then
 * resets the scope's origin.
 */
package unnamed;

public final class ScaleAdjuster implements Function {
    public final float factor;

    public ScaleAdjuster(float f) {
        this.factor = f;
    }

    @Override // unnamed.Function
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float f = this.factor;
        float measured = Measures.measure(drawScope, f);
        float baseline = Measures.baseline(drawScope, f);
        // A zero baseline gives scale 1 instead of dividing by zero; measured 30 over baseline 20
        // gives 1.5.
        float f2 = baseline == 0.0f ? 1.0f : measured / baseline;
        drawScope.setScale(f2);
        drawScope.setOrigin(Measures.ORIGIN);
        return Unit.INSTANCE;
    }
}
