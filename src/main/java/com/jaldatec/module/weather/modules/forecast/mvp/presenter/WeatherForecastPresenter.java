/*
 * Fetches a page of the weather video list and a video's playable url through the model. Each
 * request runs on the io scheduler and delivers its result on the main thread. The list arrives as
 * an encoded string inside a BaseResponse; ResponseDecoder decodes it, Gson parses it into
 * WeatherVideoBean items, and the result goes to the view's onLoadDataFinish. The url arrives as a
 * JSON body whose data field is decrypted into an array, and the first entry of that array holds
 * the uri. On failure, each path still answers its receiver when one is present.
 */
package com.jaldatec.module.weather.modules.forecast.mvp.presenter;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.ResponseBody;
import unnamed.AesCipher;
import unnamed.ResponseDecoder;
import unnamed.VideoUrlCallback;
import unnamed.WeatherVideoContract;

/**
 * The forecast video page: loads a page of the weather video list (the encoded list decoded to
 * videos) and tells the view whether it came, and resolves a video's playable url.
 */
public class WeatherForecastPresenter extends BasePresenter<WeatherVideoContract.Model, WeatherVideoContract.View2> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;
    public Gson mGson = new Gson();

    public WeatherForecastPresenter(WeatherVideoContract.Model model, WeatherVideoContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The page number goes straight to the model, which asks the service for PAGE_SIZE items per
     * page.
     */
    public void requestVideoData(boolean isRefresh, int page) {
        mModel.requestVideoData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        List<WeatherVideoBean> videos = null;
                        // Only a successful response is decoded. Otherwise videos stays null, and
                        // the view is told the load failed.
                        if (response != null && response.isSuccess()) {
                            videos = mGson.fromJson(ResponseDecoder.decode(response.getData()), new TypeToken<List<WeatherVideoBean>>() {
                            }.getType());
                        }
                        // The null check keeps the callback from reaching a presenter whose view
                        // reference has been cleared.
                        if (mRootView != null) {
                            // Success is judged by whether a list was parsed, so an empty list
                            // still counts as a successful load.
                            mRootView.onLoadDataFinish(videos != null, videos);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared error handler process the failure before
                        // the view is told the load failed.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onLoadDataFinish(false, null);
                        }
                    }
                });
    }

    /** The callback gets the video id and its url, "" when the service has none. */
    public void requestVideoUrl(String videoId, VideoUrlCallback callback) {
        mModel.getVideoUrl(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        String videoUrl = "";
                        // Any failure while reading, parsing or decrypting the body falls back to
                        // an empty url. This includes an empty decrypted array, where
                        // getJSONObject(0) throws.
                        try {
                            JSONObject json = new JSONObject(body.string());
                            // The retcode is compared as a string. A missing retcode reads as an
                            // empty string and, like any code other than "200", leaves the url
                            // empty.
                            if (json.optString("retcode").equals("200")) {
                                String data = new AesCipher("RESPONSE_DECRYPT_KEY_PLACEHOLDER").decrypt(json.optString("data"));
                                // The decrypted text is a JSON array, and the uri field of its
                                // first element is taken as the playable url.
                                videoUrl = new JSONArray(data).getJSONObject(0).optString("uri");
                            }
                        } catch (Exception e) {
                            videoUrl = "";
                        }
                        if (callback != null) {
                            callback.onResult(videoId, videoUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This path does not call super.onError, so the shared error handler is
                        // not invoked. The callback simply gets an empty url.
                        if (callback != null) {
                            callback.onResult(videoId, "");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The error handler is dropped after the base teardown, so the presenter keeps no
        // reference to it.
        mErrorHandler = null;
    }
}
