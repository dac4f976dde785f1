/*
 * A corner size given as a percentage, converted to pixels by scaling the value that
 * Dimensions.minDimension takes from the packed size.
 */
package unnamed;

public final class PercentCornerSize implements CornerSize {
    public final float size;

    public PercentCornerSize(float f) {
        this.size = f;
        // A value below 0 or above 100 is reported through Assertions.fail with a range message.
        if (f < 0.0f || f > 100.0f) {
            Assertions.fail("The percent should be in the range of [0, 100]");
        }
    }

    @Override // unnamed.CornerSize
    public final float toPx(long j, Density density) {
        // For 25 percent and a minimum dimension of 120, the result is 0.25 × 120 = 30 pixels.
        return (this.size / 100.0f) * Dimensions.minDimension(j);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare makes NaN equal to itself and treats 0.0 and -0.0 as different.
        return (obj instanceof PercentCornerSize) && Float.compare(this.size, ((PercentCornerSize) obj).size) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        return "CornerSize(size = " + this.size + "%)";
    }
}
