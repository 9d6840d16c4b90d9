// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), which no registry here serves:
// an OkHttp interceptor that sends each request carrying a "Domain-Name: NAME" header to the base URL
// put under NAME, keeping the request's path and query, and drops the header.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final String TAG = "RetrofitUrlManager";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));
    private boolean debug;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("bad url: " + domainUrl);
        }
        mDomainNameHub.put(domainName, url);
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }

    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        // A request without the header goes out unchanged in this stub, unlike the library, which
        // sends such a request to its global domain when one is set.
        if (domainName == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = fetchDomain(domainName);
        if (domain == null) {
            return newRequest.build();
        }
        HttpUrl.Builder url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        // A base URL with a path of its own goes in front of the request's path.
        if (domain.encodedPathSegments().size() > 0 && !"".equals(domain.encodedPathSegments().get(0))) {
            StringBuilder path = new StringBuilder();
            for (String segment : domain.encodedPathSegments()) {
                if (!segment.isEmpty()) path.append('/').append(segment);
            }
            path.append(request.url().encodedPath());
            url.encodedPath(path.toString());
        }
        HttpUrl newUrl = url.build();
        if (debug) {
            Log.d(TAG, "New Url is { " + newUrl + " }, Old Url is { " + request.url() + " }");
        }
        return newRequest.url(newUrl).build();
    }
}
