/*
 * Stand-in for a Sonos speaker on this machine: an HTTP server on 127.0.0.1 at a port chosen at
 * start that serves the speaker's UPnP device description and answers the AVTransport SOAP
 * actions SetAVTransportURI and Play. It parses each request's envelope, takes the action from the
 * SOAPAction header, answers a SOAP response or a UPnP fault, and records every call it accepts
 * and what it was asked to play. Announce it on the local network with
 * ShadowNsdManager.addService(name, "_sonos._tcp.", port).
 */
package com.gartebex.radiomg.host

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.Node

class SonosSpeakerStandIn(val roomName: String, val udn: String = "uuid:RINCON_000E58000001400") : Closeable {

    /** One accepted SOAP call: the SOAPAction header as sent, the action and its arguments. */
    data class Call(val soapAction: String, val action: String, val arguments: Map<String, String>)

    /** What SetAVTransportURI set: the URI, and the title and album art from its DIDL-Lite. */
    data class Transport(val uri: String, val title: String?, val albumArtUri: String?)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    val port: Int get() = server.address.port

    private val received = CopyOnWriteArrayList<Call>()

    /** The calls accepted so far, oldest first. */
    val calls: List<Call> get() = received.toList()

    @Volatile
    var transport: Transport? = null
        private set

    /** "STOPPED" until Play is called with a transport set, then "PLAYING". */
    @Volatile
    var transportState = "STOPPED"
        private set

    init {
        server.createContext("/xml/device_description.xml") { exchange ->
            exchange.use {
                if (it.requestMethod != "GET") return@use it.reply(405, "text/plain", "")
                it.reply(200, "text/xml; charset=\"utf-8\"", deviceDescription())
            }
        }
        server.createContext("/MediaRenderer/AVTransport/Control") { exchange ->
            exchange.use {
                if (it.requestMethod != "POST") return@use it.reply(405, "text/plain", "")
                val (status, body) = control(it.requestHeaders.getFirst("SOAPAction"), it.requestBody.readBytes())
                it.reply(status, "text/xml; charset=\"utf-8\"", body)
            }
        }
        server.start()
    }

    override fun close() {
        server.stop(0)
    }

    private fun deviceDescription() = """
        <?xml version="1.0" encoding="utf-8"?>
        <root xmlns="urn:schemas-upnp-org:device-1-0">
          <specVersion><major>1</major><minor>0</minor></specVersion>
          <device>
            <deviceType>urn:schemas-upnp-org:device:ZonePlayer:1</deviceType>
            <friendlyName>127.0.0.1 - ${escape(roomName)}</friendlyName>
            <manufacturer>Sonos, Inc.</manufacturer>
            <modelName>Stand-in</modelName>
            <UDN>${escape(udn)}</UDN>
            <roomName>${escape(roomName)}</roomName>
            <deviceList>
              <device>
                <deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>
                <serviceList>
                  <service>
                    <serviceType>$AV_TRANSPORT</serviceType>
                    <controlURL>/MediaRenderer/AVTransport/Control</controlURL>
                  </service>
                </serviceList>
              </device>
            </deviceList>
          </device>
        </root>
    """.trimIndent()

    /** Returns the HTTP status and the SOAP response or fault. */
    private fun control(soapActionHeader: String?, body: ByteArray): Pair<Int, String> {
        // The header is "urn:…:AVTransport:1#Action", in double quotes as UPnP asks, or bare.
        val soapAction = soapActionHeader?.trim() ?: return fault(401, "Invalid Action")
        val match = SOAP_ACTION.matchEntire(soapAction.removeSurrounding("\"")) ?: return fault(401, "Invalid Action")
        val (service, action) = match.destructured

        val actionElement = try {
            val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            val envelope = factory.newDocumentBuilder().parse(body.inputStream()).documentElement
            require(envelope.localName == "Envelope" && envelope.namespaceURI == SOAP_ENVELOPE)
            val soapBody = envelope.elements().single { it.localName == "Body" && it.namespaceURI == SOAP_ENVELOPE }
            soapBody.elements().single()
        } catch (e: Exception) {
            return fault(401, "Invalid Action")
        }
        if (service != AV_TRANSPORT || actionElement.namespaceURI != service || actionElement.localName != action) {
            return fault(401, "Invalid Action")
        }
        // Arguments are child elements; text between them is not part of any argument.
        val childNodes = (0 until actionElement.childNodes.length).map { actionElement.childNodes.item(it) }
        if (childNodes.any { it.nodeType == Node.TEXT_NODE && it.textContent.isNotBlank() }) {
            return fault(402, "Invalid Args")
        }
        val arguments = actionElement.elements().associate { it.localName to it.textContent }
        if (arguments["InstanceID"] != "0") return fault(718, "Invalid InstanceID")

        when (action) {
            "SetAVTransportURI" -> {
                val uri = arguments["CurrentURI"]
                val metadata = arguments["CurrentURIMetaData"]
                if (uri.isNullOrEmpty() || metadata == null) return fault(402, "Invalid Args")
                val didl = if (metadata.isEmpty()) null else try {
                    val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
                    factory.newDocumentBuilder().parse(metadata.byteInputStream()).documentElement
                } catch (e: Exception) {
                    return fault(402, "Invalid Args")
                }
                transport = Transport(
                    uri,
                    didl?.getElementsByTagNameNS(DC, "title")?.item(0)?.textContent,
                    didl?.getElementsByTagNameNS(UPNP, "albumArtURI")?.item(0)?.textContent
                )
                transportState = "STOPPED"
            }
            "Play" -> {
                if (arguments["Speed"] != "1") return fault(402, "Invalid Args")
                if (transport == null) return fault(701, "Transition not available")
                transportState = "PLAYING"
            }
            else -> return fault(401, "Invalid Action")
        }
        received += Call(soapAction, action, arguments)
        return 200 to envelope("<u:${action}Response xmlns:u=\"$service\"></u:${action}Response>")
    }

    private fun fault(errorCode: Int, description: String) = 500 to envelope(
        "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>" +
            "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>$errorCode</errorCode>" +
            "<errorDescription>$description</errorDescription></UPnPError></detail></s:Fault>"
    )

    private fun envelope(content: String) =
        "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"$SOAP_ENVELOPE\" " +
            "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>$content</s:Body></s:Envelope>"

    private fun HttpExchange.reply(status: Int, contentType: String, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.set("Content-Type", contentType)
        sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) responseBody.write(bytes)
    }

    private fun Element.elements(): List<Element> =
        (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

    private fun escape(text: String) =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private companion object {
        const val AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1"
        const val SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/"
        const val DC = "http://purl.org/dc/elements/1.1/"
        const val UPNP = "urn:schemas-upnp-org:metadata-1-0/upnp/"
        val SOAP_ACTION = Regex("([^\\s\"#]+)#([^\\s\"#]+)")
    }
}
