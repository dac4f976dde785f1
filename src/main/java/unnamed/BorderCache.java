/*
 * Groups four mutable public references, all null at first, into a value object whose equality,
 * hash and text form cover the same four fields in the same order. The fields can be reassigned at
 * any time, so an instance's hash follows its current contents.
 */
package unnamed;

public final class BorderCache {
    public ic imageBitmap = null;
    public m9 canvas = null;
    public e50 canvasDrawScope = null;
    public bd borderPath = null;

    @Override
    public final boolean equals(final Object other) {
        // The same reference returns true at once; otherwise the other object must be a
        // BorderCache, and all four ed2.q checks must pass.
        if (this != other) {
            if (other instanceof BorderCache) {
                final BorderCache borderCache = (BorderCache)other;
                if (ed2.q(this.imageBitmap, borderCache.imageBitmap) && ed2.q(this.canvas, borderCache.canvas) && ed2.q(this.canvasDrawScope, borderCache.canvasDrawScope) && ed2.q(this.borderPath, borderCache.borderPath)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final ic imageBitmap = this.imageBitmap;
        int v = 0;
        // A null field counts as 0, and each partial sum is multiplied by 31. With only
        // imageBitmap set, hash 1, the result is 1·31·31·31 = 29791; with only borderPath set,
        // hash 5, it is 5.
        int hashCode = (imageBitmap == null ? 0 : imageBitmap.hashCode()) * 31;
        final m9 canvas = this.canvas;
        int hashCode2;
        if (canvas == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = canvas.hashCode();
        }
        int n2 = (hashCode + hashCode2) * 31;
        final e50 canvasDrawScope = this.canvasDrawScope;
        int hashCode3;
        if (canvasDrawScope == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = canvasDrawScope.hashCode();
        }
        final int n3 = (n2 + hashCode3) * 31;
        final bd borderPath = this.borderPath;
        if (borderPath != null) {
            v = borderPath.hashCode();
        }
        return n3 + v;
    }

    @Override
    public final String toString() {
        final ic imageBitmap = this.imageBitmap;
        final m9 canvas = this.canvas;
        final e50 canvasDrawScope = this.canvasDrawScope;
        final bd borderPath = this.borderPath;
        final StringBuilder sb = new StringBuilder();
        sb.append("BorderCache(imageBitmap=");
        sb.append(imageBitmap);
        sb.append(", canvas=");
        sb.append(canvas);
        sb.append(", canvasDrawScope=");
        sb.append(canvasDrawScope);
        sb.append(", borderPath=");
        sb.append(borderPath);
        sb.append(")");
        return sb.toString();
    }
}
