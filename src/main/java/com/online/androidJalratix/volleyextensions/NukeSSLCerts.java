/*
 * Installs a process-wide default SSL socket factory for HttpsURLConnection. Its trust manager
 * passes every client and server check, and the accepted-issuer list, to the platform's default
 * X509 trust manager. nuke must run before connections are opened for the new factory to apply to
 * them.
 */
package com.online.AndroidJalratix.volleyextensions;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NukeSSLCerts {

    protected static final String TAG = "NukeSSLCerts";

    public NukeSSLCerts() {

    }

    public static void nuke() {
        try {
            // Certificates are checked against the platform's default trust store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default set of trusted
            // certificates.
            factory.init((KeyStore) null);
            // Only the first trust manager is used, and it is cast to X509TrustManager; if it is
            // not one, the ClassCastException is caught below and nothing is installed.
            final X509TrustManager systemTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
            TrustManager[] trustManagers = new TrustManager[]{
                    new X509TrustManager() {
                        public void checkClientTrusted(X509Certificate[] certs, String authType)
                                throws CertificateException {
                            systemTrustManager.checkClientTrusted(certs, authType);
                        }

                        public void checkServerTrusted(X509Certificate[] certs, String authType)
                                throws CertificateException {
                            systemTrustManager.checkServerTrusted(certs, authType);
                        }

                        public X509Certificate[] getAcceptedIssuers() {

                            return systemTrustManager.getAcceptedIssuers();
                        }
                    }
            };
            // Builds the context from the delegating trust manager; a null key manager array means
            // no client certificate is offered.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            // The new factory applies only to HttpsURLConnection instances created after this
            // call; any exception above leaves the previous default factory in place.
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {

        }
    }
}
