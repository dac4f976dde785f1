/*
 * Draws a polar grid with a pointer and a small marker figure onto a DrawingScope. Ten spokes
 * radiate from a centre 60 units in from the top-right corner, and six decagon rings are stroked
 * around that centre. After the last ring, a line runs from the centre to a point set by the
 * offset providers and scale values, and a figure of two circles and four line pairs is drawn
 * there. Points travel as longs that pack x and y float bits, and every canvas translation is
 * undone in a finally block.
 */
package unnamed;

import android.graphics.Path;

import java.util.Iterator;

public final class LoadingSpinnerDrawable
        implements ObjectFunction {

    /**
     * colorKey strokes the rings and the pointer line; strokeColor paints the marker figure.
     */
    public final long colorKey;
    /**
     * The offset providers are read on every draw and cast to Number, so each frame uses their
     * current values.
     */
    public final FloatProvider xOffset;
    public final FloatProvider yOffset;
    public final long strokeColor;
    public final FloatScale xScale;
    public final FloatScale yScale;

    public LoadingSpinnerDrawable(final long colorKey, final FloatProvider xOffset, FloatProvider yOffset, long strokeColor, FloatScale xScale, FloatScale yScale) {
        this.colorKey = colorKey;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.strokeColor = strokeColor;
        this.xScale = xScale;
        this.yScale = yScale;
    }

    @Override
    public final Object drawSpinner(final Object object) {
        long strokeColor = this.strokeColor;
        DrawingScope scope = (DrawingScope) object;
        // Throws NullPointerException at once if the scope is null.
        scope.getClass();

        // offsets are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits;
        // the centre sits 60 units in from the right and the top edge
        long l = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)) - 60.0f) << 32
                | Float.floatToRawIntBits(60.0f) & 0xFFFFFFFFL;

        // ten spokes, 200 units long
        for (int i1 = 0; i1 < 10; i1 += 1) {
            float centerX = Float.intBitsToFloat((int) (l >> 32));
            // 0.6283185307179586 is 2π/10, so spoke i points at 36·i degrees, and i = 0 points
            // along +x from the centre.
            double angle = (float) (0.6283185307179586 * i1);
            float endX = (float) Math.cos(angle) * 200.0f + centerX;
            float centerY = Float.intBitsToFloat((int) (l & 0xFFFFFFFFL));
            float endY = (float) Math.sin(angle) * 200.0f + centerY;
            scope.drawLine(ColorValues.DEFAULT_COLOR, l,
                    (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xFFFFFFFFL, 1.0f);
        }

        int i2 = 1;

        // six concentric decagons; after the outermost one the marker is drawn
        while (true) {
            // The radius grows in sixths of the spoke length: ring 1 is about 33.3 and ring 6 is
            // 200, which meets the spoke tips.
            float f2 = i2 * 200.0f / 6.0f;

            PathHolder pathHolder = PathFactory.create();

            int i1sub = 0;
            int xBits;
            int yBits;

            // Eleven points are visited as i1sub runs 0..10; point 10 lands at angle 2π, back on
            // point 0, which closes the decagon.
            while (true) {
                float f4 = (float) (i1sub * 0.6283185307179586);
                // xBits and yBits keep the centre's bits after the loop, where the pointer code
                // reuses them.
                xBits = (int) (l >> 32);
                float centerX = Float.intBitsToFloat(xBits);
                double angle = f4;
                float pointX = (float) Math.cos(angle) * f2 + centerX;
                yBits = (int) (l & 0xFFFFFFFFL);
                float centerY = Float.intBitsToFloat(yBits);
                float pointY = (float) Math.sin(angle) * f2 + centerY;

                Path path = pathHolder.path;

                // The first point starts the sub-path; later ones extend it.
                if (i1sub == 0)
                    path.moveTo(pointX, pointY);
                else
                    path.lineTo(pointX, pointY);

                if (i1sub == 10) {
                    break;
                }

                i1sub += 1;
            }

            StrokeStyle state = new StrokeStyle(1.0f, 0.0f, 0, 0, 30);
            long colorKey = this.colorKey;
            DrawingScope.drawPath(scope, pathHolder, colorKey, state, 52);

            // The outer loop only leaves through this return, after drawing ring 6.
            if (i2 == 6) {
                float centerX = Float.intBitsToFloat(xBits);
                // Pointer end = centre + offset + scale on each axis; for a 1000-wide scope, x
                // offset 10 and x scale 5 give x2 = 940 + 10 + 5 = 955.
                float x1 = ((Number) xOffset.getValue()).floatValue() + centerX;
                float x2 = xScale.getFloatValue() + x1;
                float centerY = Float.intBitsToFloat(yBits);
                float y1 = ((Number) yOffset.getValue()).floatValue() + centerY;
                float y2 = yScale.getFloatValue() + y1;

                long endXBits = Float.floatToRawIntBits(x2);
                // Packs y into the low word and x into the high word, the same layout as l, then
                // draws a line of width 2 from the centre to the pointer end.
                scope.drawLine(colorKey, l, Float.floatToRawIntBits(y2) & 0xFFFFFFFFL | endXBits << 32, 2.0f);

                long markerXBits = Float.floatToRawIntBits(x2);
                // The marker origin sits 14 units below the pointer end; the canvas is translated
                // there so the figure can be drawn in local coordinates.
                long marker = Float.floatToRawIntBits(y2 + 14.0f) & 0xFFFFFFFFL | markerXBits << 32;
                float markerX = Float.intBitsToFloat((int) (marker >> 32));
                float markerY = Float.intBitsToFloat((int) (marker & 0xFFFFFFFFL));
                ((CanvasTransform) scope.getDrawContext().transform).translate(markerX, markerY);

                // Nested try/finally blocks undo the two translations in reverse order, so the
                // scope's transform is restored even if a draw call throws.
                try {
                    // Draws a circle of radius 14 at 12 below the marker origin, then a circle of
                    // radius 9 at 6 above it.
                    DrawingScope.drawCircle(scope, strokeColor, 14.0f,
                            (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(12.0f) & 0xFFFFFFFFL,
                            null, 120);

                    DrawingScope.drawCircle(scope, strokeColor, 9.0f,
                            (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(-6.0f) & 0xFFFFFFFFL,
                            null, 120);

                    Float[] floots = {-14.0f, -4.0f, 4.0f, 14.0f};
                    Iterable listOfFloots = CollectionsUtil.asList(floots);

                    ((CanvasTransform) scope.getDrawContext().transform).translate(0.0f, 5.0f);

                    try {
                        Iterator iterator = listOfFloots.iterator();
                        int index = 0;
                        // For each y in -14, -4, 4, 14 (shifted 5 down), draws one line from the
                        // local origin to x = 20 and one to x = -20; 0L is the packed origin (0,
                        // 0).
                        while (iterator.hasNext()) {
                            Object floatObj = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsUtil.throwIndexOverflow();
                                throw null;
                            }
                            float floatValue = ((Number) floatObj).floatValue();

                            scope.drawLine(strokeColor, 0L,
                                    (long) Float.floatToRawIntBits(20.0f) << 32
                                    | Float.floatToRawIntBits(floatValue) & 0xFFFFFFFFL, 2.0f);
                            scope.drawLine(strokeColor, 0L,
                                    (long) Float.floatToRawIntBits(-20.0f) << 32
                                    | Float.floatToRawIntBits(floatValue) & 0xFFFFFFFFL, 2.0f);
                            index = nextIndex;
                        }
                    }
                    finally {
                        ((CanvasTransform) scope.getDrawContext().transform).translate(-0.0f, -5.0f);
                    }
                }
                finally {
                    ((CanvasTransform) scope.getDrawContext().transform).translate(-markerX, -markerY);
                }
                // Returns the shared unit value; the result carries no drawing data.
                return UnitValue.INSTANCE;
            }

            i2 += 1;
        }
    }
}
