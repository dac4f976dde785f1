/*
 * Base class for visualizer renderers. render first sizes the shared point buffer for the kind of
 * data, then hands off to the matching onRender overload that a subclass overrides. cycleColor
 * gives subclasses a colour whose saturation pulses around colorHint.
 */
package com.gartebex.radiomg.ui.visualizer.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.gartebex.radiomg.ui.visualizer.AudioData
import com.gartebex.radiomg.ui.visualizer.FFTData
import kotlin.math.abs
import kotlin.math.sin

abstract class Renderer {

    /**
     * Subclasses override these flags to true for the kind of data they draw.
     */
    open val usesWaveformData: Boolean = false
    open val usesFFTData: Boolean = false

    var colorHint: Int = Color.BLACK

    // Point buffers, sized in render()
    protected var points: FloatArray? = null
    protected var fftPoints: FloatArray? = null

    fun render(canvas: Canvas, data: AudioData, rect: Rect) {
        // Four floats per line segment (x0, y0, x1, y1), one segment per canvas pixel; the buffer
        // is reallocated whenever the canvas width changes.
        if (points?.size ?: 0 != canvas.width * 4)
            points = FloatArray(canvas.width * 4)
        onRender(canvas, data, rect)
    }

    fun render(canvas: Canvas, data: FFTData, rect: Rect) {
        if (fftPoints != null) {
            // fftPoints only grows, so a larger buffer from earlier data is kept.
            if (fftPoints!!.size < data.bytes.size * 4) {
                fftPoints = FloatArray(data.bytes.size * 4)
            }
        }
        else {
            fftPoints = FloatArray(data.bytes.size * 4)
        }
        onRender(canvas, data, rect)
    }

    private var hsv = floatArrayOf(0f, 0f, 0f)
    private var colorCounter = 0.0

    internal fun cycleColor(): Int {
        Color.colorToHSV(colorHint, hsv)
        // Hue and value come from colorHint, while saturation swings as |sin| and repeats every π
        // / 0.003, about 1047 calls.
        hsv[1] = abs(sin(colorCounter).toFloat())
        colorCounter += 0.003f
        return Color.HSVToColor(hsv)
    }

    open fun onRender(canvas: Canvas, data: AudioData, rect: Rect) {}
    open fun onRender(canvas: Canvas, data: FFTData, rect: Rect) {}
}
