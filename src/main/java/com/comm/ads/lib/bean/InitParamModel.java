/*
 * The constructor stores its fourteen arguments as given in public final fields; nothing is
 * checked, so nulls pass through, and the list and context are not copied, so only the references
 * are fixed. exitList is a raw List, so its element type is not checked at compile time.
 */
package com.comm.ads.lib.bean;

import android.content.Context;

import java.util.List;

/**
 * The settings the ad library is started with, in the order AdManager.init passes them.
 */
public class InitParamModel {
    public final Context context;
    public final String productId;
    public final String appId1;
    public final String appId2;
    public final String appId3;
    public final String appId4;
    public final String appId5;
    public final String deviceId;
    public final String bid;
    public final String dataProbeUrl;
    public final String realisationUrl;
    public final String channel;
    public final boolean isFormal;
    public final List exitList;

    /**
     * Arguments are positional: the five app IDs are adjacent Strings, so swapping two of them
     * still compiles.
     */
    public InitParamModel(Context context, String productId, String appId1, String appId2, String appId3,
                          String appId4, String appId5, String deviceId, String bid, String dataProbeUrl,
                          String realisationUrl, String channel, boolean isFormal, List exitList) {
        this.context = context;
        this.productId = productId;
        this.appId1 = appId1;
        this.appId2 = appId2;
        this.appId3 = appId3;
        this.appId4 = appId4;
        this.appId5 = appId5;
        this.deviceId = deviceId;
        this.bid = bid;
        this.dataProbeUrl = dataProbeUrl;
        this.realisationUrl = realisationUrl;
        this.channel = channel;
        this.isFormal = isFormal;
        this.exitList = exitList;
    }
}
