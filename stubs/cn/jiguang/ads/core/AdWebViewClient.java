// Stand-in for the JAd SDK's web-view client (an ad service's SDK, not served by the registries
// here): the ad's pages load in the same view; a link to something other than a web page (an app's
// scheme) is opened in the app that handles it.
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jiguang.ads.base.log.Logger;

public class AdWebViewClient extends WebViewClient {
    private final Context context;
    private final String sequence;
    private final Bundle data;

    public AdWebViewClient(Context context, String sequence) {
        this(context, sequence, null);
    }

    public AdWebViewClient(Context context, String sequence, Bundle data) {
        this.context = context;
        this.sequence = sequence;
        this.data = data;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (PackageUtil.isHttpUrl(url) || url.startsWith("file:")) {
            return false;
        }
        try {
            Intent intent = PackageUtil.parseSafeIntent(url, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            Logger.w("AdWebViewClient", "open " + url + " of " + sequence + " failed: " + e.getMessage());
        }
        return true;
    }
}
