/*
 * Wraps a byte array whose reference can be replaced without replacing the holder.
 */
package com.gartebex.radiomg.ui.visualizer

class AudioData(var bytes: ByteArray)
