package com.comm.ads.config;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the ad library asks of the app, found through ARouter: the request headers, the page of an
 * ad position and its show and close rules, and the downloads and web pages of ad clicks.
 */
public interface CallbackAppService extends IProvider {
    Object getHeaders();

    String getPageId(String pageKey);

    boolean isShowIntervalDay(String pageKey);

    boolean isSupportClose(String pageKey);

    boolean isSupportShowMaxTimesDayByZyy(String pageKey);

    boolean isSupportShowMaxTimesDay(String pageKey);

    void startDownloadPage(String url);

    void startWebPage(String url, String title, String backOpenDetails);

    void uploadXmData(int plid, String pageId, String data);
}
