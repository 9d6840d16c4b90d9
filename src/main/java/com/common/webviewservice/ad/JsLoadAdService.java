package com.common.webviewservice.ad;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.common.webviewservice.entity.JsAdConfig;

import java.util.List;

/**
 * Native ads inside a news-detail web page: the page's ad slots are filled with native ad views,
 * placed where the page's script answers, and moved when the page reports new offsets.
 */
public interface JsLoadAdService extends IProvider {
    void loadFirstAd(Activity activity, WebView webView, String url);

    void updateLayout(List<JsAdConfig> configList);
}
