package com.gartebex.radiomg.player

import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.ui.MainActivity
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Waits until the sync has stored the stations the server serves, their streams on the server. */
fun awaitStations() {
    val served = Host.stations.channels.map { it.title }.sorted()
    Host.idleUntil(60) {
        runBlocking {
            val stations = App.db.stations().getAllByTitle().map { it.station }
            stations.map { it.title }.sorted() == served && stations.all { station ->
                App.db.streams().getByStationId(station.stationId).all { it.url.startsWith(Host.stations.baseUrl) }
            }
        }
    }
}

/**
 * The main screen, once it shows the stations the server serves, connected to the service, and has
 * stored each station's colours (each row writes its station back with them, which would undo
 * what playing writes meanwhile).
 */
fun openMainScreen(): MainActivity {
    awaitStations()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val list = activity.findViewById<RecyclerView>(R.id.station_rv)
    Host.idleUntil(60) {
        MediaControllerCompat.getMediaController(activity) != null &&
            list.adapter!!.itemCount == Host.stations.channels.size &&
            runBlocking { App.db.stations().getAllByTitle() }.all { it.station.colorPrimary != 0 }
    }
    return activity
}

fun MainActivity.tapStation(title: String) {
    val list = findViewById<RecyclerView>(R.id.station_rv)
    (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.name).text.startsWith(title) }
        .findViewById<View>(R.id.station_layout).performClick()
}

/**
 * Runs the main looper with its clock, which the player follows, moving on at about the pace of
 * real time (the pace the streams arrive at) until done() holds.
 */
fun playUntil(seconds: Int = 20, done: () -> Boolean) =
    Host.idleUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); done() }

/** Every state the session reports, as a controller of it sees them. */
class SessionStates(token: MediaSessionCompat.Token) : MediaControllerCompat.Callback() {
    val controller = MediaControllerCompat(RuntimeEnvironment.getApplication(), token).also { it.registerCallback(this) }
    val seen: MutableList<Int> = CopyOnWriteArrayList()

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        seen += state!!.state
    }
}
