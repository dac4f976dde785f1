package com.gartebex.radiomg.util

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.palette.graphics.Palette

import coil.Coil
import coil.request.GetRequestBuilder
import coil.request.LoadRequestBuilder

import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.Stream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

import saschpe.android.parser.pls.PlaylistParser

import timber.log.Timber

object Utils {

    /**
     * A null or empty URI sets the placeholder at once with no Coil request; otherwise Coil shows
     * placeholderResId while loading and errorResId if the load fails.
     */
    fun loadAlbumBitmap(
        into: ImageView,
        albumArtUri: String?,
        placeholderResId: Int = R.drawable.placeholder_album_art,
        errorResId: Int = R.drawable.placeholder_album_art
    ) {
        if (albumArtUri.isNullOrEmpty()) {
            into.setImageResource(placeholderResId)
        } else {
            val loader = Coil.loader()
            val request = LoadRequestBuilder(into.context, loader.defaults)
                .data(albumArtUri)
                .target(into)
                .placeholder(placeholderResId)
                .error(errorResId)
                .build()
            loader.load(request)
        }
    }

    /**
     * Hardware bitmaps are disabled because their pixels cannot be read back. Only the URI branch
     * catches exceptions, so a failure while loading the placeholder reaches the caller.
     */
    suspend fun getAlbumAsBitmap(
        albumArtUri: String?,
        placeholderResId: Int = R.drawable.placeholder_album_art
    ): Bitmap? = withContext(Dispatchers.IO) {
        if (albumArtUri.isNullOrEmpty()) {
            val loader = Coil.loader()
            val request = GetRequestBuilder(loader.defaults)
                .data(placeholderResId)
                .size(128.dpToPx)
                .allowHardware(false)
                .build()
            (loader.get(request) as BitmapDrawable).bitmap
        } else {
            try {
                val loader = Coil.loader()
                val request = GetRequestBuilder(loader.defaults)
                    .data(albumArtUri)
                    .size(128.dpToPx)
                    .allowHardware(false)
                    .build()
                (loader.get(request) as BitmapDrawable).bitmap
            } catch (e: Exception) {
                Timber.e(e, "Exception during getAlbumAsBitmap")
                null
            }
        }
    }

    /**
     * Checks if the given url uses the "icy://" scheme
     */
    private fun isIcy(url: String): Boolean {
        return url.startsWith("icy://")
    }

    /**
     * Converts an "icy://" url into an "http://" url
     */
    private fun icyToHttp(url: String): String {
        return if (isIcy(url)) {
            url.replaceFirst("icy", "http")
        } else {
            url
        }
    }

    /**
     * Converts an "http://" url into an "icy://" url
     */
    private fun httpToIcy(url: String): String {
        return if (url.startsWith("http://")) {
            url.replaceFirst("http", "icy")
        } else {
            url
        }
    }

    /**
     * Sends a HEAD request and parses the Content-Type header. The result is null when the header
     * is missing, or when the call or toMediaType throws. Non-2xx responses are still parsed, and
     * use closes the response.
     */
    internal suspend fun fetchContentType(url: String): MediaType? {
        return withContext(Dispatchers.IO) {
            val request = okhttp3.Request.Builder()
                .url(url)
                .head()
                .build()
            try {
                App.http.newCall(request).execute().use { response ->
                    response.headers["Content-Type"]?.toMediaType()
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e, "Exception during fetchContentType")
                null
            }
        }
    }

    /**
     * Reads the whole body whatever the status code, so an error page's text can come back as if
     * it were the playlist; the result is null only on exception or a missing body.
     */
    internal suspend fun downloadUrl(url: String): String? {
        return withContext(Dispatchers.IO) {
            val request = okhttp3.Request.Builder()
                .url(url)
                .build()
            try {
                App.http.newCall(request).execute().use { response ->
                    response.body?.string()
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e, "Exception during downloadUrl")
                null
            }
        }
    }

