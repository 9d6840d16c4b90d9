/*
 * Drives the video feed: it loads pages of videos, resolves a playable address for a video, and
 * loads a feed ad for the view to insert. Each network call comes from the model as an Observable,
 * runs on the IO scheduler and reports on the main thread, and each result goes back either to the
 * view or to a caller's callback. Failures are not thrown to the caller; they become a null list,
 * an empty address or no ad at all.
 */
package com.module.news.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.module.news.bean.InfoStreamAd;
import com.module.news.bean.WeatherVideoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdRequestManager;
import unnamed.AesCipher;
import unnamed.AppContextHolder;
import unnamed.ResponseDecoder;
import unnamed.LogUtils;
import unnamed.VideoContract;
import unnamed.VideoUrlCallback;

@FragmentScope
public class InFosVideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public AppManager mAppManager;

    @Inject
    public InFosVideoPresenter(VideoContract.Model model, VideoContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * isRefresh is not used for the request; it is only passed back to the view along with the
     * result.
     */
    public void requestVideoData(final boolean isRefresh, int page) {
        mModel.requestVideoData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        try {
                            // The list the view gets depends on the case: a failed response leaves
                            // it null, a successful one whose data cannot be decoded or parsed
                            // becomes an empty list, and a parsed one is passed on as it is.
                            List<WeatherVideoBean> resultList = null;
                            if (result.isSuccess()) {
                                String responseBody = result.getData();
                                String json = "";
                                try {
                                    // The data field must first be decoded by ResponseDecoder
                                    // before it is JSON; the app component's shared Gson then
                                    // parses it into the list.
                                    json = ResponseDecoder.decode(responseBody);
                                    resultList = ArmsUtils.obtainAppComponentFromContext(AppContextHolder.getContext()).gson().fromJson(json, new TypeToken<List<WeatherVideoBean>>() {
                                    }.getType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An empty list, not null, marks a successful response with no
                                // usable items.
                                if (resultList == null) {
                                    resultList = new ArrayList<>();
                                }
                            }
                            if (mRootView != null) {
                                mRootView.onLoadDataFinish(isRefresh, resultList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mRootView != null) {
                                mRootView.onLoadDataFinish(isRefresh, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Stream errors give the view the same null list as a failed response.
                        if (mRootView != null) {
                            mRootView.onLoadDataFinish(isRefresh, null);
                        }
                    }
                });
    }

    /**
     * index and cover_id are kept for the callbacks; the ad request itself uses only the activity
     * and the position.
     */
    public void loadHotWeatherFirstAd(final Activity activity, final int index, final String adPosition, final String cover_id) {
        AdRequestParams adRequestParams = new AdRequestParams()
                .setActivity(activity)
                .setAdPosition(adPosition);
        // 加载广告
        AdRequestManager.getInstance().loadAd(adRequestParams, new AdListener() {

            @Override
            public void onAdSuccess(@org.jetbrains.annotations.Nullable AdCommModel ad) {
                // With no ad the view is not told, so nothing is inserted at index.
                if (ad == null) {
                    return;
                }
                View adView = ad.getAdView();
                if (mRootView != null) {
                    // The ad is tagged with its position id and with the feed index at which the
                    // view is to insert it.
                    InfoStreamAd infoStreamAd = new InfoStreamAd(index, adView);
                    infoStreamAd.setId(adPosition);
                    mRootView.insertHotWeatherFirstAd(infoStreamAd);
                }
            }

            /**
             * 广告曝光
             * @param ad
             */
            @Override
            public void onAdExposed(@org.jetbrains.annotations.Nullable AdCommModel ad) {
                // Exposure, errors and clicks are only logged and change nothing in the view.
                if (ad == null) {
                    LogUtils.d("adRequest", "DEMO>>>adExposed， AdInfo is empty");
                }
            }

            /**
             * 广告失败
             * @param ad
             * @param code
             * @param msg
             */
            @Override
            public void onAdError(@org.jetbrains.annotations.Nullable AdCommModel ad, int code, @org.jetbrains.annotations.Nullable String msg) {
                LogUtils.d("adRequest", "DEMO>>>adError");
            }

            @Override
            public void onAdClose(@org.jetbrains.annotations.Nullable AdCommModel ad) {
                LogUtils.d("adRequest", "DEMO>>>adClose");
                if (ad == null) {
                    return;
                }
                // On close the view gets a marker built from the same index, the constant "-1" and
                // cover_id, not from the ad view.
                final InfoStreamAd infoStreamAd = new InfoStreamAd(index, "-1", cover_id);
                if (mRootView != null) {
                    mRootView.closeAd(infoStreamAd);
                }
            }

            @Override
            public void onAdClicked(@org.jetbrains.annotations.Nullable AdCommModel ad) {
                LogUtils.d("adRequest", "DEMO>>>adClicked");
            }
        });
    }

    /**
     * The callback gets back the uri it asked for, with either an address or an empty string, so a
     * caller can match late results to their requests.
     */
    public void requestVideoUrl(final String uri, VideoUrlCallback callback) {
        mModel.getVideoUrl(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // A response body can be read only once, so its text is kept in result
                            // and reused.
                            String result = body.string();
                            JSONObject jsonObject = new JSONObject(result);
                            String videoUrl = "";
                            // Only a retcode of "200", compared as text, leads to decryption; any
                            // other code leaves videoUrl empty.
                            if (jsonObject.optString("retcode").equals("200")) {
                                String data = jsonObject.optString("data");
                                AesCipher aesCipher = new AesCipher("RESPONSE_DECRYPT_KEY_PLACEHOLDER");
                                // data is decrypted with AesCipher into a JSON array, and the uri
                                // field of its first element is the address.
                                result = aesCipher.decrypt(data);
                                JSONArray jsonArray = new JSONArray(result);
                                // An empty array makes getJSONObject(0) throw; the catch then
                                // reports an empty address.
                                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                videoUrl = jsonObject1.optString("uri");
                            }
                            if (callback != null) {
                                callback.onResult(uri, videoUrl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onResult(uri, "");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            callback.onResult(uri, "");
                        }
                    }
                });
    }
}
