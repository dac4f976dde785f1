/*
 * Contract shared by local and remote players, which the router uses to forward controls and
 * status queries.
 */
package com.gartebex.radiomg.player.service.players

interface IPlayerAdapter {
    val shouldPollForMetadata: Boolean

    fun playFromUri(uriString: String)
    fun play()
    fun pause()
    fun stop()
    fun setVolume(volume: Float)

    fun detach()
    fun release()

    val isPlaying: Boolean

    val deviceName: String?
    val notificationIconResId: Int?
}
