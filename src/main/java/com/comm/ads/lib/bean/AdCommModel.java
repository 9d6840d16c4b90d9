/*
 * Mutable carrier that every AdListener and AdCallback event receives; each of its seven fields
 * has a plain getter and setter and stays null until set. The type parameter only types originAd,
 * so code holding a raw AdCommModel gets that object as Object. The stored ExistCloseListener is
 * kept for whoever needs to call it when an exit ad closes.
 */
package com.comm.ads.lib.bean;

import android.view.View;

import com.comm.ads.lib.listener.ExistCloseListener;

/**
 * One loaded ad: its position, source, texts and view; T is the ad network's own object.
 */
public class AdCommModel<T> {
    private String adPosition;
    private String adSource;
    private String adTitle;
    private String adDesc;
    private View adView;
    private T originAd;
    private ExistCloseListener existCloseListener;

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public T getOriginAd() {
        return originAd;
    }

    public void setOriginAd(T originAd) {
        this.originAd = originAd;
    }

    public ExistCloseListener getExistCloseListener() {
        return existCloseListener;
    }

    public void setExistCloseListener(ExistCloseListener existCloseListener) {
        this.existCloseListener = existCloseListener;
    }

    @Override
    public String toString() {
        // Prints only position and source, leaving out view, texts and the network's object, e.g.
        // AdCommModel{adPosition='home', adSource='x'}.
        return "AdCommModel{adPosition='" + adPosition + "', adSource='" + adSource + "'}";
    }
}
