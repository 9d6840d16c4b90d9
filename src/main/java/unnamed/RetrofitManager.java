/*
 * Builds the network stacks. A singleton holds an OkHttpClient and a Retrofit made from a
 * NetworkConfig2. A separate static Retrofit serves the calendar API with its own timeouts,
 * per-request headers and debug logging. The singleton's init runs config, client and Retrofit in
 * that order because each step reads the field the one before it set. setBaseUrl and setClient
 * rebuild the matching Retrofit in place.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    public NetworkConfig2 config;
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;
    public Retrofit.Builder retrofitBuilder;

    /**
     * Holder class, so the singleton is created on the first getInstance call, with JVM class
     * initialisation preventing a second construction.
     */
    public static class SingletonHolder {
        public static RetrofitManager instance = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.instance;
    }

    public RetrofitManager() {
        init();
    }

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
        // Cache and interceptors are optional; an absent or empty list adds nothing.
        if (null != config.getCache()) {
            builder.cache(config.getCache());
        }
        if (null != config.getInterceptors()&&!config.getInterceptors().isEmpty()) {
            for (Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        // The builder is routed through RetrofitUrlManager before building, so that library can
        // rewrite request URLs at run time.
        okHttpClient = RetrofitUrlManager.getInstance().with(builder).build();
    }

    private void initRetrofit() {
        retrofitBuilder = new Retrofit.Builder();
        // The config must supply a base URL, since Retrofit rejects a null or malformed one.
        retrofitBuilder.callFactory(okHttpClient).baseUrl(config.getBaseUrl());
        if (null != config.getConverterFactories() && !config.getConverterFactories().isEmpty()) {
            for (Converter.Factory converter : config.getConverterFactories()) {
                retrofitBuilder.addConverterFactory(converter);
            }
        }
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    public boolean clearCache() {
        // Only an IOException yields false; config must have a cache for this call.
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

    public void setBaseUrl(String baseUrl){
        // Empty or null URLs are ignored. The rebuilt Retrofit keeps the same client and
        // factories, while services created from the previous instance keep the old URL.
        if(!TextUtils.isEmpty(baseUrl)) {
            retrofitBuilder.baseUrl(baseUrl);
            retrofit = retrofitBuilder.build();
        }
    }


    /**
     * 网络超时时常 毫秒
     */
    public static final int TIMEOUT_MILLIS = 10 * 1000;


    /**
     * The calendar API's Retrofit, built when first used.
     */
    public static class CalendarHolder {
        /**
         * Assigned by the static block below and replaced only by setClient.
         */
        public static Retrofit retrofit;

        static {
            // Runs on the first use of CalendarHolder, from getCalendarRetrofit or setClient.
            // Calls made through this Retrofit subscribe on the io scheduler by default, and JSON
            // goes through the shared GsonHolder instance.
            OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());

            // All three timeouts use TIMEOUT_MILLIS, 10 000 ms.
            builder.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)//自动重试
                    .followRedirects(true);//跟随重定向

            //动态的header
            builder.addInterceptor(chain -> {
                // headers() replaces every header of the original request with a freshly built
                // set, so values such as timestamp and oaid are read again for each call.
                Request originalRequest = chain.request();
                Request newRequest = originalRequest.newBuilder()
                        .headers(buildHeaders())
                        .build();
                return chain.proceed(newRequest);
            });

            //添加日志拦截器（仅限Debug模式下）
            if (CalendarSdk.getInstance().isDebug()) {
                // The debug flag is read only once, at class initialisation; changing it later
                // neither adds nor removes this interceptor.
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(httpLoggingInterceptor);
            }
            //添加Gson的解析工厂
            retrofit = new Retrofit.Builder().baseUrl("http://calendar-api.example")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
                    .client(builder.build()).build();
        }
    }


    /**
     * Called by the interceptor for each calendar request. OkHttp's Headers.Builder.add rejects
     * null values, so every lookup here must return a non-null string.
     */
    public static Headers buildHeaders() {
        return new Headers.Builder()
                .add("Content-Type", "application/json;charset=utf-8")
                .add("env", "ErVbrAcgeqx4rnvigsxU9KcF5yt4RJfsXOoBl9Mxqgp9O/vwd24KZzk2BpSCVpXVILvZSsWRaIjlrhB8DRT5Hw==")
                .add("group", "MX+SWMgU4DqH+euS75OOpxN3ROzeU7ap6VuiLx9ssWKmqOka9/DbmrXmtaJUW5T6VPgZRprkXDBgiBLsKZmcEA==")
                .add("platform-id", "mtJrYxVbj/i0pSdxPY5TUO3hqNtcGhan8P/4wWLCRrnw7XcmXeoww6ir/tK4DSrA/CXNzoIXtAUJrPCNl7RGbA==")
                .add("source", "3")
                .add("app-id", "")
                .add("token", "")
                .add("UserId", "-1")
                .add("sign", "")
                .add("timestamp", PreferenceStore.getString("currentTime", ""))
                .add("uuid", DeviceInfoUtils.getUuid())
                .add("version", "1.0.2")
                .add("ua", System.getProperty("http.agent"))
                .add("mediaVersionName", DeviceInfoUtils.getVersionName(CalendarSdk.getInstance().getContext()))
                .add("mediaVersionCode", String.valueOf(DeviceInfoUtils.getVersionCode(CalendarSdk.getInstance().getContext())))
                .add("appSign", DeviceInfoUtils.formatSign(DeviceInfoUtils.digest(DeviceInfoUtils.readSignature())))
                .add("channel", PreferenceStore.getString("channel", ""))
                .add("bid", String.valueOf(PreferenceStore.getInt("bid", 1)))
                .add("userActive", String.valueOf(DeviceInfoUtils.getUserActive()))
                .add("versionCode", String.valueOf(3))
                .add("productName", "exampleapp")
                .add("oaid", PreferenceStore.getString("oaid", ""))
                .build();
    }

    /**
     * The first call triggers the static block that builds the calendar Retrofit.
     */
    public static Retrofit getCalendarRetrofit() {
        return CalendarHolder.retrofit;
    }

    /**
     * 重新设置OkHttpClient。
     *
     * @param client 为null时不做处理
     */
    public static void setClient(OkHttpClient client) {
        if (client == null) {
            return;
        }
        // The new client replaces the one holding the header interceptor and timeouts, so it must
        // carry its own if those are still needed.
        CalendarHolder.retrofit = CalendarHolder.retrofit.newBuilder().client(client).build();
    }
}
