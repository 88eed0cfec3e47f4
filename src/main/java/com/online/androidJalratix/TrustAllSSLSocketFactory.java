/*
 * Adapts an Apache HttpClient SSLSocketFactory so that its sockets come from a JSSE SSLContext,
 * which is either built from a given trust store or supplied ready-made. Layered sockets are
 * checked with the parent's hostname verifier before they are returned.
 */
package com.online.AndroidJalratix;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class TrustAllSSLSocketFactory extends SSLSocketFactory {

    /**
     * Created before either constructor runs, which is why the second constructor also declares
     * NoSuchAlgorithmException; that constructor replaces it.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        // Server certificates are checked against the given trust store, or the system one when it is null
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(truststore);

        // No key managers, so no client certificate is offered; null randomness uses the default
        // source.
        sslContext.init(null, tmf.getTrustManagers(), null);
    }

    public TrustAllSSLSocketFactory(SSLContext context) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {
        super((KeyStore) null);
        sslContext = context;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // Throws on a host mismatch, so a socket for the wrong host is never returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
