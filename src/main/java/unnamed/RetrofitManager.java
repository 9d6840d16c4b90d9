package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Singleton created when the holder class is first loaded, so class loading keeps setup to a
 * single run.
 */
public class RetrofitManager {
    public NetworkConfig2 config;
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;
    public Retrofit.Builder retrofitBuilder;

    public static class SingletonHolder {
        public static RetrofitManager instance = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.instance;
    }

    public RetrofitManager() {
        init();
    }

    /**
     * The order matters: the client reads config, and Retrofit needs the client.
     */
    private void init() {
        initConfig();
        initClient();
        initRetrofit();
    }

    private void initConfig() {
        config = new NetworkConfig2();
    }

    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (null != config.getCache()) {
            builder.cache(config.getCache());
        }
        if (null != config.getInterceptors()&&!config.getInterceptors().isEmpty()) {
            for (Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        // The builder goes through RetrofitUrlManager before build, so its URL handling applies to
        // every call.
        okHttpClient = RetrofitUrlManager.getInstance().with(builder).build();
    }

    private void initRetrofit() {
        retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.callFactory(okHttpClient).baseUrl(config.getBaseUrl());
        if (null != config.getConverterFactories() && !config.getConverterFactories().isEmpty()) {
            for (Converter.Factory converter : config.getConverterFactories()) {
                retrofitBuilder.addConverterFactory(converter);
            }
        }
        // The RxJava2 adapter is always added so service methods can return Rx types.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    /**
     * Returns false only when deleting the cache throws IOException.
     */
    public boolean clearCache() {
        boolean success =true;
        try {
            config.getCache().delete();
        } catch (IOException e) {
            success = false;
        }
        return success;
    }

    public OkHttpClient getClient() {
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * A null or empty URL is ignored. The rebuilt Retrofit keeps the client and converters, and
     * services made from the old one keep the old URL.
     */
    public void setBaseUrl(String baseUrl){
        if(!TextUtils.isEmpty(baseUrl)) {
            retrofitBuilder.baseUrl(baseUrl);
            retrofit = retrofitBuilder.build();
        }
    }
}
