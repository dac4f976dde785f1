/*
 * Draws a filled spectrum curve from 16 FFT magnitudes. onRender reads them through
 * FFTData.magnitude16 and turns each into a screen point in the fftPoints buffer that
 * Renderer.render has sized. It then builds a closed path of cubic segments standing on the bottom
 * edge and fills it with paint.
 */
package com.gartebex.radiomg.ui.visualizer.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import com.gartebex.radiomg.ui.visualizer.FFTData
import kotlin.math.min

class FrequencyCurveRenderer(
        val paint: Paint,
        private val padding: Int = 0,
        private val smoothingFactor: Float = 0.2f,
        private val scale: Double = 200.0,
        private val shouldCycleColor: Boolean = false
) : Renderer() {

    /**
     * Each magnitude becomes one point, and x = width * i / 15 in integer math, so with a width of
     * 300 point 1 sits at x 20.
     */
    private val numDivisions = 16

    private val path = Path()

    override val usesFFTData: Boolean = true

    override fun onRender(canvas: Canvas, data: FFTData, rect: Rect) {
        paint.color = if (shouldCycleColor) cycleColor() else colorHint

        fftPoints?.let { fftPoints ->
            for (i in 0 until numDivisions) {
                val x = rect.width() * i / (numDivisions-1)
                // Height grows with log10 of the magnitude: with scale 200, a magnitude of 100
                // rises 400 px above height - padding.
                var y = ((rect.height() - padding - Math.log10(data.magnitude16(i).toDouble()) * scale))
                fftPoints[2 * i + 0] = x.toFloat()
                fftPoints[2 * i + 1] = y.toFloat()
            }

            var prevX = fftPoints[0]
            var prevY = fftPoints[1]
            var curX = fftPoints[0]
            var curY = fftPoints[1]
            var nextX = fftPoints[2]
            var nextY = fftPoints[3]

            // rewind reuses the Path between frames. The first curve starts from the baseline at x
            // 0, so point 0's y only shapes the first control points.
            path.rewind()
            path.moveTo(curX, rect.height().toFloat())
            path.lineTo(curX, rect.height().toFloat() - padding)
            for (i in 1 until numDivisions) {
                // The point after the segment's end point, clamped to the last point
                val x = fftPoints[2 * min(numDivisions-1, i + 1) + 0]
                val y = fftPoints[2 * min(numDivisions-1, i + 1) + 1]
                // Each control point follows the slope between the neighbours on its side,
                // weighted by smoothingFactor, so the curve meets every later point with a smooth
                // tangent.
                path.cubicTo(curX + smoothingFactor * (nextX - prevX), curY + smoothingFactor * (nextY - prevY),
                        nextX + smoothingFactor * (curX - x), nextY + smoothingFactor * (curY - y),
                        nextX, nextY)
                prevX = curX
                prevY = curY
                curX = nextX
                curY = nextY
                nextX = x
                nextY = y
            }

            // Drops from the last point to the bottom edge, and close joins it back to the
            // bottom-left start.
            path.lineTo(curX, rect.height().toFloat())
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
