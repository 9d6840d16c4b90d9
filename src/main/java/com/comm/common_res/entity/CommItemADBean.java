package com.comm.common_res.entity;

/**
 * An ad card in a multi-type list: the ad position it shows and one of the ad view types, which
 * stay clear of the content cards' types.
 */
public class CommItemADBean extends CommItemBean {
    public static final int TYPE_AD_FIRST = 1001;
    public static final int TYPE_AD_SECOND = 1002;
    public static final int TYPE_AD_THIRD = 1003;
    public static final int TYPE_AD_FOURTH = 1004;

    public String adPosition;
    public int adType;

    public CommItemADBean(String adPosition) {
        this(adPosition, TYPE_AD_FIRST);
    }

    public CommItemADBean(String adPosition, int adType) {
        this.adPosition = adPosition;
        this.adType = adType;
        this.refresh = true;
    }

    @Override
    public int getViewType() {
        return adType;
    }

    @Override
    public String getAdPosition() {
        return adPosition;
    }
}
