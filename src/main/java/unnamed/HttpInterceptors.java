package unnamed;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The interceptor every request of the app goes through: it names the app and its version.
 */
public final class HttpInterceptors {
    private static final Interceptor DEFAULT = chain -> {
        Request request = chain.request().newBuilder()
                .header("app-package", AppInfo.getPackageName())
                .header("app-version", AppInfo.getVersionName())
                .build();
        return chain.proceed(request);
    };

    private HttpInterceptors() {
    }

    public static Interceptor getDefault() {
        return DEFAULT;
    }

    public static Interceptor getInterceptor() {
        return DEFAULT;
    }
}
