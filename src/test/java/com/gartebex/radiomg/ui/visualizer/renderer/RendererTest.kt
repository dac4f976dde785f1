package com.gartebex.radiomg.ui.visualizer.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import com.gartebex.radiomg.ui.visualizer.AudioData
import com.gartebex.radiomg.ui.visualizer.FFTData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A canvas of the given size that keeps the points and colour of each drawLines and drawPath. */
class Recording(private val w: Int, private val h: Int) : Canvas() {
    class Lines(val points: FloatArray, val color: Int, val dashed: Boolean)
    class Shape(val points: List<PointF>, val color: Int)

    val lines = mutableListOf<Lines>()
    val paths = mutableListOf<Shape>()

    override fun getWidth() = w
    override fun getHeight() = h

    override fun drawLines(pts: FloatArray, paint: Paint) {
        lines += Lines(pts.copyOf(), paint.color, paint.pathEffect is DashPathEffect)
    }

    override fun drawPath(path: Path, paint: Paint) {
        val a = path.approximate(0.5f)
        paths += Shape((a.indices step 3).map { PointF(a[it + 1], a[it + 2]) }, paint.color)
    }

    /** The y of every point drawn, leaving out the lines of no length. */
    fun ys() = lines.flatMap { it.points.asList().chunked(4) }
        .filter { (x0, y0, x1, y1) -> x0 != x1 || y0 != y1 }
        .flatMap { listOf(it[1], it[3]) } + paths.flatMap { it.points.map(PointF::y) }
}

@RunWith(RobolectricTestRunner::class)
class RendererTest {
    private val hint = Color.rgb(0x33, 0x66, 0x99)
    private val rect = Rect(0, 0, 320, 600)

    /** Visualizer-layout FFT with one bin's real part set: magnitude16 of its band is value + 1. */
    private fun fft(bin: Int, value: Int) = FFTData(ByteArray(1024).also { it[2 * bin] = value.toByte() })

    // Band 6 (bins 16 to 22) at 100 is two decades: 400 px at scale 200; the other bands stay at 0.
    @Test
    fun barsRiseFromTheBottomOfTheirSlotsByTheBandsDecades() {
        val canvas = Recording(320, 600)
        FrequencyBarsRenderer(Paint()).apply { colorHint = hint }.render(canvas, fft(20, 99), rect)

        val bars = canvas.lines.single()
        assertEquals(hint, bars.color)
        for (i in 0 until 16) {
            val x = 20f * i + 10
            assertEquals(listOf(x, 600f, x, if (i == 6) 200f else 600f), bars.points.slice(4 * i until 4 * i + 4))
        }
    }

    // Dashes of 5 and gaps of 3: 200 * log10(50) = 339.8 px is cut to 42 whole periods, 336 px.
    @Test
    fun stacksAreCutToWholeDashes() {
        val canvas = Recording(320, 600)
        FrequencyBarsRenderer(Paint(), 0, 200.0, 5f, 3f).render(canvas, fft(20, 49), rect)

        val stacks = canvas.lines.single()
        assertTrue(stacks.dashed)
        assertEquals(600f - 336f, stacks.points[4 * 6 + 3])
    }

    // 16 points from edge to edge (band 6 at x = 320 * 6 / 15 = 128), each 200 px a decade above
    // the padding of 80; the region under them is filled down to the bottom edge.
    @Test
    fun curveFillsUnderTheBandsDecades() {
        val canvas = Recording(320, 600)
        FrequencyCurveRenderer(Paint(), 80).apply { colorHint = hint }.render(canvas, fft(20, 99), rect)

        val curve = canvas.paths.single()
        assertEquals(hint, curve.color)
        val top = curve.points.minByOrNull { it.y }!!
        assertEquals(128f, top.x, 0.5f)
        assertEquals(600f - 80 - 400, top.y, 0.5f)
        val bottom = listOf(PointF(0f, 600f), PointF(0f, 520f), PointF(320f, 520f), PointF(320f, 600f))
        assertTrue(curve.points.containsAll(bottom))
    }

    // The line is centred in the height below paddingTop ((600 - 300) / 2 + 300 = 450) and each
    // byte moves it 100 / 128 * 0.5 px; a frame louder than the held peak is drawn with flashPaint.
    @Test
    fun signalLineFollowsTheWaveAndFlashesWhenLouder() {
        val canvas = Recording(100, 600)
        val renderer = SignalLineRenderer(Paint(), Paint().apply { color = Color.WHITE }, false, 0, 300)
        renderer.colorHint = hint
        val quiet = AudioData(ByteArray(200) { 32 })
        for (data in listOf(quiet, quiet, AudioData(ByteArray(200) { 64 }))) {
            renderer.render(canvas, data, Rect(0, 0, 100, 600))
        }

        assertEquals(listOf(Color.WHITE, hint, Color.WHITE), canvas.lines.map { it.color })
        val expected = (0 until 99).flatMap { listOf(it.toFloat(), 462.5f, it + 1f, 462.5f) }
        assertEquals(expected, canvas.lines[1].points.take(4 * 99))
        assertEquals(475f, canvas.lines[2].points[1])
    }
}
