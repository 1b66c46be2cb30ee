/*
 * Builds TLS settings from X.509 certificate streams. Each certificate goes into a fresh in-memory
 * key store, a trust manager factory turns that store into a trust manager, and an SSLContext set
 * up with that manager yields the socket factory. The socket factory and the trust manager come
 * back together in one SslConfig.
 */
package com.obsavia.mycheagent.framework.http.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds a TLS setup that trusts only the given certificates. The caller passes no client key
 * store.
 */
public class SslFactory {

    /**
     * Holds the two results as public fields, filled in by createSslConfig.
     */
    public static final class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslConfig createSslConfig(InputStream bksFile, String password, InputStream... certificates)
            throws IOException {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and a null password creates an empty store. This has to
            // happen before any entry is added, or setCertificateEntry throws.
            trustStore.load(null, null);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < certificates.length; i++) {
                // Aliases follow position (cert0, cert1, …), so each certificate gets its own
                // entry. Each stream is closed here once parsed, so callers cannot reuse them.
                trustStore.setCertificateEntry("cert" + i, certificateFactory.generateCertificate(certificates[i]));
                certificates[i].close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);

            SslConfig config = new SslConfig();
            config.trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // There are no key managers and the random source is the default, so the context
            // presents no client certificate and checks servers against the store built above.
            sslContext.init(null, new TrustManager[]{config.trustManager}, null);
            config.sslSocketFactory = sslContext.getSocketFactory();
            return config;
        } catch (GeneralSecurityException e) {
            // Key store, certificate, factory and context failures are all
            // GeneralSecurityException subclasses, so callers only ever see an IOException
            // carrying the cause.
            throw new IOException(e);
        }
    }
}
