// Stand-in for the JAd SDK's HTTP client (an ad service's SDK, not served by the registries here):
// plain HttpURLConnection requests and downloads, with retries.
package cn.jiguang.ads.core;

import android.content.Context;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpClient {
    private static final int TIMEOUT_MILLIS = 10000;

    /** The status and body of one request; status -1 and an empty body when it failed. */
    public Pair<Integer, String> request(Context context, String method, String url, Map<String, String> headers, byte[] body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    if (!"Content-Length".equalsIgnoreCase(e.getKey())) {
                        conn.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : new String(readAll(in, Integer.MAX_VALUE), StandardCharsets.UTF_8);
            return new Pair<>(code, text);
        } catch (Throwable e) {
            return new Pair<>(-1, "");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** The body of a GET, tried up to retries times; null when every try failed. */
    public static String request(String url, int retries, long timeoutMillis) {
        for (int i = 0; i < Math.max(retries, 1); i++) {
            Pair<Integer, String> r = new HttpClient().request(null, "GET", url, null, null);
            if (r.first >= 200 && r.first < 300) {
                return r.second;
            }
        }
        return null;
    }

    /** The bytes at the URL (at most maxSize), tried up to retries times; null when none came. */
    public static byte[] download(String url, int retries, int maxSize) {
        for (int i = 0; i < Math.max(retries, 1); i++) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(TIMEOUT_MILLIS);
                conn.setReadTimeout(TIMEOUT_MILLIS);
                if (conn.getResponseCode() == 200) {
                    try (InputStream in = conn.getInputStream()) {
                        return readAll(in, maxSize);
                    }
                }
            } catch (Throwable ignored) {
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in, int maxSize) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            if (out.size() + n > maxSize) {
                throw new java.io.IOException("larger than " + maxSize);
            }
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
