/*
 * Sends ad log events to a server. buildRequest merges default request values with query
 * parameters from an ad callback URL, adds a cached web user agent and a device id, serialises
 * them as JSON and passes the body to the Retrofit uploadAdLog call. postLog then runs that call
 * on an IO thread and only logs the outcome on the main thread. One shared instance comes from
 * getInstance, and the user agent is kept in PreferenceHelper under wb_userAgent so later requests
 * skip the service lookup.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.webviewservice.WebPageService;
import com.google.gson.JsonObject;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdsRepository {

    public volatile WeatherApi api = null ;

    public static AdsRepository getInstance() {
        return SingletonHolder.instance;
    }

    public AdsRepository() {
        api = XNOkHttpWrapper.getInstance().getRetrofit().create(WeatherApi.class);
    }

    /**
     * Recreates the Retrofit service if the public api field has been set to null, so the request
     * path still gets a service after the field is cleared.
     */
    private WeatherApi getApi() {
        if(null == api){
            api = XNOkHttpWrapper.getInstance().getRetrofit().create(WeatherApi.class);
        }
        return api;
    }

    /**
     * The instance is built when this holder class is first initialised, which the first
     * getInstance call triggers.
     */
    public static class SingletonHolder {
        public static AdsRepository instance = new AdsRepository();
    }


    /**
     * True only for exactly these two strings; a null argument throws NullPointerException.
     */
    private boolean isTestKey(String ad) {
        return ad.equals("ass")||ad.equals("bbb");
    }


    private Observable<JsonObject> buildRequest(Context context,int logType, String adCallBackUrl,String placeMateId) {
        String _appKey = "YOUR_APP_KEY";
        String _placeId = "2923";
        // appKey and placeId each replace their default only when the URL carries a non-empty
        // value. For a query with appKey=k1 and no placeId, the request uses k1 and 2923.
        if (!TextUtils.isEmpty(adCallBackUrl)) {
            Uri uri = Uri.parse(adCallBackUrl);
            String appKey = uri.getQueryParameter("appKey");
            if (!TextUtils.isEmpty(appKey)) {
                _appKey = appKey;
            }
            String placeId = uri.getQueryParameter("placeId");
            if (!TextUtils.isEmpty(placeId)) {
                _placeId = placeId;
            }
        }
        Map<String, Object> param = new HashMap<>();
        String _wb_userAgent = PreferenceHelper.getInstance().getString("wb_userAgent", "");
        // An empty cached agent triggers a lookup through the routed web page service. If that
        // service is absent, the empty string is stored again, so the lookup is retried on the
        // next request.
        if (TextUtils.isEmpty(_wb_userAgent)) {
            WebPageService webPageService = (WebPageService) ARouter.getInstance().build("/webPage/webpagenew/WebPageService").navigation(context);
            if (webPageService != null) {
                String ua = webPageService.getUa(context);
                _wb_userAgent = ua;
            }
            PreferenceHelper.getInstance().putString("wb_userAgent", _wb_userAgent);
        }
        param.put("appKey", _appKey);
        param.put("placeId", _placeId);
        param.put("placeMateId", placeMateId);
        param.put("userAgent", _wb_userAgent);
        param.put("deviceId", DeviceIdUtils.getUuid(context));
        param.put("osType", "android");
        param.put("logsType", logType);
        String requstData = GsonUtils.getInstance().toJson(param);
        LogUtils.print("dongAds", "requstData->" + requstData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requstData);
        return getApi().uploadAdLog(requestBody);

    }

    /**
     * Fire-and-forget: the returned Disposable is dropped, and both success and failure are only
     * written to the log.
     */
    public void postLog(Context context,int logType,String adCallBackUrl,String placeMateId) {
            buildRequest(context,logType,adCallBackUrl,placeMateId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) {
                            LogUtils.d("dongAds", "jsonObject=" + jsonObject.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable){
                            LogUtils.d("dongAds", "jsonObject=" + throwable.getMessage());
                        }
                    });
    }
}
