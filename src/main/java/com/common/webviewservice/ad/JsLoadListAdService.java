package com.common.webviewservice.ad;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.common.webviewservice.entity.JsAdConfig;

import java.util.List;

/**
 * Native ads inside a news-list web page: the page, activity and URL are handed in, the page's
 * script calls back with messages, and reports the ad slots' new offsets.
 */
public interface JsLoadListAdService extends IProvider {
    void setActivity(Activity activity);

    void setWebView(WebView webView);

    void setUrl(String url);

    void callbackJavaByJs(String msg);

    void updateLayout(List<JsAdConfig> configList);
}
