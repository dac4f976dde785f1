/*
 * Shows a bottom sheet about the track now playing: its artist and track as the title, a share
 * preview, and buttons to copy, search in other apps, share, or send love or WTF feedback.
 * newInstance stores the station, artist, track, flags and callbacks in fields, and onCreateView
 * reads them to fill the layout and wire the buttons. Each button passes its work to the matching
 * callback and then closes the sheet. The two feedback buttons first open a confirm dialog, and
 * only its positive button fires the feedback callback.
 */
package com.gartebex.radiomg.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.source.ISource
import com.gartebex.radiomg.util.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CurrentTrackDialogFragment : BottomSheetDialogFragment() {

    /**
     * Receives LOVE or WTF only after the user taps the positive button of the dialog built in
     * showDialog.
     */
    fun interface IFeedbackListener {
        fun invoke(feedbackType: ISource.FeedbackType)
    }

    fun interface IShareListener {
        operator fun invoke(view: View)
    }

    /**
     * Gets the tapped view and the same artist and track line that is shown as the sheet's title.
     */
    fun interface ICopyToClipboardListener {
        operator fun invoke(view: View, text: String)
    }

    fun interface IOpenInExternalListener {
        operator fun invoke(view: View)
    }

    fun interface IOpenInAppListener {
        operator fun invoke(intent: Intent)
    }

    private var canGiveFeedback: Boolean = false
    private var isPremiumUser: Boolean = false
    /**
     * These lateinit fields are set only by newInstance; a sheet made with the bare constructor
     * throws UninitializedPropertyAccessException when onCreateView reads them.
     */
    private lateinit var station: Station
    private lateinit var artist: String
    private lateinit var track: String
    /**
     * The callbacks are nullable, so a button whose callback is null still closes the sheet and
     * does nothing else.
     */
    internal var onFeedbackListener: IFeedbackListener? = null
    private var onShareListener: IShareListener? = null
    internal var copyToClipboardListener: ICopyToClipboardListener? = null
    private var openInExternalListener: IOpenInExternalListener? = null
    private var openInAppListener: IOpenInAppListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet that the system rebuilds, after a rotation say, has lost its station, track
        // and listeners with the old activity, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        // Inflate the Layout
        val view = inflater.inflate(R.layout.dialog_current_track, container, false)

        // Views
        val titleText = view.findViewById<TextView>(R.id.title_text)
        val copyToClipboardButton = view.findViewById<View>(R.id.copy_to_clipboard_button)
        val searchOtherAppsButton = view.findViewById<View>(R.id.search_other_apps_button)
        val loveButton = view.findViewById<View>(R.id.love_button)
        val wtfButton = view.findViewById<View>(R.id.wtf_button)
        val shareButton = view.findViewById<View>(R.id.share_button)
        val shareText = view.findViewById<TextView>(R.id.share_text)

        // Both placeholders are filled in the string resource. For example, a template "{artist} -
        // {track}" with artist "Alpha" and track "Beta" gives "Alpha - Beta", which is used for
        // both the title and the clipboard text.
        val artistAndTrack = getString(R.string.artist_track_template)
            .replace("{artist}", artist)
            .replace("{track}", track)
        titleText.text = artistAndTrack
        // The share preview comes from Utils and also uses the station, unlike the title.
        shareText.text = Utils.getShareTrackText(view.context, station, artist, track)

        copyToClipboardButton.setOnClickListener {
            copyToClipboardListener?.invoke(it, artistAndTrack)
            dismiss()
        }

        searchOtherAppsButton.setOnClickListener {
            openInExternalListener?.invoke(it)
            dismiss()
        }

        // showDialog runs before dismiss(), so requireContext() is called while the sheet is still
        // attached. The sheet closes at once, and the confirm dialog stays up by itself.
        loveButton.setOnClickListener {
            showDialog(
                artistAndTrack,
                R.string.Tell_DJ_Love,
                R.string.Love,
            ) { onFeedbackListener?.invoke(ISource.FeedbackType.LOVE) }
            dismiss()
        }

        wtfButton.setOnClickListener {
            showDialog(
                artistAndTrack,
                R.string.Tell_DJ_WTF,
                R.string.WTF,
            ) { onFeedbackListener?.invoke(ISource.FeedbackType.WTF) }
            dismiss()
        }

        shareButton.setOnClickListener {
            onShareListener?.invoke(it)
            dismiss()
        }

        // Set stuff visible/hidden
        searchOtherAppsButton.isVisible = true // All have this button
        // When canGiveFeedback is false, both feedback buttons are hidden, so no feedback path can
        // be reached from this sheet.
        loveButton.isVisible = canGiveFeedback // Only shown when feedback can be given
        wtfButton.isVisible = canGiveFeedback // Only shown when feedback can be given

        return view
    }

    private fun showDialog(
        message: String,
        @StringRes messageResId: Int,
        @StringRes positiveButtonResId: Int,
        listener: () -> Unit
    ) {
        // One listener serves both buttons and is told apart by which. Only BUTTON_POSITIVE runs
        // the callback; Cancel, on the neutral button, only lets the dialog close.
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> listener.invoke()
                DialogInterface.BUTTON_NEUTRAL -> Unit
            }

        }

        // The artist and track line is the dialog's title, and the resource text is the question
        // shown under it.
        AlertDialog.Builder(requireContext())
            .setTitle(message)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonResId, dialogClickListener)
            .setNeutralButton(android.R.string.cancel, dialogClickListener)
            .create()
            .show()
    }

    companion object {
        fun newInstance(
            station: Station,
            artist: String,
            track: String,
            isPremiumUser: Boolean,
            canGiveFeedback: Boolean,
            copyToClipboardListener: ICopyToClipboardListener,
            openInExternalListener: IOpenInExternalListener,
            openInAppListener: IOpenInAppListener,
            onFeedbackListener: IFeedbackListener,
            onShareListener: IShareListener,
        ): CurrentTrackDialogFragment {
            // Values go into fields on this instance, not into an arguments Bundle, so they exist
            // only as long as this object does.
            return CurrentTrackDialogFragment().apply {
                this.station = station
                this.artist = artist
                this.track = track
                this.isPremiumUser = isPremiumUser
                this.canGiveFeedback = canGiveFeedback
                this.copyToClipboardListener = copyToClipboardListener
                this.openInExternalListener = openInExternalListener
                this.openInAppListener = openInAppListener
                this.onFeedbackListener = onFeedbackListener
                this.onShareListener = onShareListener
            }
        }
    }
}
