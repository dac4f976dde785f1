/*
 * Callback that receives raw PCM audio plus the channel count and bytes per sample needed to read
 * it.
 */
package com.gartebex.radiomg

import java.nio.ByteBuffer

interface WaveformListener {
  fun onWaveform(channelCount : Int, bytesPerSample: Int, buffer: ByteBuffer)
}
