/*
 * Implements DrawCanvas with every operation throwing UnsupportedOperationException, so nothing
 * can be drawn, clipped or transformed through it. It holds no state, and a shared INSTANCE is
 * provided for callers. Code that reaches any of its methods fails at that call instead of quietly
 * producing no output.
 */
package unnamed;

public final class StubCanvas implements DrawCanvas {
    /**
     * It is stateless, so one instance can serve every caller; because the class declares no
     * constructor, other instances can still be made with new.
     */
    public static final StubCanvas INSTANCE = new StubCanvas();

    @Override // unnamed.DrawCanvas
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawArc(float f, float f2, float f3, float f4, float f5, float f6, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawCircle(float f, long j, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawImage(CanvasImage image, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawImageRect(CanvasImage image, long j, long j2, long j3, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawLine(long j, long j2, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawPath(PathHolder pathHolder, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawRect(float f, float f2, float f3, float f4, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawTextLayout(TextLayout textLayout, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void setRotation(float f) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void clipPath(PathHolder pathHolder) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void flush() {
        // Even flush and the save and restore pair throw, so callers cannot use this canvas to
        // bracket work as a no-op.
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void lineTo(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void moveTo(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void save() {
        throw new UnsupportedOperationException();
    }
}
