/*
 * A corner size given as a fixed dp amount, converted to pixels through the supplied density,
 * whatever the size of the shape.
 */
package unnamed;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    @Override // unnamed.CornerSize
    public final float toPx(long j, Density density) {
        // The packed size j is ignored, so the result depends only on the density conversion.
        return density.dpToPx(this.size);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AbsoluteCornerSize) && ObjectsUtil.areEqual(this.size, ((AbsoluteCornerSize) obj).size);
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
