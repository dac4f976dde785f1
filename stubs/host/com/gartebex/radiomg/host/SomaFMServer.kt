/*
 * Stand-in for the SomaFM station API (api.somafm.com) that the program's source calls through
 * ISomaFM: a small HTTP server on 127.0.0.1 at a port chosen at run time. It serves the channels it
 * holds (first read from stations.json beside this file) as channels.json, a .pls playlist for
 * each playlist entry, the now-playing text and the channel logos (one solid colour each), and it
 * records love/WTF feedback. The live stream behind each playlist (a WAV sine tone with ICY metadata
 * when the player asks for it) comes from a second port, as SomaFM's streams come from other hosts:
 * the JDK's HttpServer writes header names capitalised ("Icy-metaint"), and ExoPlayer looks up
 * "icy-metaint" as written in the JDK connection's header map. Every trackMillis each channel moves
 * on to its next track. The program finds the server through the system property
 * radiomg.somafm.url, set to baseUrl.
 */
package com.gartebex.radiomg.host

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

/**
 * trackMillis 0 turns the clock off: tracks then move on only through nextTrack().
 */
class SomaFMServer(private val trackMillis: Long = 10_000) {

    data class Playlist(val url: String, val format: String, val quality: String)

    /**
     * A channel as channels.json lists it, less lastPlaying (its current track), plus the tracks
     * ("Artist - Title") it plays in turn. Relative URLs are resolved against baseUrl when served.
     */
    data class Channel(
        val id: String,
        val title: String,
        val description: String,
        val dj: String,
        val featured: Int,
        val genre: String,
        val image: String,
        val largeimage: String,
        val xlimage: String,
        val twitter: String,
        val listeners: String,
        val playlists: List<Playlist>,
        val tracks: List<String>,
    )

    enum class Kind { LOVE, WTF }

    data class Feedback(val kind: Kind, val channel: String, val artist: String?, val title: String?)

    private class Catalogue(val channels: List<Channel>)

    private val gson = Gson()

    /** What the server holds; change it to change what the next requests get. */
    val channels: MutableList<Channel> = CopyOnWriteArrayList(
        javaClass.getResourceAsStream("stations.json")!!.reader().use {
            gson.fromJson(it, Catalogue::class.java).channels
        }
    )

    /** Every love and WTF received, in order; artist or title is null when the request left it out. */
    val feedback: MutableList<Feedback> = CopyOnWriteArrayList()

    /** The path of every stream request, in order, e.g. "/groovesalad64". */
    val streamRequests: MutableList<String> = CopyOnWriteArrayList()

    private val turn = AtomicInteger()
    private var server: HttpServer? = null
    private var streamServer: ServerSocket? = null
    private val openStreams = CopyOnWriteArraySet<Socket>()
    private var workers: ExecutorService? = null

    /** "http://127.0.0.1:port", once started. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(): SomaFMServer {
        val pool = Executors.newCachedThreadPool { Thread(it, "somafm-host").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
            createContext("/") { handle(it) }
            executor = pool
            start()
        }
        val streamSocket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        streamServer = streamSocket
        pool.execute {
            try {
                while (true) {
                    val socket = streamSocket.accept()
                    pool.execute { stream(socket) }
                }
            } catch (e: IOException) {
                // stop() closed the socket.
            }
        }
        if (trackMillis > 0) {
            pool.execute {
                try {
                    while (true) {
                        TimeUnit.MILLISECONDS.sleep(trackMillis)
                        nextTrack()
                    }
                } catch (e: InterruptedException) {
                    // stopped
                }
            }
        }
        workers = pool
        return this
    }

    /** Closes every connection, open streams included, and ends the server's threads. */
    fun stop() {
        server?.stop(0)
        streamServer?.close()
        openStreams.forEach { it.close() }
        workers?.shutdownNow()
        server = null
        streamServer = null
        workers = null
    }

    fun update(id: String, change: (Channel) -> Channel) {
        channels.replaceAll { if (it.id == id) change(it) else it }
    }

