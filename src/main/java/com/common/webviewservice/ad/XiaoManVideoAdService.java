package com.common.webviewservice.ad;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The web page's bridge to video ads: a load per call, each ad event reported to the page's
 * JavaScript callback, and the device parameters the page asks for.
 */
public interface XiaoManVideoAdService extends IProvider {
    void loadFirstAd(Activity activity, WebView webView, String json, String callback, String url, String fastClick);

    String getPhoneParams();
}
