package com.gartebex.radiomg.player.service.players

import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * An AnalyticsListener that ignores every event, for subclasses to override the ones they need.
 */
open class EmptyAnalyticsListener : AnalyticsListener
