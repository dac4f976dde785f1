/*
 * Declares the TLS socket operations an implementation offers: reporting support, matching a
 * socket, configuring it from a string and list, and reading its selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapter {
    boolean isSupported();

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    void configureProtocols(SSLSocket sslSocket, String str, List list) throws IOException, NoSuchMethodException;

    boolean matchesSocket(SSLSocket sslSocket);
}
