/*
 * Turns the radio service's channel list, now-playing text, song feedback, news feed, track
 * history and listener counts into the app's Station, StationInfo, StationBundle and Source
 * models. Calls through the api object return a Result. A failure is logged and becomes null,
 * false or an empty list instead of an exception. Channel lists come either from the api or from
 * two JSON resources bundled with the app. Both paths end in the private toChannels extension,
 * which builds each station with its playable streams and genres. Listener counts and some
 * descriptions are read directly through the shared client.
 */
package unnamed

import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SomaFmRepository internal constructor(
    private val client: Network,
) {

    private val api = SomaFmService(1, client)
    val name: String = "SomaFM"
    val settings: Settings = defaultSettings.value
    val brand: String = name
    val baseUrl: String = "https://somafm.com"
    val dispatcher: TextResource = defaultTextResource.value
    val sources: List<SourceEntry> = listOf(
        SourceEntry("/favorites", name, "Favorites", Kind.Favorites, Layout.Column),
        SourceEntry("/featured", name, "Featured", Kind.Featured, Layout.Pager),
        SourceEntry("/all", name, "A-Z", Kind.All, Layout.Row),
        SourceEntry("/recent", name, "Recent", Kind.Recent, Layout.Row),
        SourceEntry("/popular", name, "Popular", Kind.Popular, Layout.Row),
        SourceEntry("/genre", name, "Genres", Kind.Genres, Layout.Row),
    )

    val isConfigured: Boolean = true

    /**
     * Converts the remote channels with an empty stats map, so no station gets the stationId,
     * hostName or listenerCount copy step. Returns null when the call fails or the response has no
     * channels.
     */
    suspend fun fetchStations2(): List<StationBundle>? {
        val result = api.fetchChannels()
        result.onFailure { AppLog.e { "Could not fetchStations(): $it" } }
        return result.getOrNull()
            ?.channels
            ?.toChannels(emptyMap())
    }

    /**
     * Splits the now-playing text into artist and title. "Artist - Title" gives both, text without
     * " - " becomes the title with an empty artist, and a null result leaves both empty.
     */
    suspend fun fetchNowPlaying2(p: Station): StationInfo? {
        val result = api.fetchNowPlaying(p.id)
        result.onFailure {
            AppLog.e { "Could not fetchNowPlaying(): $it" }
            // onFailure is inline, so this return leaves fetchNowPlaying2 itself rather than only
            // the lambda.
            return null
        }
        return result.getOrNull()
            .let {
                if (it == null) {
                    Pair(null, null)
                } else if (it.contains(" - ")) {
                    // Only the first two parts are kept. "A - B - C" gives artist "A" and title
                    // "B", and "C" is dropped. Escaped apostrophes are unescaped before splitting.
                    val parts = it.replace("\\'", "'").split(" - ")
                    Pair(parts[0], parts[1])
                } else {
                    Pair(null, it)
                }
            }
            .also { AppLog.i { "fetchNowPlaying: -> artist: ${it.first}, track: ${it.second}" } }
            .let {
                // Now-playing entries carry no image or tags, are never marked playing, and are
                // stamped with the current clock time.
                StationInfo(
                    p.region,
                    p.id,
                    title = it.second ?: "",
                    artist = it.first ?: "",
                    image = null,
                    tags = null,
                    isPlaying = false,
                    updated = AppClock.now(),
                )
            }
    }

    /**
     * Returns true only when the Love or Hate call succeeded. The song is identified by its title,
     * image and artist.
     */
    suspend fun giveFeedback2(p: StationInfo, q: Feedback): Boolean {
        val result = when (q) {
            Feedback.Love -> api.songLove(p.title, p.image, p.artist)
            Feedback.Hate -> api.songHate(p.title, p.image, p.artist)
        }
        result.onFailure { AppLog.e { "Could not giveFeedback(${p.title}, ${p.image}, ${p.artist}, $q): $it" } }
        return result.isSuccess
    }

    /**
     * Each news item becomes a Source with its url and a title that falls back to an empty string
     * when the item has none.
     */
    suspend fun fetchSourceNews2(): List<Source> {
        val result = api.fetchNews()
        result.onFailure { AppLog.e { "Could not fetchSourceNews(): $it" } }
        return result.getOrNull()
            ?.feed
            ?.items
            ?.map { Source(it.url, it.title ?: "") }
            ?: emptyList()
    }

    /**
     * History tracks keep their own image, tags and timestamp but are always marked as not
     * playing.
     */
    suspend fun fetchHistory2(p: Station): List<StationInfo> {
        val result = api.fetchHistory(p.id)
        result.onFailure { AppLog.e { "Could not fetchHistory(): $it" } }
        return result.getOrNull()
            ?.tracks
            ?.map {
                StationInfo(
                    p.region,
                    p.id,
                    title = it.title,
                    artist = it.artist,
                    image = it.image,
                    tags = it.tags,
                    isPlaying = false,
                    updated = it.updated,
                )
            }
            ?: emptyList()
    }

    /**
     * Reads a plain-text log next to the station id and parses it after trimming whitespace. A
     * network error, exception or non-numeric body all yield null.
     */
    suspend fun fetchListeners(p: Station): Long? {
        return runCatching {
            val url = "$baseUrl/logs/${p.id}-listeners.txt"
            client.get(url).bodyAsText().trim().toLongOrNull()
        }.fold(
            onSuccess = { it },
            onFailure = { null },
        )
    }

    suspend fun fetchDescription(p: Station): String {
        return if (p.id == "defcon") {
            val url = "$baseUrl/${p.id}/schedule.html"
            fetchText(client, url) ?: ""
        } else if (p.id == "live") {
            val url = "$baseUrl/${p.id}/schedule.html"
            fetchText(client, url) ?: ""
        } else {
            // Turns every link in the description into an HTML anchor
            Regex("(https?://|www\\.)\\S+", RegexOption.IGNORE_CASE).replace(p.description) { match ->
                val link = match.value
                "<a href=\"$link\">${link.removePrefix("https://").removePrefix("http://").removePrefix("www.")}</a>"
            }
        }
    }

    /**
     * Builds the channels from the bundled channel list and colors.
     */
    suspend fun fetchChannels(): List<StationBundle>? {
        // A channel list that cannot be read gives null. A missing or unreadable colors file only
        // means no stats are merged.
        val channels = loadChannels() ?: return null
        val stats = loadColors()
        return channels.toChannels(stats ?: emptyMap())
    }

    private suspend fun loadChannels(): List<ChannelDto>? {
        val url = "composeResources/com.example.radio.source.somafm.generated.resources/files/channels.json"
        return runCatching {
            // ignoreUnknownKeys lets extra JSON fields pass. Any read or decode error is caught
            // and yields null.
            val json = Json { ignoreUnknownKeys = true }
            json.decodeFromString<ChannelsDto>(readResourceBytes(url).decodeToString()).channels?.map { it.deepCopy() }
        }.getOrNull()
    }

    private suspend fun loadColors(): Map<String, Stat>? {
        val url = "composeResources/com.example.radio.source.somafm.generated.resources/files/colors.json"
        return runCatching {
            val json = Json { ignoreUnknownKeys = true }
            json.decodeFromString<Map<String, Stat>>(readResourceBytes(url).decodeToString())
        }.getOrNull()
    }

    private companion object {

        /**
         * Maps each channel DTO to one StationBundle. Station fields come straight from the DTO,
         * and stats are merged by matching station id.
         */
        internal fun List<ChannelDto>.toChannels(stats: Map<String, Stat>): List<StationBundle> {
            return map { ch ->
                val id = ch.id
                val name = ch.name
                val description = ch.description
                val image = ch.image
                val image2x = ch.image2x
                val genre = ch.genre
                val website = ch.website
                val playlist = ch.playlist
                // A sample rate that is not a number becomes 0.
                val sampleRate = ch.sampleRate.toLongOrNull() ?: 0L
                // The station's website is built from its id on the service's own site, while the
                // channel's website field goes into linkUrl.
                val path = "http://somafm.com/$id"
                val station = Station(
                    region = "SomaFM",
                    id = id,
                    name = name,
                    website = path,
                    description = description,
                    image = image,
                    image2x = image2x,
                    tags = genre,
                    streamUrl = playlist,
                    linkUrl = website,
                    sampleRate = sampleRate,
                )
                // Stations without an entry in stats are used unchanged.
                val station2 = stats[station.id]
                    ?.let {
                        station.copy(
                            stationId = it.stationId,
                            hostName = it.hostName,
                            listenerCount = it.listenerCount,
                        )
                    } ?: station

                val streams: List<Stream> = ch.streams.mapNotNull { stream ->
                    val url = stream.url
                    val bitrate = stream.bitrate
                    // "aacp" is treated as "aac", and any other unlisted format makes the stream
                    // be dropped below.
                    val type = when (stream.format) {
                        "aac" -> "aac"
                        "mp3" -> "mp3"
                        "aacp" -> "aac"
                        else -> null
                    }
                    // Name and quality come from the same format and bitrate table. For example,
                    // "aacp" with "high" gives "64kbps AAC", quality 3, and is the primary stream.
                    // A pair not in the table, such as mp3 with "low", gives null and the stream
                    // is skipped.
                    val name = when {
                        type == "mp3" && bitrate == "highest" -> "256kbps MP3"
                        type == "mp3" && bitrate == "high" -> "128kbps MP3"
                        type == "aac" && bitrate == "highest" -> "128kbps AAC"
                        type == "aac" && bitrate == "high" -> "64kbps AAC"
                        type == "aac" && bitrate == "low" -> "32kbps AAC"
                        else -> null
                    }
                    val quality = when {
                        type == "mp3" && bitrate == "highest" -> 4
                        type == "mp3" && bitrate == "high" -> 3
                        type == "aac" && bitrate == "highest" -> 4
                        type == "aac" && bitrate == "high" -> 3
                        type == "aac" && bitrate == "low" -> 2
                        else -> null
                    }
                    // Only AAC at the "high" bitrate is marked primary.
                    val isDefault = type == "aac" && bitrate == "high"
                    if (type != null && name != null && quality != null) {
                        Stream(
                            localPayloadKey = randomId().toString(),
                            region = "",
                            quality = quality,
                            type = type,
                            name = name,
                            url = url,
                            isPrimary = isDefault,
                        )
                    } else {
                        null
                    }
                }

                // Genres are lowercased and split on "|", so "Ambient|Chill" gives "ambient" and
                // "chill". Each genre and stream gets a fresh random key on every conversion.
                val genres: List<Genre> = ch.genres.lowercase().split("|").map { genreName ->
                    Genre(
                        localPayloadKey = randomId().toString(),
                        name = genreName,
                    )
                }

                StationBundle(station2, streams, genres)
            }
        }
    }
}
