/*
 * Holds the channel list that Gson parses from the SomaFM channels response.
 */
package com.gartebex.radiomg.source.somafm

class Channels(var channels: List<Channel>? = null)
