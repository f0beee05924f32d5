/*
 * X509 trust manager whose server check is delegated to the platform default trust manager, built
 * afresh from the system trust store on each call; mode only selects a branch in
 * getAcceptedIssuers.
 */
package ad.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    public final int mode;

    public TrustAllManager(int mode) {
        this.mode = mode;
    }

    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
    }

    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // Any rejection from the platform manager propagates as a CertificateException and aborts
        // the handshake.
        platformTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    // 使用系统默认的信任库校验服务器证书
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping keeps the declared exception type, so setup failures also reject the
            // certificate.
            throw new CertificateException(e);
        }
        throw new CertificateException("No platform X509TrustManager");
    }

    public X509Certificate[] getAcceptedIssuers() {
        // Both branches return an empty array, so mode makes no difference to the result.
        switch (mode) {
            case 0:
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }
}
