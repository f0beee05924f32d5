/*
 * Reads the X509TrustManager out of a socket factory through reflection on its fields. It claims a
 * socket factory only when that factory is an instance of socketFactoryClass. The socket class is
 * passed to the AdLoader superclass.
 */
package tls.platform;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.ads.util.Checks;
import app.thread2.ReflectionUtils;

public final class ReflectionTrustManagerAdapter extends AdLoader {
    public final Class socketFactoryClass;
    public final Class sslParametersClass;

    public ReflectionTrustManagerAdapter(Class sslSocketClass, Class socketFactoryClass, Class sslParametersClass) {
        super(sslSocketClass);
        this.socketFactoryClass = socketFactoryClass;
        this.sslParametersClass = sslParametersClass;
    }

    @Override
    public X509TrustManager getTrustManager(SSLSocketFactory sslSocketFactory) throws IllegalAccessException {
        Checks.checkParameterNotNull(sslSocketFactory, "sslSocketFactory");
        // First reads the factory's sslParameters field, typed by sslParametersClass, and passes
        // it to requireNotNull. It then reads x509TrustManager from that object and falls back to
        // a field named trustManager when that read yields null.
        Object sslParameters = ReflectionUtils.readFieldOrNull(sslSocketFactory, this.sslParametersClass, "sslParameters");
        Checks.requireNotNull(sslParameters);
        X509TrustManager trustManager = (X509TrustManager) ReflectionUtils.readFieldOrNull(sslParameters, X509TrustManager.class, "x509TrustManager");
        return (trustManager == null ? (X509TrustManager) ReflectionUtils.readFieldOrNull(sslParameters, X509TrustManager.class, "trustManager") : trustManager);
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        Checks.checkParameterNotNull(sslSocketFactory, "sslSocketFactory");
        // isInstance also matches subclasses of socketFactoryClass.
        return this.socketFactoryClass.isInstance(sslSocketFactory);
    }
}
