/*
 * Modifier node that draws a fill and an optional outline brush for its shape. A rectangle shape
 * is drawn straight from the bounds. Any other shape reuses the Outline cached in paint while
 * size, layout direction and shape are unchanged, and otherwise computes a new one through
 * Snapshot.take, then fills and strokes it. resetCache drops that cache.
 */
package unnamed;

public final class ShapeDrawable extends Node implements DrawModifier, DrawCacheAware, SemanticsApplier {
    public long cornerRadius;
    public Brush outRect;
    public float strokeWidth;
    public Shape shape;
    public long lastSize;
    public LayoutDirection lastDirection;
    public Outline paint;
    public Outline pendingPaint;

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final void resetCache() {
        // The cached outline is cleared together with its key fields, so a stored key never
        // describes a different outline, and then invalidateDraw is called on this node.
        this.lastSize = 9205357640488583168L;
        this.lastDirection = null;
        this.paint = null;
        this.lastShape = null;
        ComposableLambdas.invalidateDraw(this);
    }

    /**
     * Together with lastSize and lastDirection this forms the cache key that guards reuse of
     * paint.
     */
    public Shape lastShape;

    @Override
    public final void applySemantics(SemanticsNode node) {
        SemanticsUtils.applyShape(node, this.shape);
    }

    @Override
    public final void drawContent(DrawContext drawContext) {
        DrawParams scope = drawContext.canvasScope;
        // The rectangle path computes no outline: it fills with cornerRadius unless that equals
        // UNSPECIFIED, then strokes outRect if set.
        if (this.shape == RectangleShape.INSTANCE) {
            if (!ColorUtils.equalTo(this.cornerRadius, ColorUtils.UNSPECIFIED)) {
                DrawScope.drawBackground(drawContext, this.cornerRadius, 0L, 0.0F, 126);
            }
            Brush outlineObj = this.outRect;
            if (outlineObj != null) {
                DrawScope.drawOutline(drawContext, outlineObj, 0L, 0L, this.strokeWidth, null, 118);
            }
        } else {
            Outline paintObj;
            // Reuse needs all three to match, so a resize, a direction change or a different shape
            // recomputes the outline.
            if (SizeUtils.isSameSize(scope.getSize(), this.lastSize) && drawContext.getLayoutDirection() == this.lastDirection && Equality.isEqual(this.lastShape, this.shape)) {
                paintObj = this.paint;
                paintObj.getClass();
            } else {
                // the callback stores the freshly computed outline in pendingPaint
                Snapshot.take(this, new DispatchCallable(this, drawContext, 5));
                paintObj = this.pendingPaint;
                // Cleared after reading so the next recomputation cannot pick up this outline.
                this.pendingPaint = null;
            }
            // Key and outline are stored on both paths, keeping them in step for the next draw.
            this.paint = paintObj;
            this.lastSize = scope.getSize();
            this.lastDirection = drawContext.getLayoutDirection();
            this.lastShape = this.shape;
            paintObj.getClass();
            if (!ColorUtils.equalTo(this.cornerRadius, ColorUtils.UNSPECIFIED)) {
                long l = this.cornerRadius;
                DrawStyle fillDrawStyle = DrawStyle.Fill;
                // The fill depends on the outline kind: rectangle bounds, a rounded outline's path
                // when present or else its round rect, or a generic outline's path. Any other kind
                // fails and draws nothing.
                if (paintObj instanceof RectangleOutline) {
                    Bounds rect = ((RectangleOutline) paintObj).rect;
                    // Top-left packs left into the high 32 bits and top into the low, so left 2.0f
                    // and top 3.0f give 0x4000000040400000.
                    drawContext.drawRect(l, (((long) Float.floatToRawIntBits(rect.left)) << 32) | ((long) Float.floatToRawIntBits(rect.top)) & 0xFFFFFFFFL, DrawUtils.toSize(rect), 1.0f, fillDrawStyle, 3);
                } else if (paintObj instanceof RoundedOutline) {
                    RoundedOutline roundRectPaint = (RoundedOutline) paintObj;
                    OutlinePath roundRectObj = roundRectPaint.path;
                    if (roundRectObj != null) {
                        drawContext.drawPath(roundRectObj, l, fillDrawStyle);
                    } else {
                        RoundedBounds innerRoundRect = roundRectPaint.roundRect;
                        float roundRectTop = innerRoundRect.top;
                        float roundRectLeft = innerRoundRect.left;
                        // The high 32 bits of radii supply one radius, used for both the x and y
                        // corner radius below.
                        float cornerRadiusX = Float.intBitsToFloat((int) (innerRoundRect.radii >> 32));
                        // pack (x, y) float pairs into longs: high 32 bits x, low 32 bits y
                        long topLeft = (((long) Float.floatToRawIntBits(roundRectLeft)) << 32) | (((long) Float.floatToRawIntBits(roundRectTop)) & 0xFFFFFFFFL);
                        float width = innerRoundRect.right - roundRectLeft;
                        float roundHeight = innerRoundRect.bottom - roundRectTop;
                        long size = (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(roundHeight)) & 0xFFFFFFFFL);
                        long radius = (((long) Float.floatToRawIntBits(cornerRadiusX)) << 32) | (((long) Float.floatToRawIntBits(cornerRadiusX)) & 0xFFFFFFFFL);
                        NativeCanvas nativeCanvas = scope.drawState.canvas;
                        float left = Float.intBitsToFloat((int) (topLeft >> 32));
                        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
                        // Right and bottom are rebuilt as left + width and top + height, so left 2
                        // with width 10 gives right 12.
                        nativeCanvas.drawRoundRect(left, top,
                                Float.intBitsToFloat((int) (size >> 32)) + left,
                                Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) + top,
                                Float.intBitsToFloat((int) (radius >> 32)), Float.intBitsToFloat((int) (radius & 0xFFFFFFFFL)),
                                DrawParams.create(scope, l, fillDrawStyle, 1.0f, 3));
                    }
                } else if (!(paintObj instanceof GenericOutline)) {
                    Failures.fail();
                    return;
                } else {
                    drawContext.drawPath(((GenericOutline) paintObj).path, l, fillDrawStyle);
                }
            }
            Brush outlineObj = this.outRect;
            if (outlineObj != null) {
                // Stroked after the fill so the brush outline draws on top of it.
                DrawUtils.drawOutline(drawContext, paintObj, outlineObj, this.strokeWidth, null, 56);
            }
        }
        drawContext.flush();
    }
}
