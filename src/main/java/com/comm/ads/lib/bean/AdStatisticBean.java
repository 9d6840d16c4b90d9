package com.comm.ads.lib.bean;

/**
 * One ad event as the statistics SDK records it (request, result, show, click): the page, the ad
 * position and its kind, the request's session and result, the landing URL and the kind of click.
 */
public class AdStatisticBean {
    public String adAgency;
    public String adClickType;
    public String adContentType;
    public String adId;
    public String adMotivating;
    public String adName;
    public String adRank;
    public String adRequestType;
    public String adSessionId;
    public String adTitle;
    public String adType;
    public String pageId;
    public String pageTitle;
    public String requestResult;
    public String url;

    public String getAdAgency() {
        return adAgency;
    }

    public String getAdClickType() {
        return adClickType;
    }

    public String getAdContentType() {
        return adContentType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdMotivating() {
        return adMotivating;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdRank() {
        return adRank;
    }

    public String getAdRequestType() {
        return adRequestType;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdType() {
        return adType;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getRequestResult() {
        return requestResult;
    }

    public String getUrl() {
        return url;
    }
}
