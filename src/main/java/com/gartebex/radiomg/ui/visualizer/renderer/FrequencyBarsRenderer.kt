package com.gartebex.radiomg.ui.visualizer.renderer

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect

import com.gartebex.radiomg.ui.visualizer.FFTData

import kotlin.math.floor
import kotlin.math.log10

/**
 * A renderer that draws frequency bars from FFT data.
 */
class FrequencyBarsRenderer(
    val paint: Paint = Paint(),
    private val padding: Int = 0,
    private val scale: Double = 200.0,
    private val dash: Float = 0f,
    private val space: Float = 0f,
    private val shouldCycleColor: Boolean = false
) : Renderer() {

    override val usesFFTData = true

    /**
     * Create a FrequencyBarsRenderer.
     * @param paint - Paint to draw lines with.
     * @param padding - Min height to draw.
     * @param scale - Multiply each bar by this value.
     */
    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        // The dash pattern is applied only when dash is positive, otherwise lines stay solid.
        if (dash > 0) {
            paint.pathEffect = DashPathEffect(floatArrayOf(dash, space), 0f)
        }
    }

    override fun onRender(canvas: Canvas, data: FFTData, rect: Rect) {
        if (shouldCycleColor) {
            paint.color = cycleColor()
        } else {
            paint.color = colorHint
        }

        // fftPoints content is:
        // 4 floats for each entry:
        // x0 = linear space coming in N_BARS
        // y0 = rect.height()
        // x1 = x0
        // y1 = (rect.height() - magnitude)
        fftPoints?.let { fftPoints ->
            val N_BARS = 16
            // A 320 px width gives 20 px per bar. A stroke of 0.7 of that leaves a 6 px gap.
            val xstep = rect.width().toFloat() / N_BARS
            paint.strokeWidth = (xstep * 0.7f)

            // apply the fft data to the points
            for (i in 0 until N_BARS) {
                // FFT data is received as a byte array.
                // The array is twice as long as the number of points to sample
                // data is [0] is R, [1] is I
                //   [0] is DC, [1] is bin 512 (VizProcessor: a quarter of the sample rate)
                //   [2], [3] is sample 1, etc

                // map the resulting magnitude onto the screen height
                val sample =
                    log10(data.magnitude16(i)) * scale + padding

                // truncate the height to align to the dash spacing
                val height = if (dash > 0) {
                    // With dash 4 and space 2, a sample of 17 becomes floor(17 / 6) * 6 = 12,
                    // ending on a whole dash period.
                    floor(sample / (dash + space)) * (dash + space)
                } else {
                    sample
                }

                // Each bar is centred in its slot and rises from the bottom edge.
                fftPoints[(i * 4) + 0] = xstep * (i + 0.5f)
                fftPoints[(i * 4) + 1] = rect.height().toFloat()
                fftPoints[(i * 4) + 2] = xstep * (i + 0.5f)
                fftPoints[(i * 4) + 3] = (rect.height() - height).toFloat()
            }

            // Render!
            canvas.drawLines(fftPoints, paint)
        }
    }
}
