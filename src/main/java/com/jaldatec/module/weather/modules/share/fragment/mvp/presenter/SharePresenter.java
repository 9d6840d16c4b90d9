/*
 * Joins the share page's model and view and holds the app-wide helpers that injection places in
 * its public fields. It adds no behaviour beyond its base presenter.
 */
package com.jaldatec.module.weather.modules.share.fragment.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import unnamed.ShareContract;

/**
 * The share page's presenter.
 */
public class SharePresenter extends BasePresenter<ShareContract.ShareModel, ShareContract.View> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public SharePresenter(ShareContract.ShareModel model, ShareContract.View rootView) {
        super(model, rootView);
    }
}
