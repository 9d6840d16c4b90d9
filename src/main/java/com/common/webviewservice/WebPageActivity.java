/*
 * Hosts one WebView page built in onCreate from the launching intent's extras. The title bar and
 * web view are kept in fields so the back key and onDestroy can reach them. Back walks the web
 * view's history before it leaves the activity, and the web view is destroyed before the activity
 * itself.
 */
package com.common.webviewservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.widget.title.CommonTitleLayout;
import com.pelvivel.jk.weabxzl.R;

/**
 * The app's web page (routed at Routes.WebPageRoutes.WEB_PAGE_ACTIVITY): loads the extra "url"
 * under a title bar showing "title" (the page's own title when none is given), hidden when
 * "isShowTitleBar" is false; "titleColor" and "titleBarColor" are colour resource ids.
 */
@Route(path = "/webPage/webpagenew/webpageactivity")
public class WebPageActivity extends AppCompatActivity {
    public CommonTitleLayout titleLayout;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        // A launch with no extras gets an empty bundle, so every lookup below falls back to its
        // default: null strings, zero ids and a visible title bar.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        titleLayout = findViewById(R.id.commonTitleLayout);
        webView = findViewById(R.id.web_view);
        String title = extras.getString("title");
        titleLayout.setTitleText(title);
        titleLayout.setVisibility(extras.getBoolean("isShowTitleBar", true) ? View.VISIBLE : View.GONE);
        // Zero means the extra was absent, so the layout keeps its own colours.
        if (extras.getInt("titleColor") != 0) {
            titleLayout.setLeftTitleColor(extras.getInt("titleColor"));
        }
        if (extras.getInt("titleBarColor") != 0) {
            titleLayout.setBgColor(extras.getInt("titleBarColor"));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is captured from onCreate; when it was null or empty, the page's own title
                // replaces the text each time the page reports one.
                if (TextUtils.isEmpty(title)) {
                    titleLayout.setTitleText(pageTitle);
                }
            }
        });
        String url = extras.getString("url");
        // Without a url the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the web view; only when there is no
        // history does it close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
