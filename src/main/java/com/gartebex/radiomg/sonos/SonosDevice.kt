/*
 * Controls a Sonos speaker over its local UPnP SOAP interface. newInstance fetches the device
 * description from a host, checks that the manufacturer mentions Sonos, and builds an instance
 * identified by its UDN. Each public action passes a service path, service type, action name and
 * argument list to upnp. upnp wraps them in a SOAP envelope through xmlEnvelope and toXmlString,
 * POSTs it to the device with App.http, and only logs the reply. playQueue chains three of these
 * calls and depends on their order.
 */
package com.gartebex.radiomg.sonos

import android.annotation.SuppressLint
import android.text.TextUtils
import com.gartebex.radiomg.App
import java.io.IOException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPathFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.gildor.coroutines.okhttp.await
import timber.log.Timber

/**
 * The constructor is private, so instances come only from newInstance, after the device
 * description has been checked.
 */
class SonosDevice private constructor(
    private val ipAddress: String,
    val roomName: String,
    private val udn: String,
    private val port: Int = sonosPort
) {

    /**
     * The string form is just the room name, so a device rendered as text shows where it is.
     */
    override fun toString(): String {
        return roomName
    }

    /**
     * Identity is the UDN alone; equals below uses the same field, so two objects for one speaker
     * at different addresses are equal and hash alike.
     */
    override fun hashCode(): Int {
        return udn.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SonosDevice) return false
        return udn == other.udn
    }

    /**
     * Speed 1 is normal playback speed. InstanceID 0 addresses the transport, as in every
     * AVTransport call here.
     */
    suspend fun play() =
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "Play",
            listOf(
                "InstanceID" to 0,
                "Speed" to 1
            )
        )

    suspend fun pause() =
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "Pause",
            listOf(
                "InstanceID" to 0
            )
        )

    suspend fun nextTrack() =
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "Next",
            listOf(
                "InstanceID" to 0
            )
        )

    suspend fun previousTrack() =
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "Previous",
            listOf(
                "InstanceID" to 0
            )
        )

    /**
     * The reply is only logged inside upnp, so this function returns nothing to the caller; the
     * same holds for requestMediaInfo and requestPlaylists.
     */
    suspend fun requestTransportInfo() {
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "GetTransportInfo",
            listOf(
                "InstanceID" to 0
            )
        )
    }

    suspend fun requestMediaInfo() {
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "GetMediaInfo",
            listOf(
                "InstanceID" to 0
            )
        )
    }

    /**
     * Lists direct children of the "SQ:" container, starting at index 0 and asking for at most 100
     * entries. An empty Filter and SortCriteria go out as empty elements.
     */
    suspend fun requestPlaylists() {
        upnp(
            "/MediaServer/ContentDirectory/Control",
            "urn:schemas-upnp-org:service:ContentDirectory:1", "Browse",
            listOf(
                "ObjectID" to "SQ:",
                "BrowseFlag" to "BrowseDirectChildren",
                "Filter" to "",
                "StartingIndex" to 0,
                "RequestedCount" to 100,
                "SortCriteria" to ""
            )
        )
    }

    suspend fun removeAllTracksFromQueue() {
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "RemoveAllTracksFromQueue",
            listOf(
                "InstanceID" to 0
            )
        )
    }

    /**
     * The URI is HTML-encoded because toXmlString inserts values verbatim, so "a&b" is sent as
     * "a&amp;b". EnqueueAsNext becomes 1 or 0 from the flag.
     */
    suspend fun addURIToQueue(uri: String, next: Boolean) {
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "AddURIToQueue",
            listOf(
                "EnqueuedURI" to TextUtils.htmlEncode(uri),
                "EnqueuedURIMetaData" to "",
                "DesiredFirstTrackNumberEnqueued" to 0,
                "EnqueueAsNext" to if (next) 1 else 0
            )
        )
    }

    /**
     * The calls run one after another. The queue is cleared before the URI is added, so play
     * starts from that URI. If any call throws, the later calls are skipped.
     */
    suspend fun playQueue(uri: String) {
        removeAllTracksFromQueue()
        addURIToQueue(uri, true)
        play()
    }


    /**
     * The metadata is encoded twice. Title and art URI are encoded inside the DIDL-Lite, then the
     * whole document is encoded so it travels as text inside the SOAP element rather than as
     * nested XML. A title "A&B" reaches the envelope as "A&amp;amp;B".
     */
    suspend fun setAVTransportURI(uri: String, title: String, albumArtUri: String) {
        upnp(
            "/MediaRenderer/AVTransport/Control",
            "urn:schemas-upnp-org:service:AVTransport:1", "SetAVTransportURI",
            listOf(
                "InstanceID" to 0,
                "CurrentURI" to TextUtils.htmlEncode(uri),
                "CurrentURIMetaData" to TextUtils.htmlEncode(xmlMetadata(title, albumArtUri))
            )
        )
    }

    private suspend fun upnp(
        url: String,
        service: String,
        action: String,
        args: List<Pair<Any, Any>>
    ) {
        val body = xmlEnvelope(
            service, action, args

        )
        val fullUrl = "http://$ipAddress:$port$url"
        Timber.d("url: %s", fullUrl)
        Timber.d("SOAPAction: %s #%s", service, action)
        Timber.v("body: %s", body)
        val request = Request.Builder()
            .url(fullUrl)
            .addHeader("Content-Type", "text/xml")
            .addHeader("SOAPAction", "\"$service#$action\"")
            .post(body.toRequestBody("text/xml".toMediaTypeOrNull()))
            .build()
        // This suspends until a response arrives. A network failure surfaces as an exception from
        // the calling action, while a non-success status is not checked and its body is read like
        // any other.
        val response = App.http.newCall(request).await()
        // string() reads the whole body and blocks, so it runs on the IO dispatcher.
        val responseBody = withContext(Dispatchers.IO) {
            response.body!!.string()
        }
        Timber.v("response: %s", responseBody)
        // TODO: Validate response OK & report errors?
    }

    /**
     * Values go in through toString with no escaping, so callers must encode strings themselves.
     * ("InstanceID" to 0) gives "<InstanceID>0</InstanceID>" and ("Filter" to "") gives
     * "<Filter></Filter>".
     */
    private fun toXmlString(args: List<Pair<Any, Any>>): String {
        return args.joinToString("") { (key, value) ->
            "<$key>$value</$key>"
        }
    }

    /**
     * Title and art URI are encoded once here, and setAVTransportURI encodes the whole result a
     * second time. trimIndent strips the common leading indentation of the template.
     */
    private fun xmlMetadata(title: String, albumArt: String): String = """
        <DIDL-Lite xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:upnp="urn:schemas-upnp-org:metadata-1-0/upnp/" xmlns:r="urn:schemas-rinconnetworks-com:metadata-1-0/" xmlns="urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/">
          <item id="R:0/0/49" parentID="R:0/0" restricted="true">
            <dc:title>${TextUtils.htmlEncode(title)}</dc:title>
            <upnp:albumArtURI>${TextUtils.htmlEncode(albumArt)}</upnp:albumArtURI>
            <upnp:class>object.item.audioItem.audioBroadcast</upnp:class>
            <desc id="cdudn" nameSpace="urn:schemas-rinconnetworks-com:metadata-1-0/">SA_RINCON65031_</desc>
          </item>
        </DIDL-Lite>
    """.trimIndent()

    @Suppress("SameParameterValue")
    private fun xmlEnvelope(service: String, action: String, args: List<Pair<Any, Any>>): String {
        // The action element is bound to the service type through the u prefix, and the arguments
        // become its children.
        return """
        <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">
          <s:Body>
            <u:$action xmlns:u="$service">${toXmlString(args)}</u:$action>
          </s:Body>
        </s:Envelope>
    """.trimIndent()
    }

    companion object {

        /**
         * A service type string in DNS-SD form.
         */
        const val UPNP_SERVICE_TYPE = "_sonos._tcp."

        // 1400, unless the system property radiomg.sonos.port names another port.
        private val sonosPort: Int get() = Integer.getInteger("radiomg.sonos.port", 1400)

        /**
         * Returns null on any failure: network error, non-success status, unparsable XML, or a
         * manufacturer value not containing "Sonos". The description is fetched from sonosPort,
         * which is the constructor's default port too.
         */
        @SuppressLint("XPathInvalidSyntax")
        suspend fun newInstance(host: String): SonosDevice? {
            return try {
                // sonosPort is a getter, so the system property is read again on each call.
                val url = "http://$host:$sonosPort/xml/device_description.xml"
                val request = Request.Builder().url(url).build()
                val response = withContext(Dispatchers.IO) {
                    App.http.newCall(request).await()
                }
                // The response is closed before throwing because use() below would never run on
                // this path. The exception is caught below, and the function returns null.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Unexpected code $response")
                }
                val inputStream = response.body!!.byteStream() // Is this too big to fit in a string?
                val documentBuilderFactory = DocumentBuilderFactory.newInstance()
                val documentBuilder = documentBuilderFactory.newDocumentBuilder()
                val document = withContext(Dispatchers.IO) {
                    // use closes the response after parsing, whether the parse succeeds or throws.
                    response.use { documentBuilder.parse(inputStream) }
                }
                val xPath = XPathFactory.newInstance().newXPath()
                // XPath evaluate returns the text of the first matching node anywhere in the
                // document, or an empty string when there is none.
                val roomName = xPath.compile("//roomName").evaluate(document)
                val udn = xPath.compile("//UDN").evaluate(document)
                val manufacturer = xPath.compile("//manufacturer").evaluate(document)
                // The check is case-sensitive and needs only a substring, so any manufacturer text
                // containing "Sonos" passes.
                if (!manufacturer.contains("Sonos")) throw IOException("Not a Sonos device: $manufacturer")

                // The port is not passed, so the instance takes the constructor default, which is
                // the same sonosPort used for this fetch.
                SonosDevice(
                    ipAddress = host,
                    roomName = roomName,
                    udn = udn
                )
            } catch (e: Exception) {
                // Every failure path ends here: the exception is logged and null is returned.
                Timber.e(e)
                null
            }
        }
    }
}
