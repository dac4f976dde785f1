package com.gartebex.radiomg.sonos

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The station to send is kept in the arguments, so that the fragment manager can rebuild the
 * dialog.
 */
class SendToSonosDialogFragment() : BottomSheetDialogFragment() {
    constructor(streamUrl: Uri, stationTitle: String, albumArtUriString: String) : this() {
        arguments = bundleOf(
            "streamUrl" to streamUrl,
            "stationTitle" to stationTitle,
            "albumArtUriString" to albumArtUriString,
        )
    }

    private val streamUrl
        get() = BundleCompat.getParcelable(requireArguments(), "streamUrl", Uri::class.java)!!
    private val stationTitle get() = requireArguments().getString("stationTitle")!!
    private val albumArtUriString get() = requireArguments().getString("albumArtUriString")!!

    // The hash map contains devices that have been found.
    private val foundDevices = linkedMapOf<String, SonosDevice>()
    private var deviceFinderJob: Job? = null

    // UI elements
    private lateinit var status: TextView
    private lateinit var switcher: ViewAnimator
    private lateinit var recycler: RecyclerView
    private lateinit var stillSearching: View
    private val sonosDeviceAdapter: SonosDeviceRecyclerAdapter by lazy {
        SonosDeviceRecyclerAdapter().apply {
            deviceClickListener = { device ->
                lifecycleScope.launch {
                    sendUrlToSonosDevice(device = device)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_send_to_sonos, container, false).apply {
            findViewById<TextView>(R.id.title_text).setText(stationTitle)
            status = findViewById<TextView>(R.id.status).apply {
                setText(R.string.Searching_for_Sonos_ellipsis)
            }
            switcher = findViewById(R.id.switcher)
            recycler = findViewById<RecyclerView>(R.id.recycler).apply {
                adapter = sonosDeviceAdapter
                layoutManager = GridLayoutManager(context, 3)
            }
            stillSearching = findViewById<View>(R.id.still_searching).apply {
                // INVISIBLE keeps its space until the first device appears; it becomes GONE once
                // the search ends.
                visibility = View.INVISIBLE
            }

            deviceFinderJob = lifecycleScope.launch {
                runDeviceFinder(context = context)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        deviceFinderJob?.cancel()
    }

    /**
     * The finder is cancelled first so a late discovery cannot switch back to the device grid
     * while sending. The click launches this in lifecycleScope, not in deviceFinderJob, so that
     * cancel does not stop the send.
     */
    suspend fun sendUrlToSonosDevice(device: SonosDevice) {
        // No need to look for more devices anymore.
        deviceFinderJob?.cancel()

        // Give the user some feedback to say that we're sending the stream url to the sonos
        // device.
        switcher.displayedChild = DISPLAYED_CHILD_SEARCHING

        status.setText(R.string.Sending_ellipsis)

        // Change the scheme to "x-rincon-mp3radio" so that the Sonos device
        // knows how to stream it.
        val sonosStreamUrl = streamUrl
            .buildUpon()
            .scheme("x-rincon-mp3radio")
            .toString()

        // Send the stream url to the sonos so it streams directly from the source.
        device.setAVTransportURI(sonosStreamUrl, stationTitle, albumArtUriString)
        device.play()

        // Give the user more feedback.
        switcher.displayedChild = DISPLAYED_CHILD_SENT_TO_SONOS

        status.setText(R.string.Done_period)

        // Keep this screen up a little longer for user feedback purposes, then close it.
        delay(1000L)
        // If the fragment is destroyed during the delay, the scope is cancelled and dismiss() is
        // never reached.
        dismiss()
    }

    /**
     * Starts from onCreateView, so a recreated view restarts discovery, and clearing first drops
     * devices from an earlier run. Devices are keyed by room name, so a later device with the same
     * room replaces the earlier one, and the grid shows one tile per room, sorted by name.
     */
    suspend fun runDeviceFinder(context: Context) {
        // Clear out the found devices so we can start fresh.
        foundDevices.clear()
        sonosDeviceAdapter.submitList(listOf())

        // buffer() lets the search keep emitting while each SonosDevice is built downstream.
        UPnPDeviceFinder(context)
            .search(serviceType = SonosDevice.UPNP_SERVICE_TYPE)
            .buffer()
            // mapNotNull() creates a new SonosDevice from the discovery information,
            // and automatically filters out the null results.
            .mapNotNull { serviceInfo ->
                SonosDevice.newInstance(serviceInfo.host.hostAddress)
            }
            .onCompletion {
                // onCompletion also runs when the job is cancelled in onStop or by a click, so the
                // indicator is always hidden; the error screen appears only if nothing was
                // collected.
                stillSearching.visibility = View.GONE

                // If the search completes and no devices were ever found, then we show a failure screen.
                if (foundDevices.isEmpty()) {
                    // The search finished without finding any sonos devices.
                    status.setText(R.string.Sonos_not_found)
                    switcher.displayedChild = DISPLAYED_CHILD_ERROR
                }
            }
            .collect { device ->
                /*
                 * The simultaneous housekeeping work of displaying the found devices, as well as
                 * remembering which devices have been found is done here.
                 */

                // Let the user know that we're working on things, and show that the search
                // is still going on.
                status.setText(R.string.Choose_a_room_ellipsis)
                switcher.displayedChild = DISPLAYED_CHILD_FOUND_SOME_DEVICES
                stillSearching.visibility = View.VISIBLE

                // Add the device to the hash map.
                foundDevices[device.roomName] = device

                // Submit the list to the list adapter.
                sonosDeviceAdapter.submitList(foundDevices.values.sortedBy { it.roomName })
            }
    }

    companion object {
        /**
         * These indices must match the order of the switcher's children in dialog_send_to_sonos.
         */
        private const val DISPLAYED_CHILD_SEARCHING = 0
        private const val DISPLAYED_CHILD_FOUND_SOME_DEVICES = 1
        private const val DISPLAYED_CHILD_SENT_TO_SONOS = 2
        private const val DISPLAYED_CHILD_ERROR = 3
    }
}
