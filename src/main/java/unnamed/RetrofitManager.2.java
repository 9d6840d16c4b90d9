package unnamed;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * 网络超时时常 毫秒
     */
    public static final int TIMEOUT_MILLIS = 10 * 1000;


    public static Retrofit retrofit;


    static {
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());

        builder.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)//自动重试
                .followRedirects(true);//跟随重定向

        //动态的header
        builder.addInterceptor(chain -> {
            Request originalRequest = chain.request();
            Request newRequest = originalRequest.newBuilder()
                    .headers(buildHeaders())
                    .build();
            return chain.proceed(newRequest);
        });

        //添加日志拦截器（仅限Debug模式下）
        if (CalendarSdk.getInstance().isDebug()) {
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

    public static Retrofit getRetrofit() {
        return retrofit;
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
        retrofit = retrofit.newBuilder().client(client).build();
    }
}
