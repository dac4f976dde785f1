package com.gartebex.radiomg.sonos

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.host.ShadowNsdManager
import com.gartebex.radiomg.host.SonosSpeakerStandIn
import com.gartebex.radiomg.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNsdManager::class])
class SendToSonosTest {
    private val speaker = SonosSpeakerStandIn(roomName = "Kitchen")

    @Before
    fun setUp() {
        Host.prepare()
        System.setProperty("radiomg.sonos.port", speaker.port.toString())
    }

    @After
    fun tearDown() {
        speaker.close()
        ShadowNsdManager.reset()
        System.clearProperty("radiomg.sonos.port")
    }

    @Test
    fun sendsTheStationToTheRoomTapped() {
        ShadowNsdManager.addService("Sonos-000E58000001", "_sonos._tcp.", speaker.port)
        val (view, outbox) = openFromOutbox()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        Host.idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        val tile = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Kitchen", tile.findViewById<TextView>(R.id.roomName).text.toString())

        tile.performClick()
        Host.idleUntil { speaker.transportState == "PLAYING" }

        assertEquals(listOf("SetAVTransportURI", "Play"), speaker.calls.map { it.action })
        val streamUrl = outbox.findViewById<TextView>(R.id.play_in_other_app_text).text.toString()
        assertEquals("x-rincon-mp3radio:" + streamUrl.substringAfter(':'), speaker.transport?.uri)
        assertEquals(outbox.findViewById<TextView>(R.id.title_text).text.toString(), speaker.transport?.title)
        Host.idleUntil { view.findViewById<ViewAnimator>(R.id.switcher).displayedChild == 2 }
        assertEquals(view.context.getString(R.string.Done_period), view.findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun showsNotFoundWhenTheSearchEndsWithNone() {
        val (view, _) = openFromOutbox()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        assertEquals(3, view.findViewById<ViewAnimator>(R.id.switcher).displayedChild)
        assertEquals(view.context.getString(R.string.Sonos_not_found), view.findViewById<TextView>(R.id.status).text.toString())
    }

    // The SOAPAction header names the service and action in quotes, the arguments follow one
    // another with nothing between them, and the DIDL metadata travels encoded as text.
    @Test
    fun setAVTransportURIRequestIsWellFormed() = runBlocking {
        val device = SonosDevice.newInstance("127.0.0.1")!!
        device.setAVTransportURI("x-rincon-mp3radio://127.0.0.1:8000/a", "Rock & <Roll>", "http://127.0.0.1/a.png?w=1&h=2")

        val call = speaker.calls.single()
        assertEquals("\"urn:schemas-upnp-org:service:AVTransport:1#SetAVTransportURI\"", call.soapAction)
        assertEquals(listOf("InstanceID", "CurrentURI", "CurrentURIMetaData"), call.arguments.keys.toList())
        assertEquals("Rock & <Roll>", speaker.transport?.title)
        assertEquals("http://127.0.0.1/a.png?w=1&h=2", speaker.transport?.albumArtUri)
    }

    /**
     * Plays the first station of the list once synced with the server, then taps the outbox and its Send to Sonos
     * button. Returns the Send to Sonos dialog's view and the outbox's.
     */
    private fun openFromOutbox(): Pair<View, View> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.station_rv)
        // The sync is done when the list holds the stations the server serves and no others.
        val served = Host.stations.channels.map { it.title }
        Host.idleUntil(60) {
            list.adapter!!.itemCount == served.size && (0 until list.childCount).all { i ->
                val name = list.getChildAt(i).findViewById<TextView>(R.id.name).text.toString()
                served.any { name.startsWith(it) }
            }
        }
        list.getChildAt(0).findViewById<View>(R.id.station_layout).performClick()
        // The outbox opens once the station's stream is known.
        Host.idleUntil { activity.vm.currentStream.value != null }

        val buttons = activity.findViewById<ViewGroup>(R.id.bottom_button_bar)
        (0 until buttons.childCount).map { buttons.getChildAt(it) }
            .single { it.contentDescription == activity.getString(R.string.outbox) }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val outbox = activity.supportFragmentManager.findFragmentByTag("outbox_choice_dialog_fragment") as DialogFragment
        val outboxView = outbox.requireView()
        outboxView.findViewById<View>(R.id.send_to_sonos_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sendToSonos = activity.supportFragmentManager.findFragmentByTag("send_to_sonos_fragment") as DialogFragment
        return sendToSonos.requireView() to outboxView
    }
}
