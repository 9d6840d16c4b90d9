/*
 * Joins the weather share screen's model and view. Its error handler, application, image loader
 * and app manager are filled after construction, as WeatherShareActivity does through
 * WeatherSharePresenterInjector.
 */
package com.jaldatec.module.weather.modules.share.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import unnamed.ShareContract;

/**
 * The weather share screen's presenter.
 */
public class WeatherSharePresenter extends BasePresenter<ShareContract.ShareModel, ShareContract.View> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public WeatherSharePresenter(ShareContract.ShareModel model, ShareContract.View rootView) {
        super(model, rootView);
    }
}
