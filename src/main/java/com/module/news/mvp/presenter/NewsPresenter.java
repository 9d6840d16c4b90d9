/*
 * Base presenter for the news screens, extended by the Baidu and common news presenters. It stores
 * the info source that the ad position helpers compare against, and finds an Activity for SDK
 * calls, falling back to the top activity when the view has none. The getAdPositionAD methods map
 * the source to an ad position name.
 */
package com.module.news.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import unnamed.NewsContract;

public class NewsPresenter extends BasePresenter<NewsContract.Model, NewsContract.View2> {
    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();

    @Inject
    public Application mApplication;
    @Inject
    public AppManager mAppManager;

    /**
     * Set by setInfoSource; the position helpers read this field, not their argument, for the hot
     * information check.
     */
    public String infoSource;
    public boolean hotNewsFirstAdState = false;

    @Inject
    public NewsPresenter(NewsContract.Model model, NewsContract.View2 rootView) {
        super(model, rootView);
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    /**
     * Prefers the view's activity and falls back to the AppManager's top activity when the view is
     * gone or has no activity.
     */
    public Activity getActivity() {
        if (mRootView != null && mRootView.getActivity() != null) {
            return mRootView.getActivity();
        }
        return AppManager.getAppManager().getTopActivity();
    }

    /**
     * The first check uses the argument and the second uses the field, so
     * getAdPositionAD5("news_angling_flag") gives the fish position whatever the field holds,
     * while getAdPositionAD5("x") with the field set to "hot_information" gives
     * "jike_hot_news_AD4"; any other case gives "jike_info_ad5".
     */
    public String getAdPositionAD5(String infoSource) {
        if (TextUtils.equals(infoSource, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(this.infoSource, "hot_information")) {
            return "jike_hot_news_AD4";
        } else {
            return "jike_info_ad5";
        }
    }

    /**
     * Same order of checks as above: the argument first, then the field, ending in
     * "jike_info_ad4".
     */
    public String getAdPositionAD4(String infoSource) {
        if (TextUtils.equals(infoSource, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(this.infoSource, "hot_information")) {
            return "jike_hot_news_AD4";
        } else {
            return "jike_info_ad4";
        }
    }

    public String getAdPositionAD3(String infoSource) {
        if (TextUtils.equals(infoSource, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(this.infoSource, "hot_information")) {
            return "jike_hot_news_AD3";
        } else {
            return "jike_info_ad3";
        }
    }

    public String getAdPositionAD2(String infoSource) {
        if (TextUtils.equals(infoSource, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(this.infoSource, "hot_information")) {
            return "jike_hot_news_AD2";
        } else {
            return "jike_info_ad2";
        }
    }

    public String getAdPositionAD1(String infoSource) {
        if (TextUtils.equals(infoSource, "news_angling_flag")) {
            return "jike_fish_fishinfo_AD1";
        } else if (TextUtils.equals(this.infoSource, "hot_information")) {
            return "jike_hot_news_AD1";
        } else {
            return "jike_info_ad1";
        }
    }
}
