/*
 * Builds ExoPlayer's default audio renderers but gives them a DefaultAudioSink whose only
 * processor is a TeeAudioProcessor. As a result, the audio buffers that the sink processes are
 * also passed to the AudioBufferSink given to the constructor.
 */
package com.gartebex.radiomg.player.service

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector

class RendererFactory(
    context: Context,
    private var listener: TeeAudioProcessor.AudioBufferSink
) : DefaultRenderersFactory(context) {
    override fun buildAudioRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        audioSink: AudioSink,
        eventHandler: Handler,
        eventListener: AudioRendererEventListener,
        out: ArrayList<Renderer>
    ) {
        // A TeeAudioProcessor hands each buffer it receives to the listener and passes the audio
        // on unchanged.
        val processors = arrayOf<AudioProcessor>(TeeAudioProcessor(listener))
        // The audioSink argument is not used. The parent builds its renderers around the new sink,
        // which has default audio capabilities.
        super.buildAudioRenderers(
            context,
            extensionRendererMode,
            mediaCodecSelector,
            enableDecoderFallback,
            DefaultAudioSink(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES, processors),
            eventHandler,
            eventListener,
            out
        )
    }
}
