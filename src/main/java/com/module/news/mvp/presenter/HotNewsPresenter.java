/*
 * Presenter for the hot news screen, scoped to a fragment, that pairs the hot news model with its
 * view through BasePresenter. It holds an injected error handler, Application and AppManager but
 * issues no requests; onDestroy runs the base cleanup and then drops those three references.
 */
package com.module.news.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.HotNewsContract;

@FragmentScope
public class HotNewsPresenter extends BasePresenter<HotNewsContract.Model, HotNewsContract.View2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public AppManager mAppManager;

    @Inject
    public HotNewsPresenter(HotNewsContract.Model model, HotNewsContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
