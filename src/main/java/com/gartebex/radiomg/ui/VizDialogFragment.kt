/*
 * Shows a bottom sheet that turns the visualization on or off and lets the user pick a style from
 * image previews. The switch is tinted with the current station's primary color and bound to
 * vm.isVisualizationEnabled. One row is inflated for each allowed VizInfo, and its preview is
 * loaded through a shared Coil ImageLoader that can decode GIFs. Tapping a row stores that entry's
 * prefId in vm.visualization and dismisses the sheet.
 */
package com.gartebex.radiomg.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.request.LoadRequestBuilder
import com.gartebex.radiomg.R
import com.gartebex.radiomg.util.isDarkTheme
import com.gartebex.radiomg.util.tintWith
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VizDialogFragment : BottomSheetDialogFragment() {

  companion object {
    fun newInstance() = VizDialogFragment()

    /**
     * prefId is the value written to vm.visualization; entries with isPremium set are hidden from
     * users who are not premium.
     */
    private val Visualizations = listOf(
      VizInfo(R.drawable.frequency_curve, 0, false),
      VizInfo(R.drawable.signal_line, 1, false),
      VizInfo(R.drawable.frequency_stacks, 2, true),
      VizInfo(R.drawable.frequency_bars, 3, true),
    )

    data class VizInfo(
      val drawableRes: Int,
      val prefId: Int,
      val isPremium: Boolean,
    )
  }

  private val vm: StationsViewModel by lazy {
    ViewModelProvider(requireActivity()).get(StationsViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(R.layout.dialog_visualizations, container, false)
    // Opening the sheet when no station is current throws.
    val station = vm.currentStation.value ?: throw IllegalStateException()
    val colorPrimary = station.colorPrimary

    val switch: SwitchCompat = root.findViewById(R.id.viz_enabled_switch)
    switch.tintWith(colorPrimary, root.context.isDarkTheme())
    switch.isChecked = vm.isVisualizationEnabled.value
    // The listener is attached after isChecked is set, so the initial state is not written back to
    // the view model.
    switch.setOnCheckedChangeListener { _, checked ->
      vm.isVisualizationEnabled.value = checked
    }

    val vizLayout: ViewGroup = root.findViewById(R.id.viz_items_layout)

    // Premium visualizations are only offered to premium users
    val vizItems = Visualizations.filter {
      // A null premium status counts as not premium, so only the two entries with prefId 0 and 1
      // are shown in that case.
      vm.isPremiumUser.value == true || !it.isPremium
    }

    for (item in vizItems) {
      // The row is inflated with attachToRoot false, so inflate returns the row itself rather than
      // the parent; the row is then added by hand and gets its own click listener.
      inflater.inflate(R.layout.dialog_viz_item, vizLayout, false).let {
        vizLayout.addView(it)
        it.setOnClickListener {
          vm.visualization.value = item.prefId
          dismiss()
        }
        it.findViewById<ImageView>(R.id.visualization_image)
          .let { imageView ->
            val request = LoadRequestBuilder(imageView.context, imageLoader.defaults)
              .data(item.drawableRes)
            request.target(imageView)
            // The load is asynchronous; the image appears in the row's ImageView when it finishes.
            imageLoader.load(request.build())
          }
      }
    }

    return root
  }

  /**
   * The loader is created on first use, when the first row is bound, and is reused by every row.
   * GifDecoder is registered so that GIF previews can be decoded.
   */
  private val imageLoader by lazy {
    ImageLoader(requireContext()) {
      componentRegistry {
        add(GifDecoder())
      }
    }
  }

}
