/*
 * Caches one Retrofit and builds it lazily. configure and updateBaseUrl only change settings and
 * clear the cache, and the next getRetrofit builds a client from the current base URL and
 * interceptors. All three synchronize on the instance, and a Retrofit handed out earlier keeps its
 * old settings.
 */
package com.quatatec.netlibrary;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's shared Retrofit: its requests go through the configured interceptors and are routed by
 * their Domain-Name header; the base URL can be changed, which makes a new Retrofit.
 */
public final class XNOkHttpWrapper {
    private static final XNOkHttpWrapper INSTANCE = new XNOkHttpWrapper();
    private final List<Interceptor> interceptors = new ArrayList<>();
    /**
     * Used when getRetrofit runs before any base URL has been set.
     */
    private String baseUrl = "http://localhost/";
    private Retrofit retrofit;

    private XNOkHttpWrapper() {
    }

    public static XNOkHttpWrapper getInstance() {
        return INSTANCE;
    }

    synchronized void configure(String baseUrl, List<Interceptor> interceptors) {
        if (baseUrl != null) {
            this.baseUrl = baseUrl;
        }
        this.interceptors.clear();
        this.interceptors.addAll(interceptors);
        retrofit = null;
    }

    public synchronized void updateBaseUrl(String baseUrl) {
        // Passing the same URL again keeps the cached Retrofit.
        if (baseUrl != null && !baseUrl.equals(this.baseUrl)) {
            this.baseUrl = baseUrl;
            retrofit = null;
        }
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // with adds RetrofitUrlManager's own interceptor first, which rewrites the host from
            // the Domain-Name header; the configured interceptors follow in list order.
            OkHttpClient.Builder client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            // Retrofit rejects a base URL whose path does not end in a slash, with
            // IllegalArgumentException.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
