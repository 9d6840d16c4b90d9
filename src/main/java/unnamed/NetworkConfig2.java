package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The settings RetrofitManager's shared client is built from: no cache, no extra interceptor, Gson
 * for the bodies and a base URL that the URL manager's domains replace.
 */
public class NetworkConfig2 {
    public Cache cache;
    public List<Interceptor> interceptors = new ArrayList<>();
    public List<Converter.Factory> converterFactories = new ArrayList<>();
    public String baseUrl = "http://calendar-api.example/";

    public NetworkConfig2() {
        converterFactories.add(GsonConverterFactory.create(GsonHolder.gson));
    }

    public Cache getCache() {
        return cache;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public List<Converter.Factory> getConverterFactories() {
        return converterFactories;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
