/*
 * A WebView that turns on JavaScript, DOM storage and wide-viewport layout when built, shows load
 * progress in an optional horizontal bar and reports page titles or error pages through two
 * listener interfaces. loadPage installs the inner client classes before loading, so URL
 * interception, progress and title handling only run for pages started that way. The view client
 * hands tel:, WeChat and Alipay links to other apps instead of loading them, while the chrome
 * client drives the bar and sorts titles into the error callback or the title listener. The inner
 * classes reach the outer view's fields through the static accessor methods.
 */
package com.daldato.calendar.ui.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import unnamed.ToastUtil;
import unnamed.CalendarSdk;

/**
 * 自定义 WebView
 */
public class LoadingWebView extends WebView {

    public static final String WEB_CACHE_DIR = Environment.getExternalStorageDirectory() + "/LoadingWebViewDome/webCache/";
    public ProgressBar mProgressBar;
    /**
     * The caller's own context, not the wrapped one given to super; getHostContext returns it, and
     * the URL handling starts activities and builds dialogs with it.
     */
    public Context context;
    public ReceiverTitleListener titleListener;
    public ErrorPageCallBack errorPageCallBack;

    /**
     * Each constructor gives super the result of wrapContext but stores the original context, then
     * applies the same settings.
     */
    @RequiresApi(api = VERSION_CODES.JELLY_BEAN_MR1)
    public LoadingWebView(Context context) {
        super(wrapContext(context));
        this.context = context;
        initSettings(context);
    }

