/*
 * Loads the radar rainfall data and hands it to the view. requestGraphicShowerImages asks the
 * model for two named fields, runs the request on the IO scheduler, delivers on the main thread
 * and binds the stream to the view's lifecycle. Each field of a successful response is decoded and
 * parsed on its own, so a broken field sets only its own view data to null, while a request error
 * or unsuccessful response sets both to null. Injected helpers are released in onDestroy.
 */
package com.module.weathergraphic.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.comm.common_res.entity.MinutelyShowerImages;
import com.comm.common_res.helper.RequestParamHelper;
import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.module.weathergraphic.mvp.entity.GraphicEntity;
import com.module.weathergraphic.mvp.entity.MapImageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.LogUtils;
import unnamed.ResponseDecoder;
import unnamed.WeatherGraphicContract;

@ActivityScope
public class WeatherGraphicPresenter extends BasePresenter<WeatherGraphicContract.Model, WeatherGraphicContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public WeatherGraphicPresenter(WeatherGraphicContract.Model model, WeatherGraphicContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Returns false when the system reports no active network, otherwise whether that network is
     * available; the context must be able to supply the connectivity service.
     */
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected fields are nulled; a later
        // requestGraphicShowerImages call returns early because mErrorHandler is null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 请求雷达降雨图数据
     */
    public void requestGraphicShowerImages() {
        // Does nothing if any dependency is missing, which covers calls after onDestroy has
        // cleared mErrorHandler.
        if (null == mErrorHandler || null == mRootView || null == mModel) {
            return;
        }

        // The shared request parameters go out as URL parameters along with the comma-separated
        // list of wanted fields.
        Map<String, String> requestParamMap = RequestParamHelper.Companion.get().getRequestParam();
        mModel.requestGraphicShowerImages("weather_map,minutes_img", requestParamMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GraphicEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Errors raised by the stream end here, and both view setters receive
                        // null.
                        LogUtils.debug("xzb", "雷达降雨图接口异常" + ":" + t.getMessage());
                        if (null != mRootView) {
                            mRootView.setMinutelyShowerImagesData(null);
                            mRootView.setMapShowerImagesData(null);
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<GraphicEntity> response) {
                        // A null or unsuccessful response is handled like an error: both setters
                        // get null and parsing is skipped.
                        if (null == response || !response.isSuccess()) {
                            LogUtils.debug("dkk", "雷达降雨图接口请求失败");
                            if (null != mRootView) {
                                mRootView.setMinutelyShowerImagesData(null);
                                mRootView.setMapShowerImagesData(null);
                            }
                            return;
                        }

                        // minutes_img 与 weather_map 先解码, 再解析为对象
                        try {
                            // If getData() is null this throws, and the catch below sets only the
                            // minute images to null; the weather map block still runs.
                            String minutelyStr = ResponseDecoder.decode(response.getData().minutes_img);
                            Gson gson = new Gson();
                            // The decoded text must be a JSON object matching
                            // MinutelyShowerImages.
                            MinutelyShowerImages minutelyShowerImages = gson.fromJson(minutelyStr, MinutelyShowerImages.class);
                            // mRootView is re-checked before every view call in this subscriber.
                            if (null != mRootView) {
                                mRootView.setMinutelyShowerImagesData(minutelyShowerImages);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.debug("dkk", "雷达降雨图接口解析异常");
                            if (null != mRootView){
                                mRootView.setMinutelyShowerImagesData(null);
                            }
                        }

                        try {
                            String infoStr = ResponseDecoder.decode(response.getData().weather_map);

                            Gson gson = new Gson();
                            // TypeToken keeps the List element type, so Gson builds MapImageEntity
                            // objects rather than generic maps.
                            Type type = new TypeToken<List<MapImageEntity>>(){}.getType();
                            List<MapImageEntity> mapImageEntityList = gson.fromJson(infoStr, type);
                            if (null != mRootView) {
                                mRootView.setMapShowerImagesData(mapImageEntityList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.debug("dkk", "雷达降雨图接口解析异常");
                            if (null != mRootView) {
                                // Only the map data is cleared here; a minute image set already
                                // delivered above is kept.
                                mRootView.setMapShowerImagesData(null);
                            }
                        }
                    }
                });
    }
}
