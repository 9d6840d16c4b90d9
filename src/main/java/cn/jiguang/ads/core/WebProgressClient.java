/*
 * WebChromeClient that forwards each page-load progress update, with the context given at
 * construction, to a ProgressListener after the default handling runs. With no listener, updates
 * go only to the base class.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 监听页面的加载进度
 *
 */
public class WebProgressClient extends WebChromeClient {

    public interface ProgressListener {

        void onProgress(Context context, WebView webView, int newProgress);
    }

    public Context context;
    public ProgressListener listener;

    public WebProgressClient(Context context, ProgressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener == null) {
            return;
        }
        listener.onProgress(context, view, newProgress);
    }
}