    /**
     * A URL that is not detected as a playlist is returned unchanged. A detected playlist that
     * cannot be fetched, parsed or has no tracks gives null rather than the original URL.
     */
    suspend fun extractStreamFromPlaylist(playlistUrl: String?): String? {
        return withContext(Dispatchers.IO) {
            if (playlistUrl == null) {
                return@withContext null
            }

            // The cheap extension check runs first, and the short-circuit skips the network HEAD
            // request when it already matches.
            if (looksLikePlaylistFromUrlExtension(playlistUrl) ||
                httpHeadSaysItsAPlaylist(playlistUrl)) {
                downloadPlaylistAndGetFirstEntry(playlistUrl)
            } else {
                playlistUrl
            }
        }
    }

    internal fun looksLikePlaylistFromUrlExtension(playlistUrl: String): Boolean {
        val path = Uri.parse(playlistUrl)?.lastPathSegment ?: ""
        val lastDot = path.lastIndexOf(".")
        if (lastDot == -1) {
            return false
        }
        return path.substring(lastDot).lowercase() == ".pls"
    }

    /**
     * icy URLs return early because OkHttp's Request.Builder.url throws for non-http schemes, and
     * in fetchContentType that call sits outside the try.
     */
    internal suspend fun httpHeadSaysItsAPlaylist(playlistUrl: String): Boolean {
        if (isIcy(playlistUrl)) {
            return false
        }
        val contentType = Utils.fetchContentType(playlistUrl) ?: return false
        Timber.v("contentType = $contentType")
        // Only audio/x-scpls counts; a HEAD answer of audio/mpeg, for example, gives false.
        return contentType.type == "audio" && contentType.subtype == "x-scpls"
    }

    internal suspend fun downloadPlaylistAndGetFirstEntry(playlistUrl: String): String? {
        Timber.v("playlistUrl = $playlistUrl")
        val isIcy = isIcy(playlistUrl)
        val playlistText = Utils.downloadUrl(icyToHttp(playlistUrl))
        val playlist = try {
            // The `return null` inside the try exits the whole function, not just the expression,
            // when the download failed or the parser found nothing.
            PlaylistParser.parse(playlistText ?: return null) ?: return null
        } catch (e: java.lang.Exception) {
            return null
        }
        val firstFile = playlist.tracks.firstOrNull()?.file ?: return null
        val streamUrl = if (isIcy) {
            httpToIcy(firstFile)
        } else {
            firstFile
        }
        Timber.v("so stream url = $streamUrl")
        return streamUrl
    }

    /**
     * Returns a copy of the station with three recolored fields. The default colors are read from
     * App.instance resources on each call that omits them.
     */
    suspend fun extractColorsFromPalette(
        station: Station,
        bitmap: Bitmap?,
        defaultColorPrimary: Int = App.instance.resources.getColor(R.color.default_color_primary, null),
        defaultColorText1: Int = App.instance.resources.getColor(R.color.default_color_text1, null),
        defaultColorText2: Int = App.instance.resources.getColor(R.color.default_color_text2, null),
    ): Station {
        // Each branch builds a three-element list so that destructuring gives background, title
        // text and body text colors together.
        val (primaryColor, text1Color, text2Color) = if (bitmap == null) {
            listOf(defaultColorPrimary, defaultColorText1, defaultColorText2)
        } else {
            val palette = withContext(Dispatchers.Default) {
                Palette.from(bitmap).generate()
            }
            // The first swatch present wins, in the order dark vibrant, light vibrant, dominant;
            // each gives its rgb plus matching title and body text colors.
            palette?.darkVibrantSwatch?.run { listOf(rgb, titleTextColor, bodyTextColor) }
                ?: palette?.lightVibrantSwatch?.run { listOf(rgb, titleTextColor, bodyTextColor) }
                ?: palette?.dominantSwatch?.run { listOf(rgb, titleTextColor, bodyTextColor) }
                ?: listOf(defaultColorPrimary, defaultColorText1, defaultColorText2)
        }
        // Default colors pass through the same brightness clamps as palette colors.
        return station.copy(
            colorPrimary = primaryColor.clampBrightness(min = 0.4f, max = 0.6f),
            colorText1 = text1Color.clampBrightness(min = 0.8f),
            colorText2 = text2Color.clampBrightness(min = 0.7f))
    }

