/*
 * Data-binding adapters that turn layout attributes into view state: visibility, toolbar and image
 * artwork loaded through Coil, and animated or gauge drawables. Artwork falls back to the
 * album-art placeholder when the URL is null or empty, and load exceptions are logged instead of
 * thrown.
 */
package com.gartebex.radiomg.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.GetRequestBuilder
import coil.request.LoadRequestBuilder
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.util.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@BindingAdapter("invisibleUnless")
fun View.setInvisibleUnless(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("goneUnless")
fun View.setGoneUnless(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

@BindingAdapter("navIconDrawable")
fun Toolbar.navIconDrawable(url: String?) {
    // Launched on the app scope with the main dispatcher, because loader.get suspends and the
    // toolbar icon is set on the UI thread.
    fun setPlaceholder() = App.instance.launch(Dispatchers.Main) {
        val loader = Coil.loader()
        navigationIcon = loader.get(
            GetRequestBuilder(loader.defaults)
                .data(R.drawable.placeholder_album_art)
                .apply { size(40.dpToPx) }
                .build()
        )
    }

    // A null or empty URL shows the placeholder; if fetching a real URL throws, the current icon
    // stays and the error is only logged.
    if (url.isNullOrEmpty()) {
        setPlaceholder()
    } else {
        App.instance.launch(Dispatchers.Main) {
            try {
                Timber.d("navIconDrawable: get: $url")
                val loader = Coil.loader()
                navigationIcon = loader.get(
                    GetRequestBuilder(loader.defaults)
                        .data(url)
                        .apply {
                            // The key prefixes the URL with the 40dp size, so this cache entry is
                            // tied to the scaled copy.
                            key("40dp-$url")
                            size(40.dpToPx)
                        }
                        .build()
                )
            } catch (e: Exception) {
                Timber.e(e, "Error during navIconDrawable")
            }
        }
    }
}

@BindingAdapter("srcUrl")
fun ImageView.srcUrl(url: String?) {
    if (url.isNullOrEmpty()) {
        setImageResource(R.drawable.placeholder_album_art)
    } else {
        try {
            Timber.d("srcUrl: get: $url")
            val loader = Coil.loader()
            loader.load(LoadRequestBuilder(context, loader.defaults)
                .data(url)
                .apply {
                    // Coil puts the result into this view itself; the placeholder shows while
                    // loading and again on error.
                    target(this@srcUrl)
                    placeholder(R.drawable.placeholder_album_art)
                    error(R.drawable.placeholder_album_art)
                }
                .build()
            )
        } catch (e: Exception) {
            Timber.e(e, "Error during srcUrl")
        }
    }
}

@BindingAdapter("autoStart")
fun ImageView.autoStart(autoStart: Boolean) {
    // Does nothing unless the current drawable is animated and the flag is true.
    if (drawable is AnimatedVectorDrawable && autoStart) {
        (drawable as AnimatedVectorDrawable).start()
    }
}

@BindingAdapter("animatedPlayPause")
fun ImageView.animatedSrc(isBufferingOrPlaying: Boolean) {
    // True picks play-to-stop and false picks stop-to-play; a new drawable is loaded and started
    // on every binding.
    val anim = (context.getDrawable(
        if (isBufferingOrPlaying) {
            R.drawable.anim_play_to_stop
        } else {
            R.drawable.anim_stop_to_play
        }
    ) as AnimatedVectorDrawable)
    this.setImageDrawable(anim)
    anim.start()
}

@BindingAdapter("streamQualitySrc")
fun ImageView.streamQualitySrc(quality: Int) {
    // Qualities 1 to 4 pick their own gauge; any other value, such as 0 or 5, shows gauge 3.
    val resId = when (quality) {
        1 -> R.drawable.ic_gauge_1
        2 -> R.drawable.ic_gauge_2
        3 -> R.drawable.ic_gauge_3
        4 -> R.drawable.ic_gauge_4
        else -> R.drawable.ic_gauge_3
    }
    this.setImageResource(resId)
}
