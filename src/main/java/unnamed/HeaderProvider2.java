package unnamed;

import okhttp3.Headers;

/**
 * The headers of the app's requests by their domain (the Domain-Name of a request): the app and its
 * version, as every request of the app names them (HttpInterceptors).
 */
public class HeaderProvider2 {
    private static final HeaderProvider2 INSTANCE = new HeaderProvider2();

    public static HeaderProvider2 getInstance() {
        return INSTANCE;
    }

    public Headers getDomainHeaders(String domain) {
        return new Headers.Builder()
                .add("app-package", AppInfo.getPackageName())
                .add("app-version", AppInfo.getVersionName())
                .build();
    }

    /** The headers of a request of the domain to the given path. */
    public Headers getHeaders(String domain, String path) {
        return getDomainHeaders(domain);
    }

    /** The same as getHeaders, for the ad library (CallbackAppService.getHeaders). */
    public Headers getHeader(String domain, String path) {
        return getHeaders(domain, path);
    }
}
