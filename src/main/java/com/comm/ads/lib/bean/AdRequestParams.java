package com.comm.ads.lib.bean;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * What one ad request asks for: the position (and a second position for a double splash), the
 * activity that shows it and the container the ad view goes into.
 */
public class AdRequestParams {
    private Activity activity;
    private ViewGroup adContainer;
    private String adPosition;
    private String adPosition2;
    private boolean doubleSplash;

    public Activity getActivity() {
        return activity;
    }

    public AdRequestParams setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public AdRequestParams setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
        return this;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public AdRequestParams setAdPosition(String adPosition) {
        this.adPosition = adPosition;
        return this;
    }

    public String getAdPosition2() {
        return adPosition2;
    }

    public AdRequestParams setAdPosition2(String adPosition2) {
        this.adPosition2 = adPosition2;
        return this;
    }

    public boolean isDoubleSplash() {
        return doubleSplash;
    }

    public AdRequestParams setDoubleSplash(boolean doubleSplash) {
        this.doubleSplash = doubleSplash;
        return this;
    }
}