    @RequiresApi(api = VERSION_CODES.JELLY_BEAN_MR1)
    public LoadingWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        this.context = context;
        initSettings(context);
    }

    @RequiresApi(api = VERSION_CODES.JELLY_BEAN_MR1)
    public LoadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
        this.context = context;
        initSettings(context);
    }

    @RequiresApi(VERSION_CODES.JELLY_BEAN_MR1)
    public static Context wrapContext(Context context) {
        // Below API 23 the view gets a context made by createConfigurationContext from an empty
        // Configuration; from API 23 on the caller's context is used unchanged.
        if (VERSION.SDK_INT < VERSION_CODES.M) {
            context = context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    private void initSettings(Context context) {
        requestFocus(); // 当webview调用requestFocus时为webview设置节点
        setInitialScale(39); // 初始缩放比例为39%
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setJavaScriptEnabled(true); // 设置WebView可以使用JavaScript脚本
        getSettings().setUseWideViewPort(true); // 设置是否使用 Webview 推荐使用的窗口(是否支持HTML TAG)
        getSettings().setLoadWithOverviewMode(true); // 设置WebView是否以概述模式加载界面
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true); // 启用数据库
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 设置页面布局算法
    }

    public class LoadingWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * 获取新页面前回调
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("LoadingWebView", url);
            if (url.startsWith("tel:")) {
                Uri uri = Uri.parse(WebView.SCHEME_TEL + url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(":")) + 1));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getHostContext(LoadingWebView.this).startActivity(intent);
                return true;
            } else if (url.startsWith("weixin://wap/pay?")) {
                //微信支付
                if (!isWechatInstalled(getHostContext(LoadingWebView.this))) {
                    ToastUtil.showToast(getContext(), "检查到您手机没有安装微信，请安装后使用该功能");
                    return true;
                }
                // Pay links are opened as ACTION_VIEW on the link itself through the host context,
                // once the installed check above passes.
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getHostContext(LoadingWebView.this).startActivity(intent);
                return true;
            } else if (url.startsWith("weixin://")) {
                launchWechat(LoadingWebView.this);
                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                //支付宝支付
                try {
                    // Any failure to start a handler, such as ActivityNotFoundException when no
                    // app claims the scheme, goes to the catch; the "alipay" prefix also covers
                    // "alipays:".
                    getHostContext(LoadingWebView.this).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    // The install dialog needs a live window, so it is shown only when the host
                    // context is an Activity that is not finishing; otherwise the link is dropped
                    // without notice. True is returned either way, so the WebView never tries the
                    // scheme itself.
                    if (getHostContext(LoadingWebView.this) != null && getHostContext(LoadingWebView.this) instanceof Activity) {
                        Activity activity = (Activity) getHostContext(LoadingWebView.this);
                        if (activity == null || activity.isFinishing()) {
                            return true;
                        }
                        new AlertDialog.Builder(getHostContext(LoadingWebView.this)).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                getHostContext(LoadingWebView.this).startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                }
                return true;
            } else {
                // All other URLs get the default handling, which lets the WebView load them.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On API 21 and up mixed content is switched to compatibility mode before the default
            // SSL handling runs.
            if (VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上开启混合模式加载
                LoadingWebView.this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class LoadingChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again and sets its level, so a
            // reload brings it back. mProgressBar is read without a null check, so addProgressBar
            // must have run before loadPage.
            if (newProgress == 100) {
                progressBarOf(LoadingWebView.this).setVisibility(GONE);
            } else {
                if (progressBarOf(LoadingWebView.this).getVisibility() == GONE) {
                    progressBarOf(LoadingWebView.this).setVisibility(VISIBLE);
                }
                progressBarOf(LoadingWebView.this).setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title counts as an error page if it merely contains one of these substrings, so
            // both "Error 404" and "Top 500 Songs" go to the error callback and the title listener
            // hears nothing; other titles go to the title listener. Either listener may be unset.
            if (title.contains("500") || title.contains("Error") ||
                    title.contains("找不到网页") || title.contains("网页无法打开")) {
                if (errorCallbackOf(LoadingWebView.this) != null) {
                    errorCallbackOf(LoadingWebView.this).onError();
                }
            } else {
                if (titleListenerOf(LoadingWebView.this) != null) {
                    titleListenerOf(LoadingWebView.this).onTitleReceived(title);
                }
            }
        }
    }

    /**
     * These static accessors let the inner client classes read this view's fields by taking the
     * outer instance.
     */
    public static Context getHostContext(LoadingWebView webView) {
        return webView.context;
    }

    public static void launchWechat(LoadingWebView webView) {
        webView.getWechatApi();
    }

    public static ErrorPageCallBack errorCallbackOf(LoadingWebView webView) {
        return webView.errorPageCallBack;
    }

    public static ReceiverTitleListener titleListenerOf(LoadingWebView webView) {
        return webView.titleListener;
    }

    public static ProgressBar progressBarOf(LoadingWebView webView) {
        return webView.mProgressBar;
    }

    /**
     * 判断用户设备是否安装微信客户端
     */
    public static boolean isWechatInstalled(Context context) {
        // Walks every installed package and matches the WeChat package name exactly; a null list
        // counts as not installed.
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).packageName;

                if ("com.tencent.mm".equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts the launcher activity through the context from CalendarSdk rather than the host
     * context; FLAG_ACTIVITY_NEW_TASK lets that start work from a context that is not an Activity.
     * The same toast shows whether the package scan fails or the activity can't be found.
     */
    private void getWechatApi() {
        if (!isWechatInstalled(context)) {
            ToastUtil.showToast(getContext(), "检查到您手机没有安装微信，请安装后使用该功能");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            CalendarSdk.getInstance().getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(getContext(), "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    public void addProgressBar() {
        // WebView is an AbsoluteLayout, so the bar takes AbsoluteLayout params: full width, 5
        // pixels high, at x 0 and y 0, over the top of the page. A second call adds a second bar,
        // and the field keeps only the newest.
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0));
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.jrl_bg_pb_web_loading);
        mProgressBar.setProgressDrawable(drawable);
        addView(mProgressBar);
    }

    /**
     * 显示加载进度
     *
     * @param url 加载网络url
     */
    public void loadPage(String url) {
        // New client instances are set on every call; loading through loadUrl directly skips them,
        // leaving links, progress and titles unhandled.
        setWebViewClient(new LoadingWebViewClient());
        setWebChromeClient(new LoadingChromeClient());
        super.loadUrl(url);
    }

    /**
     * 清楚WebView缓存数据
     */
    public void clearWebData() {
        // Passing true removes cached files on disk as well as in memory.
        clearCache(true);
        clearHistory();
    }

    /**
     * 添加错误页面回调
     *
     * @param callBack 接口回调
     */
    public void setErrorPageCallBack(ErrorPageCallBack callBack) {
        this.errorPageCallBack = callBack;
    }

    public ErrorPageCallBack getErrorPageCallBack() {
        return errorPageCallBack;
    }

    /**
     * 设置网页标题监听
     */
    public void setOnReceiverTitleListener(ReceiverTitleListener listener) {
        this.titleListener = listener;
    }

    /**
     * 网页标题接口回调
     */
    public interface ReceiverTitleListener {
        void onTitleReceived(String title);
    }

    /**
     * 错误页面接口回调
     */
    public interface ErrorPageCallBack {
        void onError();
    }
}
