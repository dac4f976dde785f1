/*
 * Callback contract through which an implementer receives playback state changes, stream artist
 * and title, and session start and completion.
 */
package com.gartebex.radiomg.player.service

import android.support.v4.media.session.PlaybackStateCompat

interface IPlaybackInfoListener {
    fun onPlaybackStateChange(state: PlaybackStateCompat)
    fun onStreamMetadataChanged(artist: String, title: String)
    fun onSessionStarted(sessionId: Int)
    fun onSessionCompleted()
}
