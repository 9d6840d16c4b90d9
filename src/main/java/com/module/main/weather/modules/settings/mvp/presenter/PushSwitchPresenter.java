/*
 * Presenter for the settings view built by its Dagger component; it holds the view passed in and
 * the framework objects in its public fields, with no logic of its own.
 */
package com.module.main.weather.modules.settings.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import unnamed.SettingsContract;

/**
 * The settings screen's presenter (its push switches).
 */
public class PushSwitchPresenter extends BasePresenter<IModel, SettingsContract.View> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    /**
     * Takes only the view, so the base presenter is built without a model.
     */
    public PushSwitchPresenter(SettingsContract.View rootView) {
        super(rootView);
    }
}