    /**
     * The "title" and "art" extras use plain string keys that only receivers knowing them will
     * read. startActivity throws ActivityNotFoundException when no app handles the stream URL, and
     * it is not caught here.
     */
    fun openStreamExternal(context: Context, stream: Stream, station: Station) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(stream.url))

        intent.putExtra("title", station.title)
        intent.putExtra("art", station.albumArtUri)

        context.startActivity(intent)
    }

    fun copyToClipboard(context: Context, stream: Stream, station: Station) {
        copyToClipboard(context, stream.url, station.title)
    }

    fun copyToClipboard(context: Context, text: String, label: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        // The toast shows the label, e.g. the station title, not the copied text.
        Toast.makeText(context, label, Toast.LENGTH_LONG).show()
    }

    /**
     * Placeholders are replaced literally; any placeholder missing from the string resource is
     * simply left alone.
     */
    fun getShareStationText(context: Context, station: Station): String {
        return context.getString(R.string.share_station_body)
            .replace("{station-title}", station.title)
            .replace("{app-name}", context.getString(R.string.app_name))
            .replace("{station-more-info-url}", station.moreInfoUri)
    }

    fun shareStation(context: Context, station: Station) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getShareStationText(context, station))
            type = "text/plain"
        }
        context.startActivity(intent)
    }

    /**
     * Uses the same literal placeholder replacement as the station text, with track and artist
     * filled in first.
     */
    fun getShareTrackText(context: Context, station: Station, artist: String, track: String): String {
        return context.getString(R.string.share_track_body)
            .replace("{track}", track)
            .replace("{artist}", artist)
            .replace("{app-name}", context.getString(R.string.app_name))
            .replace("{station-more-info-url}", station.moreInfoUri)
    }

    fun shareTrack(context: Context, station: Station, artist: String, track: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getShareTrackText(context, station, artist, track))
            type = "text/plain"
        }
        context.startActivity(intent)
    }

    fun playFromSearch(context: Context, artist: String, track: String) {
        context.startActivity(playFromSearchIntent(artist, track))
    }

    /**
     * Carries structured artist and title extras for players that read them, plus a free-text
     * query for those that only search.
     */
    fun playFromSearchIntent(artist: String, track: String): Intent {
        return Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).apply {
            putExtra(MediaStore.EXTRA_MEDIA_ARTIST, artist)
            putExtra(MediaStore.EXTRA_MEDIA_TITLE, track)
            val search = filterOutNonLetters("$artist $track")
            putExtra(SearchManager.QUERY, search)
        }
    }

    /**
     * Everything outside ASCII letters, digits and spaces is dropped, e.g. "Beyoncé – Halo!"
     * becomes "Beyonc  Halo" with two spaces.
     */
    private fun filterOutNonLetters(str: String): String {
        return str.replace("[^a-zA-Z0-9 ]".toRegex(), "")
    }

    fun launchStationInfo(context: Context, station: Station) {
        launchUrlInChromeTab(context, station.moreInfoUri, station.colorPrimary)
    }

    /**
     * Pinning the Chrome package makes launchUrl throw ActivityNotFoundException when Chrome is
     * absent. The fallback is a plain VIEW intent, which loses the toolbar colors.
     */
    private fun launchUrlInChromeTab(context: Context, urlString: String, toolbarColor: Int) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(toolbarColor)
            .setSecondaryToolbarColor(Color.RED)
            .build()
        customTabsIntent.intent.setPackage("com.android.chrome")
        val uri = Uri.parse(urlString)
        try {
            customTabsIntent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * ColorStateList picks the first state set that matches, so order matters. Disabled comes
     * first so that a disabled view that is pressed still shows the dimmed color, and the empty
     * set comes last as the default.
     */
    fun buildSelectedColorStateList(color: Int, isDarkTheme: Boolean): ColorStateList {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf())
        val primary = (if (isDarkTheme) Color.WHITE else Color.BLACK)
        val dark = (if (isDarkTheme) Color.WHITE else Color.BLACK)
        // The colors line up by index with the states; note that primary and dark hold the same
        // value in both themes.
        val colors = intArrayOf(
            dark.setAlpha(0.4f),
            color.setBrightness(0.6f),
            color.setBrightness(0.7f),
            primary)
        return ColorStateList(states, colors)
    }
}
