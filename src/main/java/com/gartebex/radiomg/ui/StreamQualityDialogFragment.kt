/*
 * Shows a bottom sheet that lists the current station's streams under an "Auto" entry and saves
 * the one the user taps. onCreateView reads the current station from the activity-scoped
 * StationsViewModel and builds the list. It passes that list, the station's selected stream id and
 * its primary color to StreamQualityDialogAdapter. A tap copies the station with the new
 * selectedStreamId, writes it to the stations table on the IO dispatcher, and then dismisses the
 * sheet.
 */
package com.gartebex.radiomg.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Stream
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StreamQualityDialogFragment : BottomSheetDialogFragment() {

  companion object {
    fun newInstance() = StreamQualityDialogFragment()
  }

  /**
   * The view model is resolved from the activity, so this sheet shares state with the screen that
   * opened it; it can only be first used once the fragment is attached.
   */
  private val vm: StationsViewModel by lazy {
    ViewModelProvider(requireActivity()).get(StationsViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(R.layout.dialog_stream_quality, container, false)
    // Opening the sheet when no station is current throws.
    val station = vm.currentStation.value ?: throw IllegalStateException()
    val selectedStreamId = station.selectedStreamId
    val colorPrimary = station.colorPrimary

    val streams = generateListOfStreams()

    // Whip up a recycler view with the list of streams
    root.findViewById<RecyclerView>(R.id.recycler).apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = StreamQualityDialogAdapter(requireContext(), streams, selectedStreamId, colorPrimary).apply {
        setClickListener(object : StreamQualityDialogAdapter.ItemClickListener {
          override fun onItemClick(view: View, position: Int) {
            updateSelectedStream(this@apply.getItem(position))
            dismiss()
          }
        })
      }
    }

    return root
  }

  private fun generateListOfStreams(): List<Stream> = buildList {
    // A placeholder labelled Auto is added first, so adapter position 0 is this entry and real
    // streams start at position 1.
    add(Stream("", vm.currentStationId.value, 0, "", "Auto", "", 0))
    // If streams have not loaded yet, the list holds only Auto.
    vm.allStreamsForCurrentStation.value?.let { addAll(it) }
  }

  fun updateSelectedStream(newStream: Stream) {
    // With no current station nothing is written; the update is launched on App.instance, so it is
    // not tied to this fragment's lifecycle.
    vm.currentStation.value
      ?.copy(selectedStreamId = newStream.streamId)
      ?.let { station ->
        App.instance.launch(Dispatchers.IO) {
          App.db.stations().update(station)
        }
      }
  }

}
