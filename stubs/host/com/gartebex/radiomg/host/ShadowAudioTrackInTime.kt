/*
 * The host's audio output under Robolectric: Robolectric's AudioTrack counts every frame written as
 * played at once, so a player runs out of audio the moment it starts and plays for no time at all.
 * This shadow plays as a device does, in time: while playing, the playback head moves on with the
 * clock (the main looper's), never past what was written. Enable it with
 * @Config(shadows = [ShadowAudioTrackInTime::class]).
 */
package com.gartebex.radiomg.host

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioTrack

@Implements(AudioTrack::class)
class ShadowAudioTrackInTime : ShadowAudioTrack() {

    @RealObject
    private lateinit var track: AudioTrack

    // Frames played up to the last play or pause, and when the current play began (-1: paused).
    private var played = 0L
    private var playingSince = -1L

    private fun head(): Long {
        val since = playingSince
        val now = if (since < 0) played else played + (SystemClock.uptimeMillis() - since) * track.sampleRate / 1000
        return minOf(now, super.getPlaybackHeadPosition().toLong())
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = head().toInt()

    @Implementation
    override fun play() {
        super.play()
        if (playingSince < 0) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun pause() {
        played = head()
        playingSince = -1
        Shadow.directlyOn<Any, AudioTrack>(track, AudioTrack::class.java, "pause")
    }

    @Implementation
    protected fun stop() {
        played = head()
        playingSince = -1
        Shadow.directlyOn<Any, AudioTrack>(track, AudioTrack::class.java, "stop")
    }
}
