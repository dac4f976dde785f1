/*
 * Shows a bottom sheet for a station with its title, a share preview and the stream URL, and
 * offers three buttons: share, play in another app, and send. newInstance stores the station, the
 * stream and one button listener in fields. onCreateView fills the layout from those fields, and
 * each button passes its tapped view to the listener's matching method and then closes the sheet.
 */
package com.gartebex.radiomg.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.Stream
import com.gartebex.radiomg.util.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OutboxDialogFragment : BottomSheetDialogFragment() {

    private var isPremiumUser: Boolean = false
    private lateinit var station: Station
    private lateinit var stream: Stream
    /**
     * The listener is not nullable, so every button click calls it directly. newInstance must set
     * it before any view is built, or the lateinit access throws.
     */
    private lateinit var buttonListener: IOutboxDialogFragmentButtonListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet that the system rebuilds, after a rotation say, has lost its station, stream
        // and listener with the old activity, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.dialog_outbox_choice, container, false)

        val titleText = view.findViewById<TextView>(R.id.title_text)
        val shareButton = view.findViewById<View>(R.id.share_button)
        val shareText = view.findViewById<TextView>(R.id.share_text)
        val playInOtherAppButton = view.findViewById<View>(R.id.play_in_other_app_button)
        val playInOtherAppText = view.findViewById<TextView>(R.id.play_in_other_app_text)
        val sendToSonosButton = view.findViewById<View>(R.id.send_to_sonos_button)

        // The title shows only the station; the share text built by Utils also takes the view's
        // context.
        titleText.text = station.title
        shareText.text = Utils.getShareStationText(view.context, station)
        // The play button's caption is the raw stream URL from the stream passed in.
        playInOtherAppText.text = stream.url

        shareButton.setOnClickListener {
            buttonListener.onShareClick(it)
            dismiss()
        }

        playInOtherAppButton.setOnClickListener {
            buttonListener.onOpenInExternalClick(it)
            dismiss()
        }

        // The send button takes no visibility flag, so it is shown as the layout defines it.
        sendToSonosButton.setOnClickListener {
            buttonListener.onSendToSonosClick(it)
            dismiss()
        }

        // Set stuff visible/hidden
        playInOtherAppButton.isVisible = true // All have this button
        playInOtherAppText.isVisible = true // All have this text

        return view
    }

    companion object {
        fun newInstance(
            station: Station,
            stream: Stream,
            isPremiumUser: Boolean,
            listener: IOutboxDialogFragmentButtonListener
        ): OutboxDialogFragment {
            // Like the track sheet, the values live only in this instance's fields, which is why a
            // rebuilt sheet closes itself in onCreateView.
            return OutboxDialogFragment().apply {
                this.station = station
                this.stream = stream
                this.isPremiumUser = isPremiumUser
                this.buttonListener = listener
            }
        }
    }
}
