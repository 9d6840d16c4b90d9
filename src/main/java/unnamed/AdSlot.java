package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/**
 * One ad position of a web page: where it is requested (activity, page, URL, position), and, once
 * loaded, the measured view waiting to be placed under its index.
 */
public class AdSlot {
    public Activity activity;
    public WebView webView;
    public String url;
    public String adPosition;
    public boolean firstAd;
    public View adView;
    public int width;
    public int height;
    public String index;

    /** The next position follows only after the first one and while its page and activity live. */
    public boolean isReady() {
        return firstAd && webView != null && activity != null && !activity.isFinishing();
    }
}
