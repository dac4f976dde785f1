/*
 * Callback for spectrum bytes; VizProcessor passes the same reused array each call.
 */
package com.gartebex.radiomg

interface FFTListener {
  fun onFFT(buffer: ByteArray)
}
