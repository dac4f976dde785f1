package com.gartebex.radiomg.sonos

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.R
import com.gartebex.radiomg.host.ShadowNsdManager
import com.gartebex.radiomg.host.SonosSpeakerStandIn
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
        val view = openDialog("http://127.0.0.1:8000/groovesalad-128-mp3", "Groove Salad")
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        val tile = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Kitchen", tile.findViewById<TextView>(R.id.roomName).text.toString())

        tile.performClick()
        idleUntil { speaker.transportState == "PLAYING" }

        assertEquals(listOf("SetAVTransportURI", "Play"), speaker.calls.map { it.action })
        assertEquals("x-rincon-mp3radio://127.0.0.1:8000/groovesalad-128-mp3", speaker.transport?.uri)
        assertEquals("Groove Salad", speaker.transport?.title)
        idleUntil { view.findViewById<ViewAnimator>(R.id.switcher).displayedChild == 2 }
        assertEquals(view.context.getString(R.string.Done_period), view.findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun showsNotFoundWhenTheSearchEndsWithNone() {
        val view = openDialog("http://127.0.0.1:8000/dronezone-128-mp3", "Drone Zone")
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

    /** Opens the dialog as MainActivity's outbox does, and returns its view. */
    private fun openDialog(streamUrl: String, title: String): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SendToSonosDialogFragment(Uri.parse(streamUrl), title, "http://127.0.0.1/art.png")
        fragment.show(activity.supportFragmentManager, "send_to_sonos_fragment")
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    // Runs the main looper, without moving its clock, until the condition holds; the speaker
    // answers on its own threads.
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
