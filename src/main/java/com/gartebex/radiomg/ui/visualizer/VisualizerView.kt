package com.gartebex.radiomg.ui.visualizer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.gartebex.radiomg.App
import com.gartebex.radiomg.FFTListener
import com.gartebex.radiomg.WaveformListener
import com.gartebex.radiomg.ui.visualizer.renderer.Renderer

import java.nio.ByteBuffer
import java.util.LinkedHashSet

import timber.log.Timber

/**
 * A view that draws visualizations of captured audio data.
 */
class VisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var canvas: Canvas? = null
    private var canvasBitmap: Bitmap? = null
    private var fadeTimeMs: Long = 0
    private val rect = Rect()
    private val drawMatrix = Matrix()

    private val audioDataCache = AudioData(ByteArray(0))
    private val fftDataCache = FFTData(ByteArray(0))
    private var renderers: MutableSet<Renderer> = LinkedHashSet()

    // multiplied over the existing bitmap to fade it out
    private val fadePaint = Paint().apply {
        // Multiplying by white at alpha 238 scales alpha by about 0.93 per pass. At ten passes a
        // second, old drawing halves in roughly one second.
        color = Color.argb(238, 255, 255, 255)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Zero sizes get no bitmap, and onDraw then draws nothing.
        if (w > 0 && h > 0) {
            // A new bitmap drops whatever was drawn before the resize.
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            canvas = Canvas(canvasBitmap!!)
            rect.set(0, 0, canvas!!.width, canvas!!.height)
        } else {
            canvasBitmap = null
            canvas = null
            rect.set(0, 0, 0, 0)
        }
    }

    private val waveformListener = object : WaveformListener {
        override fun onWaveform(
            channelCount: Int,
            bytesPerSample: Int,
            buffer: ByteBuffer
        ) {
            updateVisualizerWaveform(channelCount, bytesPerSample, buffer)
        }
    }

    private val fftListener = object : FFTListener {
        override fun onFFT(buffer: ByteArray) {
            updateVisualizerFFT(buffer)
        }
    }

    fun bindVisualizer() {
        // Each listener is set only while some renderer uses that data, otherwise it is null.
        // Callers must change renderers before rebinding.
        App.viz.waveformListener = waveformListener.takeIf { renderers.any { it.usesWaveformData } }
        App.viz.fftListener = fftListener.takeIf { renderers.any { it.usesFFTData } }
    }

    fun addRenderer(renderer: Renderer?) {
        // Null is ignored. The LinkedHashSet keeps draw order and drops duplicates.
        renderer?.let(renderers::add)
        bindVisualizer()
    }

    fun clearRenderers() {
        renderers.clear()
        bindVisualizer()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        keepScreenOn = enabled
        App.viz.enabled = enabled
    }

    /**
     * Called when audio waveform has been captured.
     */
    fun updateVisualizerWaveform(
        channelCount: Int,
        bytesPerSample: Int,
        buffer: ByteBuffer
    ) {
        // Resize the cache to hold one byte per frame
        val newSize = buffer.limit() / channelCount / bytesPerSample
        // A 4096-byte stereo 16-bit buffer gives 4096 / 2 / 2 = 1024 frames. The array is only
        // reallocated when that count changes.
        if (audioDataCache.bytes.size != newSize) {
            Timber.d("creating new buffer with size = $newSize")
            audioDataCache.bytes = ByteArray(newSize)
        }

        // Copy raw buffer data to the cache (always mono)
        for (i in 0 until audioDataCache.bytes.size) {
            // skip ahead to the last channel of this frame
            buffer.position(buffer.position() + (channelCount - 1) * bytesPerSample)

            // We use the upper byte for the 16-bit audio format (note byte order: Little Endian)
            buffer.position(buffer.position() + bytesPerSample - 1)
            // For stereo 16-bit, each 4-byte frame skips 2 then 1 bytes and reads byte 3. get()
            // advances past it to the next frame.
            audioDataCache.bytes[i] = buffer.get()
        }

        // invoke a new redraw (will call draw on UI thread)
        invalidate()
    }

    /**
     * Called when FFT has been captured.
     */
    fun updateVisualizerFFT(ffts: ByteArray) {
        // The array is kept by reference, not copied.
        fftDataCache.bytes = ffts

        // invoke a new redraw (will call draw on UI thread)
        invalidate()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        val canvas = canvas ?: return
        val canvasBitmap = canvasBitmap ?: return

        // fade out the existing visual data slowly
        val currentTimeMs = System.currentTimeMillis()
        // Fade at most once per 100 ms, so the fade speed does not depend on the frame rate.
        if ((fadeTimeMs + 100) < currentTimeMs) {
            fadeTimeMs = System.currentTimeMillis()
            canvas.drawPaint(fadePaint)
        }

        if (isEnabled) {
            // render the new waveform to the bitmap
            if (audioDataCache.bytes.isNotEmpty()) {
                // The caches are never cleared, so the last captured data is redrawn on every
                // frame until replaced.
                renderers.forEach { it.render(canvas, audioDataCache, rect) }
            }
            if (fftDataCache.bytes.isNotEmpty()) {
                renderers.forEach { it.render(canvas, fftDataCache, rect) }
            }
        }

        // then actually draw the resulting bitmap on screen
        c.drawBitmap(canvasBitmap, drawMatrix, null)
        // Redraw continuously so the fade keeps running even when no new capture arrives.
        invalidate()
    }
}
