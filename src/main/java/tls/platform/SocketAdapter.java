/*
 * Describes a TLS platform adapter: it checks whether it handles a socket or socket factory,
 * configures a socket, reads the chosen protocol and gets a factory's trust manager.
 */
package tls.platform;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface SocketAdapter {
    boolean matchesSocket(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket);

    X509TrustManager getTrustManager(SSLSocketFactory sslSocketFactory) throws IllegalAccessException;

    boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory);

    void configureSocket(SSLSocket sslSocket, String hostname, List protocols);

    boolean isSupported();
}
