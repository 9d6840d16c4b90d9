// Stand-in for the JAd SDK's resource downloader (an ad service's SDK, not served by the
// registries here): the bytes of a notification's picture, through the SDK's HttpClient.
package cn.jiguang.ads.core;

public final class HttpDownloader {
    public static final int MAX_BYTES = 2 * 1024 * 1024;

    private HttpDownloader() {
    }

    public static byte[] downloadBytes(String url, int retries, int timeoutMillis) {
        return HttpClient.download(url, retries, MAX_BYTES);
    }
}
