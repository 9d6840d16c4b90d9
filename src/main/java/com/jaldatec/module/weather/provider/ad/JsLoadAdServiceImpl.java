/*
 * Shows native ads at two article positions, AD1 and AD2, laid over a WebView page whose URL
 * contains "mini-h5". loadFirstAd requests AD1; AdLoadCallback and ShowAdRunnable then measure the
 * delivered view and call insertAdView. insertAdView places the view at the offset the page
 * reports and may go on to request AD2 through loadSecondAd. Views are kept in views, and the
 * activity and webView fields hold the latest page, so updateLayout can move them later;
 * removeAdView undoes an insertion when an ad closes.
 */
package com.jaldatec.module.weather.provider.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.lib.bean.AdRequestParams;
import com.common.webviewservice.ad.JsLoadAdService;
import com.common.webviewservice.entity.JsAdConfig;
import com.jaldatec.module.weather.app.MainApp;

import java.util.HashMap;
import java.util.List;

import unnamed.AdEngineManager;
import unnamed.AdSlot;
import unnamed.DensityUtils;

@Route(path = "/AppMou/webPage/JsLoadAdService")
public class JsLoadAdServiceImpl implements JsLoadAdService {

    /**
     * loadAd ignores any slot whose url lacks this substring.
     */
    public static final String MINI_H5_TAG = "mini-h5";

    /**
     * Set by loadFirstAd and loadSecondAd; updateLayout returns early while it is null, and
     * applyLayouts uses it for the dp conversion.
     */
    public Activity activity = null;

    /**
     * Ad views keyed "news-ad-1" or "news-ad-2", written by ShowAdRunnable and matched against the
     * keys given to updateLayout.
     */
    public HashMap<String, View> views = new HashMap<>();

    /**
     * Any other position yields "", so its views key becomes just "news-ad-".
     */
    private String getAdIndex(String adPosition) {
        if ("jike_hot_newsdetails_AD1".equals(adPosition)) {
            return "1";
        } else if ("jike_hot_newsdetails_AD2".equals(adPosition)) {
            return "2";
        }
        return "";
    }

    /**
     * Replaced on each load call, so applyLayouts targets the most recent page.
     */
    public WebView webView = null;

    private void loadAd(final AdSlot slot) {
        if (slot == null) {
            return;
        }
        String url = slot.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.contains(MINI_H5_TAG)) {
            return;
        }
        String adIndex = getAdIndex(slot.adPosition);
        AdRequestParams adParams = new AdRequestParams().setActivity(slot.activity)
                .setAdPosition(slot.adPosition);
        AdEngineManager.getInstance().loadAd3(adParams, new AdLoadCallback(this, slot, adIndex));
    }

    /**
     * Always requests AD2; firstAd is only recorded on the slot, and the load runs later through
     * MainApp.post.
     */
    public void loadSecondAd(final Activity activity, final WebView webView, final String url, final boolean firstAd) {
        Log.w("dkk", "------->>>> 加载第二个广告");
        this.activity = activity;
        this.webView = webView;
        final AdSlot slot = new AdSlot();
        slot.activity = activity;
        slot.webView = webView;
        slot.url = url;
        slot.adPosition = "jike_hot_newsdetails_AD2";
        slot.firstAd = firstAd;
        MainApp.post(new Runnable() {
            @Override
            public void run() {
                loadAd(slot);
            }
        });
    }

    @Override
    public void loadFirstAd(@NonNull Activity activity, @NonNull WebView webView, @NonNull String url) {
        this.activity = activity;
        this.webView = webView;
        final AdSlot slot = new AdSlot();
        slot.activity = activity;
        slot.webView = webView;
        slot.url = url;
        slot.adPosition = "jike_hot_newsdetails_AD1";
        slot.firstAd = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAd(slot);
            }
        });
    }

    /**
     * A reply of "120" places the view at dpToPx(115). Once the view is added, the chain requests
     * AD2 again whenever slot.isReady holds.
     */
    public void insertAdView(final AdSlot slot, final View view, final String adIndex, int width, int height) {
        if (slot == null || slot.webView == null) {
            return;
        }
        try {
            // the page answers with the vertical position at which the ad view is placed
            String key = "javascript:insertAdView('news-ad-" + adIndex + "', '"+width+"', '"+height+"')";
            slot.webView.evaluateJavascript(key, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // evaluateJavascript delivers the script result as JSON, so an undefined or
                    // null return arrives as the text "null"; then nothing is added and no further
                    // ad is requested.
                    if ("null".equals(value) || TextUtils.isEmpty(value)) {
                        return;
                    }
                    Log.w("dkk", "------->>>> value = "+ value + " news-ad-"+adIndex);
                    if (view != null && slot != null && slot.activity != null && slot.webView != null) {
                        view.setTranslationY(DensityUtils.dpToPx(slot.activity, Float.parseFloat(value) - 5));
                        slot.webView.addView(view);
                        if (slot != null && slot.isReady()) {
                            loadSecondAd(slot.activity, slot.webView, slot.url, false);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * An UNSPECIFIED spec with size 0 lets the view report its natural size through
     * getMeasuredWidth and getMeasuredHeight; the same view is returned.
     */
    public View measureView(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view;
    }

    /**
     * The native view is detached only in the reply to deleteAdView, after the page has handled
     * element news-ad-<index>; the reply value itself is not examined.
     */
    public void removeAdView(final AdSlot slot, final String adIndex, final View view) {
        if (slot == null || slot.webView == null) {
            return;
        }
        try {
            slot.webView.evaluateJavascript("javascript:deleteAdView('news-ad-" + adIndex + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (view == null) {
                        return;
                    }
                    slot.webView.removeView(view);
                    view.setVisibility(View.GONE);
                    slot.webView.requestLayout();
                    slot.webView.invalidate();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {
    }

    /**
     * Entries that are null, unknown in views or arrive while webView is null are skipped, and an
     * empty or "null" key ends the pass. Any exception, such as a non-numeric value, stops the
     * remaining entries and is only printed.
     */
    private void applyLayouts(List<JsAdConfig> configList) {
        try {
            for (JsAdConfig config:configList){
                if(config == null){
                    continue;
                }
                View view = views.get(config.key);
                if(view == null) {
                    continue;
                };

                if(webView == null){
                    continue;
                }
                if("null".equals(config.key) || TextUtils.isEmpty(config.key)){
                    return;
                }
                Log.w("dkk", "------->>>> updateLayout "+ config.key+ " = "+ config.value);
                webView.removeView(view);
                // Uses the same offset rule as insertAdView: the value in dp minus 5.
                view.setTranslationY(DensityUtils.dpToPx(activity, Float.parseFloat(config.value) - 5));
                webView.addView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs a prior loadFirstAd or loadSecondAd so that activity is set; the repositioning runs on
     * that activity's UI thread.
     */
    @Override
    public void updateLayout(@Nullable List<JsAdConfig> configList) {
        if(views == null) return;
        if(configList == null) return;
        if(activity == null) return;
        final Runnable run = new Runnable(){
            @Override
            public void run() {
                applyLayouts(configList);
            }
        };
        activity.runOnUiThread(run);
    }
}
