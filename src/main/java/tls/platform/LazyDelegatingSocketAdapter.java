/*
 * Wraps a SocketAdapterFactory and builds the real SocketAdapter only when a socket the factory
 * recognizes first arrives. Protocol lookup and socket configuration are forwarded to that
 * delegate. Socket factories are never claimed and no trust manager is returned, so those must
 * come from another adapter.
 */
package tls.platform;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.ads.util.Checks;

public final class LazyDelegatingSocketAdapter implements SocketAdapter {
    /**
     * Stays null until a matching socket is seen. After that it is set once by getDelegate and
     * reused.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory adapterFactory;

    public LazyDelegatingSocketAdapter(SocketAdapterFactory factory) {
        this.adapterFactory = factory;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return this.adapterFactory.matchesSocket(socket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        SocketAdapter deleg = this.getDelegate(socket);
        // Yields null when no delegate exists yet and this socket does not match.
        return deleg == null ? null : deleg.getSelectedProtocol(socket);
    }

    @Override
    public X509TrustManager getTrustManager(SSLSocketFactory sslSocketFactory) {
        Checks.checkParameterNotNull(sslSocketFactory, "sslSocketFactory");
        return null;
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        Checks.checkParameterNotNull(sslSocketFactory, "sslSocketFactory");
        return false;
    }

    @Override
    public void configureSocket(SSLSocket socket, String hostname, List list) {
        Checks.checkParameterNotNull(list, "protocols");
        SocketAdapter deleg = this.getDelegate(socket);
        // With no delegate, configuration is skipped silently.
        if (deleg != null) {
            deleg.configureSocket(socket, hostname, list);
        }
    }

    // Creates the delegate on first use, once the factory recognizes the socket.
    public synchronized SocketAdapter getDelegate(SSLSocket socket) {
        // Once a delegate exists, it is returned for every later socket, even one the factory
        // would not match. Synchronization stops two threads from each creating a delegate.
        if (this.delegate == null && this.adapterFactory.matchesSocket(socket)) {
            this.delegate = this.adapterFactory.create(socket);
        }

        return this.delegate;
    }

    @Override
    public boolean isSupported() {
        // Reports support whether or not a delegate has been created yet.
        return true;
    }
}
