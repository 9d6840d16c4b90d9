package com.module.news.bean;

import android.view.View;

import com.comm.common_res.entity.CommItemBean;

/**
 * An ad shown in a news list at position index, or, with a cover id, the ad closed there.
 */
public class InfoStreamAd extends CommItemBean {
    public static final int TYPE_AD = 2002;

    public int index;
    public View adView;
    public String id;
    public String coverId;

    public InfoStreamAd(int index, View adView) {
        this.index = index;
        this.adView = adView;
    }

    public InfoStreamAd(int index, String id, String coverId) {
        this.index = index;
        this.id = id;
        this.coverId = coverId;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getViewType() {
        return TYPE_AD;
    }
}
