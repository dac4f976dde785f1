/*
 * Tests Send to Sonos against a local speaker that records each SOAP call and its transport state.
 * ShadowNsdManager announces a Sonos service at the speaker's port, and the same port is set as a
 * system property. tearDown closes the speaker and resets both, so later tests start without the
 * service or the port. The flow opens the player sheet, taps the outbox, then Send to Sonos, waits
 * for the room tile and taps it. It then checks SetAVTransportURI and Play. Other tests cover a
 * rotation, a search that finds nothing, and the exact shape of one request.
 */
package com.gartebex.radiomg.sonos

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.Host
import com.gartebex.radiomg.host.ShadowNsdManager
import com.gartebex.radiomg.host.SonosSpeakerStandIn
import com.gartebex.radiomg.ui.MainActivity
import com.gartebex.radiomg.ui.PlayerSheet
import com.gartebex.radiomg.ui.clickSheetButton
import com.gartebex.radiomg.ui.click
import com.gartebex.radiomg.ui.dialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNsdManager::class])
class SendToSonosTest {
    /**
     * Answers as the room "Kitchen" on its own port.
     */
    private val speaker = SonosSpeakerStandIn(roomName = "Kitchen")

    @Before
    fun setUp() {
        // Set before each test and cleared after it, so the port applies only here.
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
        // Announces the speaker under a Sonos service name and type at its port.
        ShadowNsdManager.addService("Sonos-000E58000001", "_sonos._tcp.", speaker.port)
        val activity = PlayerSheet.open()
        val view = sendToSonos(activity)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        // Waits until the discovered room's first tile is bound.
        Host.idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        val tile = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Kitchen", tile.findViewById<TextView>(R.id.roomName).text.toString())

        tile.performClick()
        Host.idleUntil { speaker.transportState == "PLAYING" }

        // Exactly these two calls, in this order.
        assertEquals(listOf("SetAVTransportURI", "Play"), speaker.calls.map { it.action })
        val streamUrl = activity.vm.currentStream.value!!.url
        assertEquals("x-rincon-mp3radio:" + streamUrl.substringAfter(':'), speaker.transport?.uri)
        assertEquals("Groove Salad", speaker.transport?.title)
        // Child 2 is the done state, whose status reads Done.
        Host.idleUntil { view.findViewById<ViewAnimator>(R.id.switcher).displayedChild == 2 }
        assertEquals(view.context.getString(R.string.Done_period), view.findViewById<TextView>(R.id.status).text.toString())
    }

    // Rebuilt after a rotation, the dialog searches again and sends the same station.
    @Test
    fun aRotationKeepsTheStationToSend() {
        ShadowNsdManager.addService("Sonos-000E58000001", "_sonos._tcp.", speaker.port)
        sendToSonos(PlayerSheet.open())
        // After recreation, the dialog is found again by its tag, and the view comes from the
        // rebuilt fragment.
        val view = PlayerSheet.recreate().dialog("send_to_sonos_fragment")!!.requireView()
        // The rebuilt dialog still names the station from before the rotation.
        assertEquals("Groove Salad", view.findViewById<TextView>(R.id.title_text).text.toString())
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        Host.idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Host.idleUntil { speaker.transportState == "PLAYING" }
        assertEquals("Groove Salad", speaker.transport?.title)
    }

    @Test
    fun showsNotFoundWhenTheSearchEndsWithNone() {
        val view = sendToSonos(PlayerSheet.open())
        // One minute of looper time lets the search end with no speaker found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        // Child 3 is the not-found state.
        assertEquals(3, view.findViewById<ViewAnimator>(R.id.switcher).displayedChild)
        assertEquals(view.context.getString(R.string.Sonos_not_found), view.findViewById<TextView>(R.id.status).text.toString())
    }

    // The SOAPAction header names the service and action in quotes, the arguments follow one
    // another with nothing between them, and the DIDL metadata travels encoded as text.
    @Test
    fun setAVTransportURIRequestIsWellFormed() = runBlocking {
        // Talks to the device directly at loopback, without discovery.
        val device = SonosDevice.newInstance("127.0.0.1")!!
        // The URL, title and art contain &, < and >, which must reach the speaker unchanged.
        device.setAVTransportURI("x-rincon-mp3radio://127.0.0.1:8000/a?w=1&h=2", "Rock & <Roll>", "http://127.0.0.1/a.png?w=1&h=2")

        val call = speaker.calls.single()
        assertEquals("\"urn:schemas-upnp-org:service:AVTransport:1#SetAVTransportURI\"", call.soapAction)
        // The arguments come in this order and no others.
        assertEquals(listOf("InstanceID", "CurrentURI", "CurrentURIMetaData"), call.arguments.keys.toList())
        assertEquals("x-rincon-mp3radio://127.0.0.1:8000/a?w=1&h=2", speaker.transport?.uri)
        assertEquals("Rock & <Roll>", speaker.transport?.title)
        assertEquals("http://127.0.0.1/a.png?w=1&h=2", speaker.transport?.albumArtUri)
    }

    /** Taps the sheet's outbox and its Send to Sonos button; returns the Send to Sonos dialog's view. */
    private fun sendToSonos(activity: MainActivity): View {
        activity.clickSheetButton(R.string.outbox)
        activity.dialog("outbox_choice_dialog_fragment")!!.click(activity.getString(R.string.send_to_sonos))
        return activity.dialog("send_to_sonos_fragment")!!.requireView()
    }
}
