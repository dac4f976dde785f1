/*
 * Build-flavor constants: cast receiver ID, premium flag, the station sources in use and the
 * notification's target activity.
 */
package com.gartebex.radiomg

import com.gartebex.radiomg.source.somafm.SomaFMSource
import com.gartebex.radiomg.ui.MainActivity

object FlavorConfig {

  /**
   * Cast receiver app ID.
   */
  const val CAST_RECEIVER_APPLICATION_ID = "YOUR_CAST_RECEIVER_APP_ID"

  const val isPremiumUser = false

  val sources = listOf(
    SomaFMSource(),
  )

  val notificationTarget = MainActivity::class.java
}
