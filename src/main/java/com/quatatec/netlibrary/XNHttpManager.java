/*
 * Collects network settings on one shared instance, and nothing takes effect until build. build
 * sets RetrofitUrlManager's debug flag, registers every domain with it and hands the base URL and
 * interceptors to XNOkHttpWrapper.configure, which drops its cached Retrofit. Settings persist
 * between builds: domains accumulate, and interceptors stay until clearInterceptors.
 */
package com.quatatec.netlibrary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Interceptor;

/**
 * Sets up the app's networking: the default base URL, the interceptors and the URL of each
 * request domain (the Domain-Name header); build() applies them.
 */
public final class XNHttpManager {
    private static final XNHttpManager INSTANCE = new XNHttpManager();
    private final List<Interceptor> interceptors = new ArrayList<>();
    /**
     * Insertion order is kept; adding a name again replaces its URL.
     */
    private final Map<String, String> domains = new LinkedHashMap<>();
    /**
     * Null leaves the wrapper's current base URL unchanged.
     */
    private String defaultBaseUrl;
    private boolean debug;

    private XNHttpManager() {
    }

    public static XNHttpManager getInstance() {
        return INSTANCE;
    }

    public XNHttpManager clearInterceptors() {
        interceptors.clear();
        return this;
    }

    public XNHttpManager setDefaultBaseUrl(String url) {
        this.defaultBaseUrl = url;
        return this;
    }

    public XNHttpManager setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** A null interceptor is skipped. */
    public XNHttpManager addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        return this;
    }

    public XNHttpManager addRequestDomain(String domainName, String url) {
        domains.put(domainName, url);
        return this;
    }

    public void build() {
        RetrofitUrlManager.getInstance().setDebug(debug);
        for (Map.Entry<String, String> domain : domains.entrySet()) {
            RetrofitUrlManager.getInstance().putDomain(domain.getKey(), domain.getValue());
        }
        // configure copies the list, so interceptors added after build reach requests only after
        // the next build.
        XNOkHttpWrapper.getInstance().configure(defaultBaseUrl, interceptors);
    }
}
