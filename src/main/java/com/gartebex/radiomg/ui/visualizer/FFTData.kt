/*
 * Turns an interleaved real/imaginary FFT byte array into magnitudes, then into sixteen bands
 * whose bin ranges widen toward higher bins; each band reports its largest bin magnitude.
 */
package com.gartebex.radiomg.ui.visualizer

import kotlin.math.abs
import kotlin.math.hypot

class FFTData(var bytes: ByteArray) {

    fun read(bin: Int): Double {
        return when (bin) {
            0 -> abs(bytes[0].toDouble())
            // Bin size/2 has no pair of its own; its value sits in byte 1, e.g. bin 512 of a
            // 1024-byte array.
            bytes.size / 2 -> abs(bytes[1].toDouble())
            else -> {
                val rfk = bytes[2 * bin].toDouble()
                val ifk = bytes[2 * bin + 1].toDouble()
                hypot(rfk, ifk)
            }
        }
    }

    private fun read(bin1: Int, bin2: Int): Double {
        return (bin1..bin2).map { read(it) }.maxOrNull() ?: 0.0
    }

    fun magnitude16(bin: Int): Double {
        val magnitude = when (bin) {
            0 -> read(0)
            1 -> read(1)
            2 -> read(2, 3)
            3 -> read(4, 6)
            4 -> read(7, 10)
            5 -> read(11, 15)
            6 -> read(16, 22)
            7 -> read(23, 32)
            8 -> read(33, 46)
            9 -> read(47, 66)
            10 -> read(67, 93)
            11 -> read(94, 131)
            12 -> read(132, 184)
            13 -> read(185, 257)
            14 -> read(258, 359)
            15 -> read(360, 512)
            else -> throw IllegalArgumentException("Must be between 0->15")
        }
        // Adding 1 keeps the result at least 1, so a caller's log10 is never negative.
        return abs(magnitude) + 1
    }
}
