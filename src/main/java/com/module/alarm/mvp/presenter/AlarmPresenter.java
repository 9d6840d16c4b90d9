/*
 * Presenter of the alarm screen, created by injection once per activity with the alarm model and
 * view passed to BasePresenter; it holds the injected error handler, application, image loader and
 * app manager and defines no behaviour of its own.
 */
package com.module.alarm.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import unnamed.AlarmContract;

@ActivityScope
public class AlarmPresenter extends BasePresenter<AlarmContract.Model, AlarmContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public AlarmPresenter(AlarmContract.Model model, AlarmContract.View rootView) {
        super(model, rootView);
    }
}
