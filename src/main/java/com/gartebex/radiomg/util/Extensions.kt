/*
 * Small helpers for the UI and playback code. They cover dp-to-pixel conversion from the App's
 * display density and HSV-based colour tweaks that clamp their channel to 0..1. There is also a
 * de-duplicating LiveData wrapper, switch tinting built from those colour helpers, and readable
 * names for playback states.
 */
package com.gartebex.radiomg.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.media.session.PlaybackState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartebex.radiomg.App

/**
 * The Int form truncates: at density 2.75, 3 dp gives 8.25 and returns 8. The Float form keeps the
 * fraction.
 */
val Int.dpToPx get() = (this * App.instance.resources.displayMetrics.density).toInt()
val Float.dpToPx get() = (this * App.instance.resources.displayMetrics.density)

inline fun <reified T: ViewModel> getViewModel(activity: FragmentActivity): T {
    // The provider is scoped to the activity, so every caller passing the same activity gets the
    // same instance.
    return ViewModelProvider(activity)[T::class.java]
}

/** Brightness multiplier, so 0.5 is darker, but still the same hue, etc etc */
fun Int.darkenColor(factor: Float = 0.8f): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    // Clamping stops a factor above 1 from pushing the value past 1.
    hsv[2] = (hsv[2] * factor).clamp()
    return Color.HSVToColor(hsv)
}

/**
 * Bounds are inclusive, so a value exactly at min or max comes back unchanged.
 */
fun Float.clamp(min: Float = 0f, max: Float = 1f) = when {
    this < min -> min
    this > max -> max
    else -> this
}

/** Brightness replacement, so 0.5 is all colors at brightness 0.5 */
fun Int.setBrightness(value: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[2] = value.clamp()
    return Color.HSVToColor(hsv)
}

/** Brightness multiplication, so 0.5 is all colors with brightness divided by 2 */
fun Int.setRelativeBrightness(fraction: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[2] = (hsv[2] * fraction).clamp()
    return Color.HSVToColor(hsv)
}

/** Saturation multiplication, so 0.5 is all colors with saturation divided by 2 */
fun Int.setRelativeSaturation(fraction: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[1] = (hsv[1] * fraction).clamp()
    return Color.HSVToColor(hsv)
}

fun Int.setAlpha(alpha: Float): Int {
    // An alpha of 0.4 becomes 102 after truncation; the RGB channels are kept.
    return Color.argb((alpha.clamp() * 255f).toInt(), Color.red(this), Color.green(this), Color.blue(this))
}

fun Int.clampBrightness(min: Float = 0f, max: Float = 1f): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    // Only the value channel is limited; hue and saturation pass through.
    hsv[2] = hsv[2].clamp(min, max)
    return Color.HSVToColor(hsv)
}

/** Create a new LiveData that will only emit values for distinct (non equal) ones */
fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    val mediatorLiveData = MediatorLiveData<X>()
    // Starts as null, so a null first value from the source is never forwarded; values are
    // compared with equals.
    var prevValue: X? = null
    mediatorLiveData.addSource(this) { nextValue ->
        if (nextValue != prevValue) {
            prevValue = nextValue
            mediatorLiveData.value = nextValue
        }
    }
    return mediatorLiveData
}

/**
 * Inflated with attachToRoot false, so the view gets this group's layout params but is not added
 * to it; the cast to R is unchecked.
 */
fun <R: View> ViewGroup.inflate(ctxt: Context = context, @LayoutRes res: Int)
        = LayoutInflater.from(ctxt).inflate(res, this, false) as R

fun SwitchCompat.tintWith(@ColorInt color: Int, isDarkTheme: Boolean) {
    val disabled = if (isDarkTheme) Color.WHITE.setAlpha(0.4f) else Color.BLACK.setAlpha(0.4f)
    val enabledThumb = color.setRelativeBrightness(0.9f).let {
        if (isDarkTheme) it.setRelativeSaturation(0.4f) else it.setRelativeSaturation(0.4f)
    }
    val selectedThumb = if (isDarkTheme) color.setRelativeBrightness(1.1f) else color
    // ColorStateList takes the first matching entry. The order is disabled, then unchecked, then
    // the catch-all, which only remains for enabled and checked.
    thumbTintList = ColorStateList(
            arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(0)
            ),
            intArrayOf(
                    disabled,
                    enabledThumb,
                    selectedThumb
            )
    )
    trackTintList = ColorStateList(
            arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(0)
            ),
            intArrayOf(
                    Color.BLACK.setAlpha(0.4f),
                    color.setBrightness(0.8f).setRelativeSaturation(0.1f),
                    color.setBrightness(0.8f).setRelativeSaturation(0.3f)
            )
    )
}

fun Context.isDarkTheme() = resources.configuration.uiMode and
        /**
         * Only the night bits of uiMode are compared, so other UI mode flags don't matter.
         */
        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun Int.toPlaybackStateString() = when (this) {
            PlaybackState.STATE_NONE -> "STATE_NONE"
            PlaybackState.STATE_STOPPED -> "STATE_STOPPED"
            PlaybackState.STATE_PAUSED -> "STATE_PAUSED"
            PlaybackState.STATE_PLAYING -> "STATE_PLAYING"
            PlaybackState.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
            PlaybackState.STATE_REWINDING -> "STATE_REWINDING"
            PlaybackState.STATE_BUFFERING -> "STATE_BUFFERING"
            PlaybackState.STATE_ERROR -> "STATE_ERROR"
            PlaybackState.STATE_CONNECTING -> "STATE_CONNECTING"
            PlaybackState.STATE_SKIPPING_TO_PREVIOUS -> "STATE_SKIPPING_TO_PREVIOUS"
            PlaybackState.STATE_SKIPPING_TO_NEXT -> "STATE_SKIPPING_TO_NEXT"
            PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM -> "STATE_SKIPPING_TO_QUEUE_ITEM"
            else -> "¯\\_(ツ)_/¯"
        }

/**
 * Any value other than a returns a: 2.toggle(1, 2) and 5.toggle(1, 2) both give 1.
 */
fun Int.toggle(a: Int, b: Int) = if (this == a) b else a
