/*
 * Hostname verifier that hands each check to the platform's default HttpsURLConnection verifier
 * and returns its answer unchanged.
 */
package cn.jiguang.ads.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllowAllHostnameVerifier implements HostnameVerifier {

    /**
     * 使用系统默认的主机名校验
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
