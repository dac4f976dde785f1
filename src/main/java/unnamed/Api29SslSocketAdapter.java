/*
 * Adapts TLS sockets to Android's SSLSockets API to read and set ALPN application protocols.
 * isSupported limits its use to Android with SDK 29 or later, and matchesSocket defers to
 * SSLSockets.isSupportedSocket.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;

/**
 * {@link SslSocketAdapter} for API 29 and above.
 */
public final class Api29SslSocketAdapter implements SslSocketAdapter {

    public Api29SslSocketAdapter() {
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final boolean isSupported() {
        return Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String protocol = sslSocket.getApplicationProtocol();
        // Both null and an empty string mean no protocol was negotiated, and both return null.
        return protocol == null || protocol.equals("") ? null : protocol;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException {
        // Session tickets are turned on first, which checks the socket; an IllegalArgumentException
        // from that or from the parameters is rethrown as an IOException, so callers handle a
        // single failure type.
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters params = sslSocket.getSSLParameters();
                // alpnProtocolNames converts the list, and the result goes into a String array for
            // setApplicationProtocols.
            params.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(params);
        } catch (IllegalArgumentException e) {
            throw new IOException("Android internal error", e);
        }
    }
}
