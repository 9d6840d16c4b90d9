/*
 * A presenter that passes its model and view to BasePresenter and holds the error handler,
 * Application, image loader and app manager as public fields; it issues no requests of its own.
 */
package com.jaldatec.module.weather.modules.aqimap.mvp.presenter;

import android.app.Application;

import com.jaldatec.module.weather.modules.aqimap.mvp.model.AqiMapModel;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The AQI map page's presenter.
 */
public class AqiMapPresenter extends BasePresenter<AqiMapModel, IView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public AqiMapPresenter(AqiMapModel model, IView rootView) {
        super(model, rootView);
    }
}
