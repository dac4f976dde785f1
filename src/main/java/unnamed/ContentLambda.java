/*
 * Holds the arguments for one nd3.a call and makes that call when m is invoked with a tr1 composer
 * and an Integer. The constructor used fixes state: the eight-argument form gives 0 and the
 * nine-argument form gives 1. Both branches return n66.a.
 */
package unnamed;

public final class ContentLambda implements tq1 {
    public final int state;
    public final ComposerState content;
    public final uk3 layout;
    public final qk3 measurePolicy;
    public final ox4 density;
    public final o45 layoutDirection;
    public final long sizeBytes;
    public final float alpha;
    public final nh0 modifier;

    public ContentLambda(ComposerState content, uk3 layout, qk3 measurePolicy, ox4 density,
                         o45 layoutDirection, long sizeBytes, float alpha, nh0 modifier) {
        this.state = 0;
        this.content = content;
        this.layout = layout;
        this.measurePolicy = measurePolicy;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.sizeBytes = sizeBytes;
        this.alpha = alpha;
        this.modifier = modifier;
    }

    // The trailing int only selects this variant; its value is not used.
    public ContentLambda(ComposerState content, uk3 layout, qk3 measurePolicy, ox4 density,
                         o45 layoutDirection, long sizeBytes, float alpha, nh0 modifier, int ignored) {
        this.state = 1;
        this.content = content;
        this.layout = layout;
        this.measurePolicy = measurePolicy;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.sizeBytes = sizeBytes;
        this.alpha = alpha;
        this.modifier = modifier;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        // Case 0 passes two values taken from the low bits of the integer to composer.R. It calls
        // nd3.a with 384 when R returns true, and calls composer.U() otherwise.
        int i = this.state;
        n66 unit = n66.a;
        switch (i) {
            case 0:
                tr1 composer = (tr1) obj;
                int intValue = ((Integer) obj2).intValue();
                // For example, an integer of 2 gives arguments 0 and false, and 3 gives 1 and
                // true.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nd3.a(this.content, this.layout, this.measurePolicy, this.density, this.layoutDirection, this.sizeBytes, this.alpha, this.modifier, composer, 384);
                } else {
                    composer.U();
                }
                return unit;
            default:
                tr1 composer2 = (tr1) obj;
                ((Integer) obj2).intValue();
                // State 1 always calls nd3.a, ignoring the integer's value and passing ve3.v(385)
                // as the last argument.
                nd3.a(this.content, this.layout, this.measurePolicy, this.density, this.layoutDirection, this.sizeBytes, this.alpha, this.modifier, composer2, ve3.v(385));
                return unit;
        }
    }
}
