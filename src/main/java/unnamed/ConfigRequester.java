/*
 * Sends the app key and package name as query parameters on an asynchronous OkHttp call. The
 * response's "code" field decides the outcome: the result is stored in PreferenceStore under
 * PrefKeys.mediaConfig and then passed to the callback. Callbacks run on OkHttp's callback thread,
 * not the main thread.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the calendar SDK's server (the "sdk" domain) to accept the app key for this package. Only a
 * response with code 0 turns the SDK's media config on; any failure leaves it off.
 */
public class ConfigRequester {
    /**
     * One client is shared by all requests; RetrofitUrlManager's interceptor rewrites the host
     * based on the request's domain header.
     */
    private static final OkHttpClient CLIENT =
            RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();

    public void request(String appKey, String pkgName, final ConfigCallback callback) {
        HttpUrl url = HttpUrl.get("http://localhost/config").newBuilder()
                .addQueryParameter("appKey", appKey)
                .addQueryParameter("pkgName", pkgName)
                .build();
        // The "sdk" domain name tells RetrofitUrlManager which base URL to send this request to.
        Request request = new Request.Builder().url(url).header(RetrofitUrlManager.DOMAIN_NAME, "sdk").build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the stored flag is left as it was; only the callback hears
                // of it.
                CalendarLogger.error("config request failed: " + e.getMessage());
                if (callback != null) {
                    callback.onConfigFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean accepted = false;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                        // For example {"code":0} gives true, while {"code":1} or {} gives false.
                        accepted = json.has("code") && json.get("code").getAsInt() == 0;
                    }
                } catch (RuntimeException e) {
                    // Covers a body that is not a JSON object, or a "code" that is not a number.
                    accepted = false;
                } finally {
                    // Closing here releases the connection whichever way parsing ended.
                    response.close();
                }
                // The flag is written before the callback runs, so a callback that reads it sees
                // this result.
                PreferenceStore.putBoolean(PrefKeys.mediaConfig, accepted);
                if (callback == null) {
                    return;
                }
                if (accepted) {
                    callback.onConfigSuccess();
                } else {
                    callback.onConfigFailed();
                }
            }
        });
    }
}
