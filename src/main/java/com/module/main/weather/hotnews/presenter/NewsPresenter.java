/*
 * Presenter of the hot-news screen, scoped to its fragment and built from the model and view by
 * constructor injection. Apart from the base presenter behaviour, it only holds an error handler,
 * the app manager and the Application, and it releases all three on destroy.
 */
package com.module.main.weather.hotnews.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.NewsContract;

@FragmentScope
public class NewsPresenter extends BasePresenter<NewsContract.Model, NewsContract.View> {
    @Inject public RxErrorHandler mErrorHandler;
    @Inject public AppManager mAppManager;
    @Inject
    public Application mApplication;

    @Inject
    public NewsPresenter(NewsContract.Model model, NewsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected helpers are dropped so nothing keeps them
        // alive after destroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
