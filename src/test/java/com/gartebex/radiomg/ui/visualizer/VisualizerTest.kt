/*
 * End-to-end Robolectric tests of the audio visualizer. One test plays a station from the Host
 * server through ExoPlayer2PlayerAdapter and waits until its waveform and FFT reach a renderer
 * attached to the sheet's VisualizerView. Another feeds App.viz a hand-made PCM buffer and checks
 * the FFT bytes handed to its listener. A third swaps the view's private canvas for a Recording
 * and checks what each renderer choice draws. Host.prepare runs before each test, and playingSheet
 * builds MainActivity with the sheet expanded and the playback state set to playing.
 */
package com.gartebex.radiomg.ui.visualizer

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartebex.radiomg.App
import com.gartebex.radiomg.FFTListener
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.player.service.IPlaybackInfoListener
import com.gartebex.radiomg.player.service.players.ExoPlayer2PlayerAdapter
import com.gartebex.radiomg.ui.MainActivity
import com.gartebex.radiomg.ui.StationsViewModel
import com.gartebex.radiomg.ui.visualizer.renderer.Recording
import com.gartebex.radiomg.ui.visualizer.renderer.Renderer
import com.google.android.exoplayer2.C
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fixed screen size and density give the view the same width and height on every run, so the
 * drawn coordinates stay comparable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VisualizerTest {

    /** Keeps a copy of the last waveform and FFT the view renders. */
    private class Recorder : Renderer() {
        /**
         * Both flags are true so that the view hands this renderer both kinds of data.
         */
        override val usesWaveformData = true
        override val usesFFTData = true
        var waveform: ByteArray? = null
        var fft: FFTData? = null
        override fun onRender(canvas: Canvas, data: AudioData, rect: Rect) {
            // A copy keeps this frame's bytes even if the array is written again later.
            waveform = data.bytes.copyOf()
        }
        override fun onRender(canvas: Canvas, data: FFTData, rect: Rect) {
            fft = FFTData(data.bytes.copyOf())
        }
    }

    /**
     * Ignores every player callback, because the test observes the audio only through the
     * renderer.
     */
    private object Silent : IPlaybackInfoListener {
        override fun onPlaybackStateChange(state: PlaybackStateCompat) {}
        override fun onStreamMetadataChanged(artist: String, title: String) {}
        override fun onSessionStarted(sessionId: Int) {}
        override fun onSessionCompleted() {}
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        Host.prepare()
    }

    /** MainActivity with its sheet opened and the controller's state set to playing. */
    private fun playingSheet(): Pair<StationsViewModel, VisualizerView> {
        // setup() drives the activity through its lifecycle, and idle() then runs the work it
        // posted.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        BottomSheetBehavior.from(activity.findViewById<View>(R.id.player_frame)).state =
            BottomSheetBehavior.STATE_EXPANDED
        val vm = ViewModelProvider(activity).get(StationsViewModel::class.java)
        vm.playbackState.value = PlaybackStateCompat.STATE_PLAYING
        // idleFor moves the looper's clock ahead by a second, which also runs any delayed work due
        // in that time.
        looper.idleFor(Duration.ofSeconds(1))
        return vm to activity.findViewById(R.id.visualizer_view)
    }

    @Test
    fun stationToneReachesTheRenderersWhileTheSheetShowsItPlaying() {
        val (vm, view) = playingSheet()
        // These are preconditions: while playing in the expanded sheet, the view is enabled, keeps
        // the screen on and turns App.viz on.
        assertTrue(view.isEnabled && view.keepScreenOn && App.viz.enabled)
        val recorder = Recorder().also(view::addRenderer)

        val player = ExoPlayer2PlayerAdapter(MainScope(), Silent)
        // Plays the .pls playlist served by Host.stations.
        player.playFromUri("${Host.stations.baseUrl}/groovesalad.pls")
        // The deadline uses wall-clock time because decoding runs on the player's own threads, not
        // on the looper.
        val deadline = System.currentTimeMillis() + 20_000
        while (recorder.fft == null || recorder.waveform == null) {
            check(System.currentTimeMillis() < deadline) { "Nothing reached the renderer" }
            // Each pass advances the looper 50 ms, draws the view so it can pass data on to its
            // renderers, and sleeps so the player threads can run.
            looper.idleFor(Duration.ofMillis(50))
            view.draw(Canvas())
            Thread.sleep(10)
        }
        player.stop()

        // The stand-in's streams play 440 Hz, bin 20.4 of a 2048-point FFT at 44.1 kHz: the 16 bands
        // peak in band 6 (bins 16 to 22).
        val fft = recorder.fft!!
        // Index 0 is skipped, and the peak bin must be 20 or 21, the two bins around 20.4.
        assertTrue((1 until 512).maxByOrNull { fft.read(it) } in 20..21)
        assertEquals(6, (0..15).maxByOrNull { fft.magnitude16(it) })
        // The waveform must not be all zero bytes.
        assertTrue(recorder.waveform!!.any { it != 0.toByte() })

        vm.isCasting.value = true
        looper.idle()
        // Casting turns off all three, the view, the keep-screen-on flag and App.viz.
        assertFalse(view.isEnabled || view.keepScreenOn || App.viz.enabled)
    }

    // 2048 stereo frames whose left channel is a half-scale cosine at bin 512 (a quarter of the
    // sample rate): byte 1 of the Visualizer layout carries that bin, at most 127.
    @Test
    fun fftIsHandedOnInTheVisualizerLayoutWithLoudBinsKeptHigh() {
        var handed: ByteArray? = null
        App.viz.fftListener = object : FFTListener {
            override fun onFFT(buffer: ByteArray) {
                handed = buffer.copyOf()
            }
        }
        App.viz.enabled = true
        val pcm = ByteBuffer.allocate(2048 * 4).order(ByteOrder.LITTLE_ENDIAN)
        // Each frame writes a left sample from the four-value cycle and then a right sample of 0:
        // 4 bytes a frame, 8192 bytes in all.
        for (i in 0 until 2048) pcm.putShort(shortArrayOf(16384, 0, -16384, 0)[i % 4]).putShort(0)
        // flip() sets the limit to the written bytes and the position to 0, so handleBuffer reads
        // from the start.
        pcm.flip()
        // Declares the format of the bytes that follow: 44,100 Hz, 2 channels, 16-bit PCM.
        App.viz.flush(44_100, 2, C.ENCODING_PCM_16BIT)
        App.viz.handleBuffer(pcm)
        // Runs anything posted to the main looper, so a delivery posted there has reached handed
        // before it is read.
        looper.idle()

        val fft = FFTData(handed!!)
        assertEquals(1024, fft.bytes.size)
        assertEquals(127.0, fft.read(512), 0.0)
        // Band 15, the highest band, holds bin 512.
        assertEquals(15, (0..15).maxByOrNull { fft.magnitude16(it) })
    }

    // Curve, signal line, stacks and bars, in the order of the dialog's choices, each drawing
    // within the view.
    @Test
    fun drawsWithTheRendererChosenInTheDialog() {
        val (vm, view) = playingSheet()
        // The private canvas field is replaced by reflection so that what the renderers draw lands
        // in a Recording.
        val canvas = VisualizerView::class.java.getDeclaredField("canvas").apply { isAccessible = true }
        val drawn = (0..3).map { choice ->
            vm.visualization.value = choice
            looper.idle()
            val recording = Recording(view.width, view.height)
            canvas.set(view, recording)
            // The waveform bytes alternate 0, 64, 0, 64 and so on, 4096 bytes in all.
            view.updateVisualizerWaveform(1, 2, ByteBuffer.wrap(ByteArray(4096) { (it % 2 * 64).toByte() }))
            // In this layout byte 2 × 20 is the real part of bin 20, which falls in band 6.
            view.updateVisualizerFFT(ByteArray(1024).also { it[40] = 99 })
            view.draw(Canvas())
            recording
        }

        // Only the curve, choice 0, draws a path.
        assertEquals(listOf(1, 0, 0, 0), drawn.map { it.paths.size })
        assertEquals(listOf(false, true, true, true), drawn.map { it.lines.isNotEmpty() })
        // Only the stacks, choice 2, draw with a dash effect.
        assertEquals(listOf(false, false, true, false), drawn.map { it.lines.any { line -> line.dashed } })
        for (recording in drawn) {
            // Zero-length lines are left out of ys, so points that draw nothing do not count
            // toward the height check.
            val ys = recording.ys()
            assertTrue(ys.isNotEmpty() && ys.all { it in 0f..view.height.toFloat() })
        }
    }
}