    fun remove(id: String) {
        channels.removeIf { it.id == id }
    }

    /** Moves every channel on to its next track. */
    fun nextTrack() {
        turn.incrementAndGet()
    }

    /** The track the channel plays now, as its now-playing text and its streams' ICY metadata give it. */
    fun nowPlaying(id: String): String? {
        val tracks = channels.firstOrNull { it.id == id }?.tracks ?: return null
        return if (tracks.isEmpty()) null else tracks[turn.get() % tracks.size]
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            when {
                path == "/channels.json" -> send(exchange, 200, "application/json", channelsJson())
                path.startsWith("/songs/") && path.endsWith("-playing.txt") -> {
                    val track = nowPlaying(path.removePrefix("/songs/").removeSuffix("-playing.txt"))
                    if (track == null) notFound(exchange) else send(exchange, 200, "text/plain; charset=utf-8", track)
                }
                path == "/songlove.cgi" -> feedback(exchange, Kind.LOVE)
                path == "/songwtf.cgi" -> feedback(exchange, Kind.WTF)
                path.endsWith(".pls") -> {
                    val channel = byUrl(path) { it.playlists.map(Playlist::url) }
                    if (channel == null) notFound(exchange) else send(exchange, 200, "audio/x-scpls", pls(channel, path))
                }
                else -> {
                    val channel = byUrl(path) { listOf(it.image, it.largeimage, it.xlimage) }
                    if (channel == null) notFound(exchange) else send(exchange, 200, "image/png", logo(channel))
                }
            }
        } catch (e: IOException) {
            // The client went away.
        } finally {
            exchange.close()
        }
    }

    private fun resolve(url: String): String =
        if (url.isEmpty()) url else URI("$baseUrl/").resolve(url).toString()

    /** The channel that one of urls(channel) names at this path of the server. */
    private fun byUrl(path: String, urls: (Channel) -> List<String>): Channel? =
        channels.firstOrNull { channel -> urls(channel).any { resolve(it) == baseUrl + path } }

    private fun channelsJson(): String {
        val list = JsonArray()
        for (channel in channels) {
            val json = gson.toJsonTree(
                channel.copy(
                    image = resolve(channel.image),
                    largeimage = resolve(channel.largeimage),
                    xlimage = resolve(channel.xlimage),
                    playlists = channel.playlists.map { it.copy(url = resolve(it.url)) },
                )
            ).asJsonObject
            json.remove("tracks")
            json.addProperty("lastPlaying", nowPlaying(channel.id) ?: "")
            list.add(json)
        }
        return JsonObject().apply { add("channels", list) }.toString()
    }

    private fun feedback(exchange: HttpExchange, kind: Kind) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val channel = query["channel"]
        if (channel == null || channels.none { it.id == channel }) {
            notFound(exchange)
        } else {
            feedback += Feedback(kind, channel, query["artist"], query["title"])
            send(exchange, 200, "text/plain", "OK")
        }
    }

    private fun pls(channel: Channel, path: String): String =
        "[playlist]\nNumberOfEntries=1\n" +
            "File1=http://127.0.0.1:${streamServer!!.localPort}${path.removeSuffix(".pls")}\n" +
            "Title1=${channel.title}\nLength1=-1\nVersion=2\n"

    private fun logo(channel: Channel): ByteArray {
        val image = BufferedImage(LOGO_SIZE, LOGO_SIZE, BufferedImage.TYPE_INT_RGB)
        val rgb = Color.HSBtoRGB((channel.id.hashCode() and 0xffff) / 65535f, 0.6f, 0.7f)
        image.setRGB(0, 0, LOGO_SIZE, LOGO_SIZE, IntArray(LOGO_SIZE * LOGO_SIZE) { rgb }, 0, LOGO_SIZE)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Answers one request on the stream port, as Icecast does: the stream behind the playlist of the
     * same name, until the client goes away. That is a WAV header with an open-ended size, then a
     * sine tone, the first BURST_CHUNKS at once and the rest a little faster than real time. With
     * "Icy-MetaData: 1" a metadata block follows every METAINT bytes, carrying the current track
     * whenever it changed and empty otherwise.
     */
    private fun stream(socket: Socket) {
        openStreams += socket
        try {
            val request = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
            val path = request.readLine().orEmpty().split(' ').getOrElse(1) { "" }.substringBefore('?')
            var icy = false
            while (true) {
                val line = request.readLine()
                if (line.isNullOrEmpty()) break
                icy = icy || line.replace(" ", "").equals("Icy-MetaData:1", ignoreCase = true)
            }
            streamRequests += path
            val out = socket.getOutputStream()
            val channel = byUrl("$path.pls") { it.playlists.map(Playlist::url) }
            if (channel == null) {
                out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray())
            } else {
                val metaint = if (icy) "icy-metaint: $METAINT\r\n" else ""
                out.write(
                    ("HTTP/1.0 200 OK\r\nContent-Type: audio/wav\r\nicy-name: ${channel.title}\r\n" +
                        "icy-genre: ${channel.genre}\r\n$metaint\r\n").toByteArray()
                )
                stream(out, channel, icy)
            }
        } catch (e: IOException) {
            // The client went away.
        } catch (e: InterruptedException) {
            // stop() ends open streams.
        } finally {
            openStreams -= socket
            socket.close()
        }
    }

    private fun stream(out: OutputStream, channel: Channel, icy: Boolean) {
        var untilMeta = METAINT
        var sentTrack: String? = null
        var bytes = wavHeader()
        var chunks = 0L
        while (true) {
            var at = 0
            while (at < bytes.size) {
                val n = if (icy) minOf(untilMeta, bytes.size - at) else bytes.size - at
                out.write(bytes, at, n)
                at += n
                untilMeta -= n
                if (icy && untilMeta == 0) {
                    val track = nowPlaying(channel.id)
                    out.write(icyBlock(track.takeIf { it != sentTrack }))
                    sentTrack = track ?: sentTrack
                    untilMeta = METAINT
                }
            }
            out.flush()
            if (chunks >= BURST_CHUNKS) Thread.sleep(CHUNK_MILLIS * 4 / 5)
            bytes = tone(chunks++ * CHUNK_SAMPLES)
        }
    }

    private fun wavHeader(): ByteArray =
        ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()).putInt(-1).put("WAVE".toByteArray())
            put("fmt ".toByteArray()).putInt(16)
            putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
            put("data".toByteArray()).putInt(-1)
        }.array()

    /** CHUNK_SAMPLES of a mono 16-bit sine from sample number first on. */
    private fun tone(first: Long): ByteArray {
        val bytes = ByteArray(CHUNK_SAMPLES * 2)
        for (i in 0 until CHUNK_SAMPLES) {
            val v = (sin(2 * PI * TONE_HZ * ((first + i) % RATE) / RATE) * 8000).toInt()
            bytes[2 * i] = v.toByte()
            bytes[2 * i + 1] = (v shr 8).toByte()
        }
        return bytes
    }

    /** The length byte L, then 16 * L bytes of StreamTitle='...'; padded with zeros. */
    private fun icyBlock(track: String?): ByteArray {
        if (track == null) return byteArrayOf(0)
        val text = "StreamTitle='$track';".toByteArray()
        val length = (text.size + 15) / 16
        return ByteArray(1 + length * 16).also {
            it[0] = length.toByte()
            text.copyInto(it, 1)
        }
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, body: String) =
        send(exchange, code, type, body.toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        if (exchange.requestMethod == "HEAD" || body.isEmpty()) {
            exchange.sendResponseHeaders(code, -1)
        } else {
            exchange.sendResponseHeaders(code, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }

    private fun notFound(exchange: HttpExchange) = send(exchange, 404, "text/plain", "Not found")

    private companion object {
        const val RATE = 44_100
        const val TONE_HZ = 440
        const val CHUNK_MILLIS = 100L
        const val CHUNK_SAMPLES = RATE / 10
        const val BURST_CHUNKS = 30
        const val METAINT = 16_000
        const val LOGO_SIZE = 128
    }
}
