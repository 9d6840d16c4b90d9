/*
 * Presenter joining the feedback model and view through BasePresenter. It adds no logic of its own
 * and exposes an error handler, the Application, an image loader and the app manager as public
 * fields.
 */
package com.module.main.weather.modules.feedback.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import unnamed.FeedBackContract;

/**
 * The feedback screen's presenter.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.FeedBackModel2, FeedBackContract.FeedBackView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    /**
     * Model and view are handed to BasePresenter, which holds them.
     */
    public FeedBackPresenter(FeedBackContract.FeedBackModel2 model, FeedBackContract.FeedBackView rootView) {
        super(model, rootView);
    }
}
