/*
 * Draws the waveform as line segments, one per horizontal pixel. It flashes with flashPaint
 * whenever the mean signal level beats a slowly decaying peak, which is kept in amplitude across
 * frames.
 */
package com.gartebex.radiomg.ui.visualizer.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.gartebex.radiomg.ui.visualizer.AudioData
import kotlin.math.abs

class SignalLineRenderer @JvmOverloads constructor(
        val paint: Paint = Paint(),
        private val flashPaint: Paint = Paint(),
        private val shouldCycleColor: Boolean = false,
        private val paddingBottom: Int = 0,
        private val paddingTop: Int = 0
) : Renderer() {

    companion object {
        const val SCALE = 0.5f
    }

    private var amplitude = 0f

    override val usesWaveformData: Boolean = true

    /**
     * Turns the caller's paint into an anti-aliased stroke; flashPaint is left as given.
     */
    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }

    override fun onRender(canvas: Canvas, data: AudioData, rect: Rect) {
        paint.color = if (shouldCycleColor) cycleColor() else colorHint
        points?.let { points ->
            val width = rect.width()
            val height = rect.height()
            val bN = data.bytes.size
            // Centre of the band left between the top and bottom padding.
            val centerY = (height - paddingBottom - paddingTop) / 2f + paddingTop
            // With a usable height of 600, 600 / 3 = 200 in integer math, and / 128 * 0.5 gives
            // 0.78125, so a byte of -128 sits 100 px from the centre.
            val scaleY = (height - paddingBottom - paddingTop) / 3 / 128f * SCALE
            for (i in 0 until width - 1) {
                // Samples are picked by index scaling, so 1024 bytes on 512 px uses every second
                // byte.
                val b0 = data.bytes[   i * bN / width]
                val b1 = data.bytes[(i+1) * bN / width]
                points[4 * i + 0] = i.toFloat()
                points[4 * i + 1] = centerY + scaleY * b0.toInt()
                points[4 * i + 2] = (i+1).toFloat()
                points[4 * i + 3] = centerY + scaleY * b1.toInt()
            }

            // calculate average intensity
            var total = 0f
            for (i in 0 until data.bytes.size - 1) {
                total += abs(data.bytes[i].toFloat())
            }
            // Mean absolute byte divided by 128, roughly 0 to 1.
            val intensity = total / (data.bytes.size * 128)

            if (intensity > amplitude) {
                amplitude = intensity
                canvas.drawLines(points, flashPaint)
            }
            else {
                // The peak decays 1% per frame, so it halves in about 69 frames unless a louder
                // frame comes.
                amplitude *= 0.99f
                canvas.drawLines(points, paint)
            }
        }
    }
}
