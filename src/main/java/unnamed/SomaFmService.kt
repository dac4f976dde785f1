/*
 * Wraps an HttpClient for SomaFM: PLS playlists are recognised by the content type of a HEAD
 * reply, then downloaded and parsed into stream URLs, while the API calls build URLs from ROOT_URL
 * and the companion's path constants and decode JSON or text replies. Playlist helpers take a
 * client argument and turn errors into false, null or an empty list; API calls use the class's own
 * client and wrap any failure in a Result. No mutable state is held, so calls may come in any
 * order.
 */
package unnamed

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType

class SomaFmService(val client: HttpClient) {

	// -----------------------------------------------------------------------
	// Playlist (PLS) handling
	// -----------------------------------------------------------------------

	suspend fun loadPlaylist(httpClient: HttpClient, playlistUrl: String): List<String> {
		Logger.i { "playlistUrl = $playlistUrl" }

		// Any exception from download or parsing is logged and becomes an empty list, so an empty
		// result stands for both failure and a playlist without entries.
		val urls = try {
			val url = playlistUrl
			// icy:// streams are fetched over plain http
			val normalizedUrl = if (url.startsWith("icy://")) {
				"http${url.substring("icy".length)}"
			} else {
				url
			}
			val playlistContent = httpClient.get(normalizedUrl).bodyAsText()
			parsePls(playlistContent).map { it: String ->
				if (url.startsWith("icy://") && it.startsWith("http://")) {
					"icy${it.substring("http".length)}"
				} else {
					it
				}
			}
		} catch (ex: Exception) {
			Logger.e(ex) { "failed to download playlist: $playlistUrl" }
			listOf<String>()
		}

		Logger.i { " => $urls" }
		return urls
	}

	suspend fun isPlaylistContentType(client: HttpClient, playlistUrl: String): Boolean {
		if (playlistUrl.startsWith("icy://")) {
			return false
		}

		// A failed HEAD request or a reply without a content type gives false.
		val contentType: ContentType = downloadString(client, url = playlistUrl)
			?: return false

		Logger.i { "contentType = $contentType" }

		fun isAudioType(contentType: ContentType) = contentType.contentType.equals(ignoreCase = true, other = "audio")
		fun isXScplsType(contentType: ContentType) = contentType.contentSubtype.equals(ignoreCase = true, other = "x-scpls")

		return isAudioType(contentType) && isXScplsType(contentType)
	}

	fun parsePls(content: String): List<String> {
		val regex = Regex("\\s*File\\d+=(.*)")
		return content.lineSequence()
			.mapNotNull { regex.matchEntire(it)?.groupValues?.get(1) }
			.filter { it.isNotBlank() }
			.toList()
	}

	// -----------------------------------------------------------------------
	// SomaFM API 
	// -----------------------------------------------------------------------

	suspend fun fetchChannels(): Result<ChannelsResponse> {
		return runCatching { client.get("$ROOT_URL/$CHANNELS_PATH").body<ChannelsResponse>() }
	}

	/**
	 * Returns only the HEAD reply's content type; any exception becomes null.
	 */
	suspend fun downloadString(client: HttpClient, url: String): ContentType? =
		try {
			client.head(url).contentType()
		} catch (ex: Exception) {
			null
		}

	suspend fun fetchNews(): Result<NewsResponse> =
		runCatching { client.get("$ROOT_URL/$NEWS_PATH").body<NewsResponse>() }

	/**
	 * E.g. channelId groovesalad requests songs/groovesalad-playing.txt.
	 */
	suspend fun fetchNowPlaying(channelId: String): Result<String> =
		runCatching { client.get("$ROOT_URL/$SONGS_PATH/${channelId}${NOWPLAYING_TXT_SUFFIX}").body<String>() }

	suspend fun songLove(channel: String, artist: String, title: String): Result<String> =
		runCatching {
			// URLBuilder encodes each value as its own query parameter, so spaces or & in artist
			// or title stay inside that parameter.
			val urlString = URLBuilder("$ROOT_URL/$SONGLOVE_PATH").apply {
				parameters.append("channel", channel)
				parameters.append("artist", artist)
				parameters.append("title", title)
			}.buildString()
			Logger.d { "songLove: urlString: $urlString" }
			client.get(urlString).body<String>()
		}

	suspend fun songWtf(channel: String, artist: String, title: String): Result<String> =
		runCatching {
			val urlString = URLBuilder("$ROOT_URL/$SONGWTF_PATH").apply {
				parameters.append("channel", channel)
				parameters.append("artist", artist)
				parameters.append("title", title)
			}.buildString()
			Logger.d { "songWtf: urlString: $urlString" }
			client.get(urlString).body<String>()
		}

	/**
	 * Same songs path as fetchNowPlaying, but with the .json suffix.
	 */
	suspend fun fetchSongs(channelId: String): Result<SongsResponse> =
		runCatching { client.get("$ROOT_URL/$SONGS_PATH/$channelId$SONGS_PATH_SUFFIX").body<SongsResponse>() }

	private companion object {

		private const val ROOT_URL = "https://api.somafm.com"

		private const val CHANNELS_PATH = "channels.json"

		private const val NEWS_PATH = "news.json"

		private const val SONGS_PATH = "songs"

		private const val SONGLOVE_PATH = "songlove.cgi"

		private const val SONGWTF_PATH = "songwtf.cgi"

		private const val SONGS_PATH_SUFFIX = ".json"

		private const val NOWPLAYING_TXT_SUFFIX = "-playing.txt"
	
	}
	
}
