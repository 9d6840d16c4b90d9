/*
 * Routes each outgoing request by its Domain-Name header. For a recognised value it switches the
 * shared XNOkHttpWrapper's base URL to that domain's address from AdConfigUrls and rebuilds the
 * request with headers from HeaderProvider2. Unrecognised or absent values leave both the request
 * and the base URL untouched. On the response side it only reads the Date header of matching
 * responses and passes the response on unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Global OkHttp hook. Outgoing requests are routed by their "Domain-Name" header. Responses from
 * one host feed ServerTimeHolder.serverTimeMillis.
 */
public class DomainHeaderHandler implements GlobalHttpHandler {
    public Context context;

    public DomainHeaderHandler(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {

        // The request argument is replaced by the chain's current request, so that is the one
        // inspected and rebuilt.
        request = chain.request();
        Headers headers = request.headers();
        if (headers!=null) {
            String headerValue = headers.get("Domain-Name");
            LogUtils.d("", "onHttpRequestBefore Domain-Name:" + headerValue);
            // A missing or empty Domain-Name returns the request unchanged and leaves the base URL
            // as it was.
            if (headerValue==null || TextUtils.isEmpty(headerValue)) {
                return request;
            }

            // Each case calls updateBaseUrl before rebuilding. Request.Builder.headers replaces
            // the whole header set, so the original headers, Domain-Name included, survive only if
            // the provider returns them.
            switch (headerValue) {
                case "tencent_medical_dictionary" :
                    XNOkHttpWrapper.getInstance().updateBaseUrl(AdConfigUrls.getMedicalDictionaryBaseUrl());
                    // This domain takes its headers from getDomainHeaders, which receives no URL
                    // path, unlike the other cases.
                    request = request.newBuilder()
                            .headers(HeaderProvider2.getInstance().getDomainHeaders(headerValue))
                            .build();
                    break;
                case "weather" :
                    XNOkHttpWrapper.getInstance().updateBaseUrl(AdConfigUrls.getWeatherBaseUrl());
                    // The encoded path, e.g. /v1/daily for a URL ending in that path, is passed to
                    // getHeaders. appSign is added after the replacement, so the replacement
                    // cannot remove it.
                    String path = request.url().encodedPath();
                    request = request.newBuilder()
                            .headers(HeaderProvider2.getInstance().getHeaders(headerValue, path))
                            .addHeader("appSign", "")
                            .build();
                    break;
                case "weather-mock" :
                    XNOkHttpWrapper.getInstance().updateBaseUrl(AdConfigUrls.getWeatherMockBaseUrl());
                    request = request.newBuilder()
                            .headers(HeaderProvider2.getInstance().getHeaders(headerValue, request.url().encodedPath()))
                            .build();
                    break;
                case "health-mock":
                    XNOkHttpWrapper.getInstance().updateBaseUrl(AdConfigUrls.getHealthMockBaseUrl());
                    request = request.newBuilder()
                            .headers(HeaderProvider2.getInstance().getHeaders(headerValue, request.url().encodedPath()))
                            .build();
                    break;
                case "newsUrl":
                    XNOkHttpWrapper.getInstance().updateBaseUrl(AdConfigUrls.getNewsBaseUrl());
                    // News requests also carry a ua header from UserAgentUtil, added after the
                    // header replacement.
                    request = request.newBuilder()
                            .headers(HeaderProvider2.getInstance().getHeaders(headerValue, request.url().encodedPath()))
                            .addHeader("ua", UserAgentUtil.buildUserAgent())
                            .addHeader("appSign", "")
                            .build();

                    break;
                case "information":
                    XNOkHttpWrapper.getInstance().updateBaseUrl(AdConfigUrls.getInformationBaseUrl());
                    request = request.newBuilder()
                            .headers(HeaderProvider2.getInstance().getHeaders(headerValue, request.url().encodedPath()))
                            .build();
                    LogUtils.d("netInfo", "url:" + request.url());
                    break;
                case "user":
                    XNOkHttpWrapper.getInstance().updateBaseUrl(AdConfigUrls.getUserBaseUrl());
                    LogUtils.d("", "onHttpRequestBefore Domain-Name user ----->>>>");
                    request = request.newBuilder()
                            .headers(HeaderProvider2.getInstance().getHeaders(headerValue, request.url().encodedPath()))
                            .addHeader("appSign", "")
                            .build();

                    // Every header of the rebuilt user request is written to the warning log as
                    // name = value.
                    Headers headers2 = request.headers();
                    for (String name : headers2.names()) {
                        Log.w("dkk", name+" = "+headers2.get(name));
                    }
                    break;
                // Unknown domain names leave both the request and the base URL unchanged.
                default:
                    break;
            }
        } else {
            request = null;
        }
        return request;
    }

    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        Request request = response.request();
        if (response != null && request != null) {
            Headers headers = response.headers();
            if (headers != null) {
                String url = String.valueOf(request.url());
                // Only responses whose full URL contains the host string update the stored time.
                // OkHttp parses the Date header into a Date, so the stored value is epoch
                // milliseconds.
                if (headers != null && !TextUtils.isEmpty(url)
                        && url.contains("api-host.example")) {
                    Date date = headers.getDate("Date");
                    // A missing or unparseable Date gives null and keeps the previously stored
                    // value.
                    if (date != null) {
                        ServerTimeHolder.serverTimeMillis = date.getTime();
                    }
                }
            }
        }
        // The response itself is returned unmodified.
        return response;
    }
}
