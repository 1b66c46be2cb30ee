/*
 * Supplies hostname checking to the OkHttp client built in MyApplication by delegating each check
 * to the platform's default verifier.
 */
package com.obsavia.mycheagent.application;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AppHostnameVerifier implements HostnameVerifier {
    final MyApplication application;

    AppHostnameVerifier(MyApplication application) {
        this.application = application;
    }

    /**
     * A false result from the default verifier fails the connection.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Checks the host name against the server certificate
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
