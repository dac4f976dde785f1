/*
 * Shows a gauge icon at the start of the text for a stream quality level and keeps that icon
 * tinted with the text colors. Setting streamQuality swaps the icon. Each text-color change or
 * selection change re-applies the tint through reTint. Window focus starts or stops the icon when
 * it is an AnimationDrawable.
 */
package com.gartebex.radiomg.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.gartebex.radiomg.R

class StreamQualityTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0):
    AppCompatTextView(context, attrs, defStyleAttr) {

  var streamQuality: Int = 0
    set(value) {
      field = value

      // For example, 0 gives the animated gauge, 1 to 3 give their own icons, and any other value,
      // including negatives, gives the level-4 icon.
      val drawableStart = when (value) {
        0 -> R.drawable.ic_gauge_animated
        1 -> R.drawable.ic_gauge_1_black
        2 -> R.drawable.ic_gauge_2_black
        3 -> R.drawable.ic_gauge_3_black
        else -> R.drawable.ic_gauge_4_black
      }
      setDrawableStart(drawableStart)
      reTint()
    }

  /**
   * The icon is tinted with the whole textColors list, so the tint is re-applied when the selected
   * state changes.
   */
  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    reTint()
  }

  // Necessary to start/stop the drawable animation
  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    if (hasWindowFocus) {
      compoundDrawablesRelative.filterNotNull()
          .forEach { (it as? AnimationDrawable)?.start() }
    } else {
      compoundDrawablesRelative.filterNotNull()
          .forEach { (it as? AnimationDrawable)?.stop() }
    }
  }

  override fun setTextColor(colors: ColorStateList) {
    super.setTextColor(colors)
    reTint()
  }

  override fun setTextColor(color:Int) {
    super.setTextColor(color)
    reTint()
  }

  /**
   * Only the start slot is filled, so any top, end or bottom drawable is cleared.
   */
  private fun setDrawableStart(drawableRes: Int) {
    // start, top, end, bottom
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        AppCompatResources.getDrawable(context, drawableRes),
        null,
        null,
        null
    )
    reTint()
  }

  private fun reTint() {
    // Index 0 is the start slot; it is null when no icon is set, and then the safe call skips
    // tinting.
    compoundDrawablesRelative[0]?.setTintList(textColors)
  }

}
