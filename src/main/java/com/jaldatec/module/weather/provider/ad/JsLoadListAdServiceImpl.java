/*
 * Loads ads for positions AD3 and AD4 of a news list page and inserts them into the WebView one at
 * a time. loadAdThird validates the request and moves loadSlot onto the activity's UI thread;
 * ListAdLoadCallback and ListAdShowRunnable then record each loaded view and its slot in views and
 * pendingAds. showNextAd drains that queue in order, and each insertion waits for the page's reply
 * before the next begins. The page, its URL and the activity are supplied through the setters, and
 * updateLayout later shifts stored views to offsets the page reports.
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
import com.common.webviewservice.ad.JsLoadListAdService;
import com.common.webviewservice.entity.JsAdConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdEngineManager;
import unnamed.AdSlot;
import unnamed.DensityUtils;

@Route(path = "/AppMou/webPage/JsLoadListAdService")
public class JsLoadListAdServiceImpl implements JsLoadListAdService {

    /**
     * loadAd and loadSlot drop any request whose url lacks this substring.
     */
    public static final String MINI_H5_TAG = "mini-h5";

    /**
     * Slots with a measured view that are not yet placed. ListAdShowRunnable appends them and
     * showNextAd takes them from the front, so insertion follows arrival order.
     */
    public volatile List<AdSlot> pendingAds = new ArrayList<>();

    /**
     * Other positions give "", making the element id just "news-ad-".
     */
    private String getAdIndex(String adPosition) {
        if ("jike_hot_news_AD3".equals(adPosition)) {
            return "3";
        } else if ("jike_hot_news_AD4".equals(adPosition)) {
            return "4";
        }
        return "";
    }

    public WebView webView;
    /**
     * Set by setActivity; being weak, it may clear once the activity is collected, so readers
     * check get() for null.
     */
    public WeakReference<Activity> activityRef = null;

    /**
     * Each failed check returns silently. The slot is built here and loadSlot runs on the
     * activity's UI thread, where the url is checked again.
     */
    private void loadAd(final Activity activity, WebView webView, String url, String adPosition) {
        if (activity == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        if (TextUtils.isEmpty(adPosition)) {
            return;
        }
        if (!url.contains(MINI_H5_TAG)) {
            return;
        }
        final AdSlot slot = new AdSlot();
        slot.activity = activity;
        slot.webView = webView;
        slot.url = url;
        slot.adPosition = adPosition;
        Runnable run = new Runnable() {
            @Override
            public void run() {
                loadSlot(slot);
            }
        };
        activity.runOnUiThread(run);
    }

    /**
     * Keys "news-ad-3" and "news-ad-4", filled by ListAdShowRunnable and read by applyLayouts.
     */
    public HashMap<String, View> views = new HashMap<>();

    private void loadSlot(final AdSlot slot) {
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
        // ListAdLoadCallback reaches showNextAd on success, on an empty result and on error.
        AdEngineManager.getInstance().loadAd3(adParams, new ListAdLoadCallback(this, slot, adIndex));
    }

    private void loadAdFourth(Activity activity, WebView webView, String url) {
        loadAd(activity, webView, url, "jike_hot_news_AD4");
    }

    public void loadAdThird(Activity activity, WebView webView, String url) {
        loadAd(activity, webView, url, "jike_hot_news_AD3");
    }

    public View measureView(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view;
    }

    @Override
    public void init(Context context) {

    }

    private void loadAdPlaceholder(Activity activity, WebView webView, String url) {

    }

    @Override
    public void setActivity(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void setWebView(@NonNull WebView webView) {
        this.webView = webView;
    }

    @Override
    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    public String url;

    @Override
    public void callbackJavaByJs(@NonNull String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {

        }
    }

    /**
     * Same detach, shift and re-add steps as the single-ad service, but with a 20 dp offset; an
     * empty or "null" key ends the pass and exceptions are only printed.
     */
    private void applyLayouts(List<JsAdConfig> configList) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        try {
            for (JsAdConfig config:configList){
                View view = views.get(config.key);
                if(view == null) {
                    continue;
                }

                if(webView == null){
                    continue;
                }
                if("null".equals(config.key) || TextUtils.isEmpty(config.key)){
                    return;
                }
                webView.removeView(view);
                // As in showNextAd, 20 dp is subtracted before conversion. For "100" this gives
                // 80 dp in pixels.
                view.setTranslationY(DensityUtils.dpToPx(activity, Float.parseFloat(config.value) - 20));
                webView.addView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateLayout(@Nullable List<JsAdConfig> configList) {
        if(views == null) return;
        if(configList == null) return;
        // Requires setActivity to have been called and the activity to still be alive.
        if(activityRef == null) return;
        Activity activity = activityRef.get();
        if(activity == null) return;
        final Runnable run = new Runnable(){
            @Override
            public void run() {
                applyLayouts(configList);
            }
        };
        activity.runOnUiThread(run);
    }

    // Inserts the queued ads into the page one after another.
    public void showNextAd() {
        if (pendingAds == null || pendingAds.size() <= 0) {
            return;
        }
        // The head is removed before the script runs, so a later call moves on to the next slot
        // instead of inserting this one twice.
        final AdSlot slot = pendingAds.remove(0);
        if (slot == null) {
            return;
        }
        WebView webView = slot.webView;
        if (webView == null) {
            return;
        }
        final View view = slot.adView;
        try {
            String key = "javascript:insertAdView('news-ad-" + slot.index + "', '" + slot.width + "', '" + slot.height + "')";
            webView.evaluateJavascript(key, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // On a "null" or empty reply the chain stops here; the remaining slots wait
                    // for the next showNextAd call from a callback or ListAdShowRunnable.
                    if ("null".equals(value) || TextUtils.isEmpty(value)) {
                        return;
                    }
                    Log.w("dkk", "------->>>> value = " + value + " news-ad-" + slot.adPosition);
                    if (view != null && slot != null && slot.activity != null && slot.webView != null) {
                        // A reply of "60" gives dpToPx(40). The next slot is taken only after this
                        // view has been added.
                        view.setTranslationY(DensityUtils.dpToPx(slot.activity, Float.parseFloat(value) - 20));
                        slot.webView.addView(slot.adView);
                        showNextAd();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
