package com.gartebex.radiomg

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.paramsen.noise.Noise
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class VizProcessor : TeeAudioProcessor.AudioBufferSink {

  var enabled = false
    set(value) {
      if (value != field) {
        field = value
        // Noise is sized to waveformFloats and exists only while enabled. Turning this off clears
        // it, so FFT jobs still pending get null.
        noise = if (value) Noise.real(waveformFloats.size) else null
      }
    }
  var fftListener: FFTListener? = null
  private var noise: Noise? = null
  var waveformListener: WaveformListener? = null
  var channelCount: Int = 2
  var bytesPerSample: Int = 2
  var encoding = C.ENCODING_PCM_16BIT
    set(value) {
      field = value
      // PCM encoding → bytes per sample
      bytesPerSample = when (value) {
        C.ENCODING_PCM_16BIT -> 2
        C.ENCODING_PCM_24BIT -> 3
        C.ENCODING_PCM_32BIT -> 4
        else -> 1
      }
    }

  private val waveformFloats = FloatArray(2048)
  /**
   * The FFT output is two floats longer than the input: 2050 for 2048 samples.
   */
  private val dst = FloatArray(waveformFloats.size + 2)
  /**
   * The FFT handed on, laid out as Android's Visualizer does for 1024 bytes: byte 0 is bin 0, byte
   * 1 bin 512 (real parts), then the (re, im) pairs of bins 1 to 511.
   */
  private val binned = ByteArray(waveformFloats.size / 2)

  /**
   * Runs when the stream format changes. Setting encoding also updates bytesPerSample.
   */
  override fun flush(sampleRateHz: Int, channelCount: Int, encoding: Int) {
    Timber.d("flush: sample rate: $sampleRateHz, channel count: $channelCount, encoding: $encoding")
    this.channelCount = channelCount
    this.encoding = encoding
  }

  override fun handleBuffer(buffer: ByteBuffer) {
    if (!enabled) return
    waveformListener?.onWaveform(channelCount, bytesPerSample, buffer)
    // The waveform listener may move the position, so rewind before reading again.
    buffer.rewind()
    fftListener?.run {
      // If the buffer holds fewer than 2048 frames, the read throws. Slots not reached keep values
      // from the previous buffer.
      try {
        // First 16-bit little-endian sample of each frame → one float (stereo → mono)
        val len = waveformFloats.size
        for (i in 0 until len) {
          val value = ((buffer.get().toInt() and 0xFF) + buffer.get() * 256).toFloat()
          // Skip the rest of the frame. For 16-bit stereo that is 2*2-2 = 2 bytes.
          buffer.position(buffer.position() + channelCount * bytesPerSample - 2)
          waveformFloats[i] = value
        }
      } catch (e: java.lang.Exception) {
        // no-op
      }
      val samples = waveformFloats.copyOf()
      App.instance.launch {
        // Yields null once noise has been cleared by disabling.
        val fs = withTimeout(250) { noise?.fft(samples, dst) }
        if (fs != null) {
          // Each part is divided by 32768 (16-bit full scale), then truncated to a byte, at most
          // 127. Byte 1 takes bin 512's real part (fs[1024]) in place of bin 0's imaginary part.
          binned.indices.forEach { index ->
            val i = fs[if (index == 1) binned.size else index]
            binned[index] = (abs(i) / 32768).toInt().coerceAtMost(127).toByte()
          }
          onFFT(binned)
        }
      }
    }
  }
}
