/*
 * Builds the media-style playback notification for MusicService and creates its notification
 * channel on demand. The media-button pending intents, actions and content intent are created
 * once, when the manager is constructed. Each getNotification call then assembles a new builder
 * from the station, the raw playback state, the session token and an optional large icon. The
 * notification is returned rather than posted here. Construction and onDestroy both cancel every
 * notification this app has shown.
 */
package com.gartebex.radiomg.player.service.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.gartebex.radiomg.App
import com.gartebex.radiomg.FlavorConfig
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.player.service.MusicService
import timber.log.Timber

class MediaNotificationManager(private val musicService: MusicService) {
    /**
     * Each media-button pending intent sends a media button event carrying the given
     * PlaybackStateCompat action to the app's media button receiver.
     */
    private val playPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
        musicService, PlaybackStateCompat.ACTION_PLAY
    )
    private val playAction = NotificationCompat.Action(
        R.drawable.ic_notification_play,
        musicService.getString(R.string.label_play),
        playPendingIntent
    )

    private val stopPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
        musicService, PlaybackStateCompat.ACTION_STOP
    )
    private val stopAction = NotificationCompat.Action(
        R.drawable.ic_notification_stop,
        musicService.getString(R.string.label_stop),
        stopPendingIntent
    )

    private val skipToPreviousPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
        musicService, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
    )
    private val skipToPreviousAction = NotificationCompat.Action(
        R.drawable.ic_notification_previous,
        musicService.getString(R.string.label_previous),
        skipToPreviousPendingIntent
    )

    private val skipToNextPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
        musicService, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
    )
    private val skipToNextAction = NotificationCompat.Action(
        R.drawable.ic_notification_next,
        musicService.getString(R.string.label_next),
        skipToNextPendingIntent
    )

    /**
     * Runs when the user dismisses the notification, so swiping it away sends the same stop action
     * as the stop button.
     */
    private val deletePendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
        musicService,
        PlaybackStateCompat.ACTION_STOP
    )

    /**
     * FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code. SINGLE_TOP
     * reuses the target activity if it is already on top. Android 12 and later require the
     * mutability flag.
     */
    private val contentPendingIntent = PendingIntent.getActivity(
        musicService,
        REQUEST_CODE,
        Intent(musicService, FlavorConfig.notificationTarget).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        },
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val notificationManager: NotificationManager = musicService.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    /**
     * Starts from a state where none of this app's notifications are showing.
     */
    init {
        notificationManager.cancelAll()
    }

    fun onDestroy() {
        notificationManager.cancelAll()
    }

    /**
     * Builds a new Notification on every call, so the station text and the play or stop button
     * reflect only the arguments passed in.
     */
    fun getNotification(
        station: Station,
        state: Int,
        token: MediaSessionCompat.Token?,
        icon: Bitmap?
    ): Notification {
        val builder = buildNotification(state, token, station, icon)
        return builder.build()
    }

    private fun buildNotification(
        state: Int,
        token: MediaSessionCompat.Token?,
        station: Station,
        icon: Bitmap?
    ): NotificationCompat.Builder {
        // Create the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later, a notification needs an existing channel. After the first
            // creation, createChannel only logs.
            createChannel()
        }

        // Build the rest
        val subtext = App.router.deviceName?.let {
            SpannableStringBuilder().apply {
                append(musicService.getString(R.string.Now_playing_on))
                append(" ")
                StyleSpan(Typeface.BOLD).let {
                    // start and end surround only the appended name, so the bold span covers only
                    // the name and not the label.
                    val start = length
                    append(App.router.deviceName)
                    val end = length
                    setSpan(it, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }.let {
                // The builder receives an immutable copy of the styled text.
                SpannedString(it)
            }
        }
        val builder = NotificationCompat.Builder(musicService, CHANNEL_ID)
            .setStyle(
                MediaStyle()
                    .setMediaSession(token)
                    .setShowActionsInCompactView(0) // show only play/stop
                    .setShowCancelButton(true)
                    .setCancelButtonIntent(stopPendingIntent)
            )
            .setProgress(0, 0, false)
            .setContentIntent(contentPendingIntent)
            .setContentTitle(station.title)
            .setSubText(subtext)
            .setShowWhen(false)
            .setContentText("${station.currentArtist} - ${station.currentTrack}")
            .setSmallIcon(App.router.notificationIconResId)
            .setDeleteIntent(deletePendingIntent)
            .setVisibility(VISIBILITY_PUBLIC)

        if (icon != null) {
            builder.setLargeIcon(icon)
        }

        // Action to play/stop.
        builder.addAction(if (state == PlaybackStateCompat.STATE_PLAYING) stopAction else playAction)

        return builder
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        // The channel is created only when it is missing. Once a channel exists, the system keeps
        // its importance, light and vibration settings, so changing them here does not affect
        // existing installs.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            // The user-visible name of the channel.
            val name: CharSequence = "MediaSession"
            // The user-visible description of the channel.
            val description = "MediaSession and MediaPlayer"
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)

            // Configure the notification channel.
            mChannel.description = description
            mChannel.enableLights(true)
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // The values alternate between off and on durations in milliseconds. The first value
            // is the wait before the first vibration.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(mChannel)
            Timber.d("createChannel: New channel created")
        } else {
            Timber.d("createChannel: Existing channel reused")
        }
    }

    companion object {
        /**
         * A public id for posting this notification. This class does not post the notification
         * itself.
         */
        const val NOTIFICATION_ID = 412
        private const val REQUEST_CODE = 501
        /**
         * The channel is looked up by this string. A different value would create a new channel,
         * and this code would not delete the old one.
         */
        private const val CHANNEL_ID = "com.gartebex.radiomg.somafm"
    }

}
