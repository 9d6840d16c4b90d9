/*
 * Draws native ads as WebViews over the current activity's decor view and tracks each one from
 * render to teardown. scheduleRender reports and hands the ad off; renderAd runs checkRenderLimit
 * and the transfer step, lays out the view, animates top and bottom banners in, and posts
 * JMessenger main messages (-3201 on failure, 3201 on success, and a delayed 3203 for style-1
 * ads). The onRender* callbacks report events, update the per-day counters in ConfigPrefs, call
 * the listener registered for the ad's sequence, and end in destroyRender, which removes views,
 * bookkeeping and pending messages. State is shared through concurrent maps keyed by ad sequence
 * or page name, the renderingPage field, and the position queue that stops two live ads from
 * taking the same slot. Swipes and clicks come back through onSwipe and onAdEvent and become
 * dismiss (3203) or finish (3204) messages.
 */
package cn.jiguang.ads.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.nativ.callback.OnNativeAdEventListener;
import cn.jiguang.union.ads.base.api.JAd;
import cn.jiguang.union.ads.base.api.JAdError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * Acts as the swipe listener and ad-event listener for every SwipeWebView and JS bridge that
 * renderAd creates, because renderAd passes this manager to both as their callback.
 */
public class NativeAdRenderManager implements SwipeWebView.SwipeListener, AdEventListener {

    /**
     * Written only inside getInstance's synchronized block. It is volatile so another thread that
     * reads it without the lock sees a fully built instance.
     */
    public static volatile NativeAdRenderManager sInstance;

    /**
     * Holds the view that renderAd attached for each ad sequence, added only after addView
     * succeeds. onRenderDismiss reads it to decide whether there is anything to animate out, and
     * destroyWebView removes the entry.
     */
    public final ConcurrentHashMap<String, View> webViews = new ConcurrentHashMap<>();
    /**
     * In this file entries are only read and removed, by destroyTransparentView, which also
     * detaches the view from its parent.
     */
    public final ConcurrentHashMap<String, View> transparentViews = new ConcurrentHashMap<>();
    /**
     * Listener for each sequence, set by setEventListener. It is removed only when destroyRender
     * runs with listener true, which lets onRenderFailed still reach it for onError after its own
     * teardown.
     */
    public final ConcurrentHashMap<String, OnNativeAdEventListener> eventListeners = new ConcurrentHashMap<>();
    /**
     * When a sequence has an entry here, its view is removed through that WindowManager and
     * dismissed with animateDismiss. Without an entry, the view is removed from its parent
     * ViewGroup and dismissed with animateViewOut.
     */
    public final ConcurrentHashMap<String, WindowManager> windowManagers = new ConcurrentHashMap<>();
    /**
     * Maps a render page name (the page stored on the ad data in renderAd) to the ads that reached
     * onRenderSuccess on that page. destroyAllOnPage and stopInvalidRenders use it to find every
     * ad on one page.
     */
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<NativeAdImpl>> renderQueues = new ConcurrentHashMap<>();
    /**
     * The same position can appear more than once. One entry is added per successful render and
     * one is removed when that render is destroyed.
     */
    public final ConcurrentLinkedQueue<Integer> renderingPositions = new ConcurrentLinkedQueue<>();

    /**
     * Positions added to renderingPositions, keyed by the sequence of the ad that rendered.
     */
    private final ConcurrentHashMap<String, Integer> renderedPositions = new ConcurrentHashMap<>();

    /**
     * Page of the latest renderAd call. While it is non-empty, getAimPageDelay returns 0.
     * clearRenderingPage and stopInvalidRenders reset it to an empty string.
     */
    public String renderingPage = "";

    /**
     * Lazy singleton using double-checked locking. Only the first call that finds the field null
     * takes the lock and creates the instance.
     */
    public static NativeAdRenderManager getInstance() {
        if (sInstance == null) {
            synchronized (NativeAdRenderManager.class) {
                if (sInstance == null) {
                    sInstance = new NativeAdRenderManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns true when any live render has the same coordinate type, whatever its page. The
     * switch only picks a name for the warning, so a type outside the five listed logs an empty
     * name but is still blocked.
     */
    public boolean isPositionRendering(Context context, NativeAdImpl ad) {
        int adPosition = ad.getAdData().getCoordinateInfo().getType();
        String sequence = ad.getSequence();
        if (renderingPositions.contains(adPosition)) {
            String positionName;
            switch (adPosition) {
                case 2:
                    positionName = "modal";
                    break;
                case 11:
                    positionName = "top banner";
                    break;
                case 12:
                    positionName = "bottom banner";
                    break;
                case 31:
                    positionName = "left float";
                    break;
                case 32:
                    positionName = "right float";
                    break;
                default:
                    positionName = "";
                    break;
            }
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because " + positionName + "  is rendering");
            return true;
        }
        return false;
    }

    /**
     * Sets operation 2 on the ad info and reports code 1446 before posting a NativeAdRenderHelper
     * through JCoreBridgeHelper. It does not touch any view itself.
     */
    public void scheduleRender(Context context, NativeAdImpl ad) {
        ad.getAdInfo().setOperation(2);
        DownloadEvent event = new DownloadEvent()
                .setInfo(ad.getAdInfo())
                .setCode(1446);
        AdReportHelper2.reportRecord(JAdGlobal.getContext(), event);
        JCoreBridgeHelper.postEventVersioned(context, "JNativeAdRenderSdk", new NativeAdRenderHelper(context, ad));
    }

    /**
     * Each failed guard posts main message -3201 with a bundle holding "code" and returns, without
     * throwing. Any Throwable from the view work is caught and reported the same way with code
     * 1254 and the exception message. Only a full pass posts 3201.
     */
    public void renderAd(Context context, NativeAdImpl ad) {
        try {
            String sequence = ad.getSequence();
            // A result of 0 means every limit passed. Any other value is the first failing check's
            // code, forwarded unchanged.
            int code = checkRenderLimit(context, ad);
            if (code != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                JMessenger.getInstance().sendMainMessage(context, 2, -3201, bundle, ad);
                return;
            }

            // Runs only after the limits pass. Its nonzero result is reported through the same
            // -3201 path.
            int transferCode = NativeAdTransfer.getInstance().runTransfer(context, ad);
            if (transferCode != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("code", transferCode);
                JMessenger.getInstance().sendMainMessage(context, 2, -3201, bundle, ad);
                return;
            }

            AdData adData = ad.getAdData();
            AdLayoutConfig layoutConfig = adData.getCoordinateInfo();
            adData.getAdStyle();
            // Bounds are computed once and saved in extraInfo. This must happen before
            // animateWebViewIn, because that method, animateViewOut and animateDismiss all read
            // these same bounds.
            LayoutBounds layoutInfo = NativeAdRectHelper.getLayoutInfo(context, layoutConfig, false);
            adData.setExtraInfo(layoutInfo);
            Logger.d("JNativeAdRenderSdk", "render sequence:" + sequence + ", layoutInfo:" + layoutInfo.toString() + ", renderByWindow: false");

            int width = layoutInfo.getWidth();
            int height = layoutInfo.getHeight();
            // A zero in either dimension would give an invisible view, so the render fails with
            // code 1440 before any WebView is created.
            if (width == 0 || height == 0) {
                Logger.d("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because width and height is 0");
                Bundle bundle = new Bundle();
                bundle.putInt("code", 1440);
                JMessenger.getInstance().sendMainMessage(context, 2, -3201, bundle, ad);
                return;
            }

            // checkRenderLimit has just checked this activity (not null, not finishing) and stored
            // it, so it is normally valid here. If it were null, the cast below would throw and be
            // reported as 1254.
            final String currentPage = JAdGlobal.getCurrentPage();
            final Activity currentActivity = JAdGlobal.getCurrentActivity();
            renderingPage = currentPage;
            // Storing the page on the ad data means later callbacks (onRenderSuccess,
            // onRenderFinish, destroyRender) use the page the ad was drawn on, not whatever page
            // is current when they run.
            adData.setRenderPageName(currentPage);
            ad.setAdData(adData);
            Logger.d("JNativeAdRenderSdk", "render on " + currentPage + ", sequence:" + sequence);
            // The view is added to the window's decor view, so it overlays the activity's whole
            // content instead of sitting inside any layout of the app.
            final ViewGroup parentView = (ViewGroup) currentActivity.getWindow().getDecorView();

            // WebView
            final SwipeWebView adWebView = new SwipeWebView(currentActivity, ad, this);
            // The bridge is exposed to page scripts under the name "JPushWeb". Both the bridge and
            // the SwipeWebView receive this manager, so swipe and click events come back to
            // onSwipe and onAdEvent.
            AdWebViewClient adWebViewClient = new AdWebViewClient(context, sequence);
            adWebView.addJavascriptInterface(new NativeAdJsBridge(context, ad, this), "JPushWeb");
            adWebView.setWebViewClient(adWebViewClient);

            String url = adData.getLocalWebUrl();
            Logger.d("JNativeAdRenderSdk", "real render url: " + url);
            // Loading starts before the view is attached. The URL is the local copy recorded on
            // the ad data.
            adWebView.loadUrl(url);

            // animateWebViewIn writes the margins into this same params object, so it must run
            // before setLayoutParams for the starting offset to apply.
            ViewGroup.LayoutParams wlp = new FrameLayout.LayoutParams(width, height);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wlp;
            long duration = 0;
            ViewPropertyAnimator animator = animateWebViewIn(context, adWebView, params, ad);
            adWebView.setLayoutParams(wlp);
            Logger.d("JNativeAdRenderSdk", "addView by decorView");
            parentView.addView(adWebView);
            // The animation starts only after addView, so it runs on an attached view. The
            // duration read here is added to the auto-dismiss delay. If reading it throws, 1000 ms
            // is used instead.
            if (animator != null) {
                try {
                    duration = animator.getDuration();
                } catch (Throwable e) {
                    duration = 1;
                    duration *= 1000;
                }
                animator.start();
            }
            // Registered only after the view is attached. A failure before this point leaves no
            // entry, so onRenderDismiss for that ad goes straight to 3204.
            webViews.put(sequence, adWebView);
            // Bit 2 of the defaults flags asks for a 300 ms vibration. It happens only when the
            // VIBRATE permission is held.
            if ((adData.getDefaults() & 2) == 2) {
                if (PackageUtil.hasPermission(context, "android.permission.VIBRATE", false)) {
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(300);
                }
            }

            JMessenger.getInstance().sendMainMessage(context, 2, 3201, null, ad);
            // Only style 1 is dismissed automatically: 3203 with code 1316 is scheduled after the
            // animation plus renderMillis. For example, a 1000 ms slide and renderMillis 5000 give
            // a 6000 ms delay.
            if ((byte) adData.getAdStyle() == 1) {
                Logger.d("JNativeAdRenderSdk", "render dismiss after " + (duration + ad.getAdData().getRenderMillis()) + ", sequence:" + ad.getSequence());
                Bundle bundle = new Bundle();
                bundle.putInt("code", 1316);
                JMessenger.getInstance().sendMainMessage(context, 2, 3203, bundle, ad, duration + ad.getAdData().getRenderMillis());
            }
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "render failed " + e.getMessage());
            Bundle bundle = new Bundle();
            bundle.putInt("code", 1254);
            bundle.putString("error_message", e.getMessage());
            JMessenger.getInstance().sendMainMessage(context, 2, -3201, bundle, ad);
        }
    }

    /**
     * Checks run in a fixed order and the first failure decides the code. The switch setting is
     * checked first, then foreground, orientation, daily count and interval per app key, then per
     * ad position id, slot occupancy, activity validity and the page rules. The method also
     * records the current activity and its class name as the page before the page checks.
     */
    public int checkRenderLimit(Context context, NativeAdImpl ad) {
        String sequence = ad.getSequence();
        String adPositionId = ad.getAdInfo().getAdPositionId();
        String adInfo = ad.getAdPosition();
        if (!ConfigPrefs.isEnabled(context)) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because native ad not enable");
            return 1206;
        }

        if (!JAdGlobal.isForeground()) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because not foreground");
            return 1200;
        }

        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only style 5 is refused in landscape, with code 1487. All other styles continue.
            if (ad.getAdData().getAdStyle() == 5) {
                Logger.ww("JNativeAdRenderSdk", "native float can't render sequence: " + sequence + ", because current orientation is landscape");
                return 1487;
            }
        }

        long current = System.currentTimeMillis();
        // 一天 appKey 的最大次数
        int limitAppKeyCount = ad.getAdData().getLimitAppKeyCount();
        int renderAppKeyCount = ConfigPrefs.getRenderCount(context);
        // A limit of 0 or less turns this check off. For example, limit 3 with 3 renders already
        // stored today returns 1202. Counts are raised in onRenderSuccess.
        if (renderAppKeyCount >= limitAppKeyCount && limitAppKeyCount > 0) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because today last render count:"
                    + renderAppKeyCount + ", limitAppKeyCount:" + limitAppKeyCount);
            return 1202;
        }

        // 一天内 appKey 的广告展示间隔
        int limitAppKeyInterval = ad.getAdData().getLimitAppKeyInterval();
        long perAppKeyInterval = current - ConfigPrefs.getRenderTime(context);
        // The comparison is inclusive. With a limit of 60000 and a last render exactly 60000 ms
        // ago, the result is still 1203. A limit of 0 or less turns the check off.
        if (perAppKeyInterval <= limitAppKeyInterval && limitAppKeyInterval > 0) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because today last render before "
                    + perAppKeyInterval + ", limitAppKeyInterval:" + limitAppKeyInterval);
            return 1203;
        }

        // 一天内 adPositionId 的最大次数
        int limitAdPositionCount = ad.getAdData().getLimitPositionCount();
        int renderAdPositionCount = ConfigPrefs.getRenderCountFor(context, adPositionId);
        // Same counting rule as the app-key check, but for the count stored under this ad position
        // id, and it returns 1332.
        if (renderAdPositionCount >= limitAdPositionCount && limitAdPositionCount > 0) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because today [" + adInfo + "] last render count:"
                    + renderAdPositionCount + ", limitAdPositionCount:" + limitAdPositionCount);
            return 1332;
        }

        // 一天内 adPositionId 的展示间隔
        int limitAdPositionInterval = ad.getAdData().getLimitPositionInterval();
        long perAdPositionInterval = current - ConfigPrefs.getRenderTimeFor(context, adPositionId);
        // Same inclusive interval rule as the app-key check, using the last render time stored
        // under this ad position id. For example, a limit of 10000 and a render 4000 ms ago give
        // 1333.
        if (perAdPositionInterval <= limitAdPositionInterval && limitAdPositionInterval > 0) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence
                    + ", because today [" + adInfo + "] last render before " + perAdPositionInterval + ", limitAdPositionInterval:" + limitAdPositionInterval);
            return 1333;
        }

        AdData adData = ad.getAdData();

        // 是否有同位置正在展示的广告
        if (isPositionRendering(context, ad)) {
            return 1338;
        }

        // 获取当前 activity 并保存
        Activity currentActivity = JAdGlobal.getCurrentActivity();
        // A missing or finishing activity would leave nowhere to attach the view, so the render
        // stops here with 1253.
        if (currentActivity == null || currentActivity.isFinishing()) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because current activity is invalid, activity: " + currentActivity);
            return 1253;
        }

        // 设置页面
        JAdGlobal.setCurrentActivity(currentActivity);
        // From here on, the page is the activity's class name. The blacklist, whitelist and
        // limit-page checks below all compare against this string.
        JAdGlobal.setCurrentPage(currentActivity.getComponentName().getClassName());

        String currentPage = JAdGlobal.getCurrentPage();
        // 页面渲染排除限制
        if (InteractionUtils.containsKeyword(context, currentPage)) {
            // The blacklist and whitelist failures share code 1324. Only the log message tells
            // them apart.
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because limit blackList [" + currentPage + "]");
            return 1324;
        }
        // 页面渲染目标限制
        if (!InteractionUtils.isUrlAllowed(context, currentPage)) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because limit whiteList [" + currentPage + "]");
            return 1324;
        }
        // 页面渲染限制
        String limitPage = adData.getLimitPage();
        // An empty limit page allows any page. Otherwise it must equal the activity class name
        // exactly, or the render returns 1329.
        if (!TextUtils.isEmpty(limitPage) && !TextUtils.equals(limitPage, currentPage)) {
            Logger.ww("JNativeAdRenderSdk", "can't render sequence:" + sequence + ", because limit page [" + limitPage + "]");
            return 1329;
        }
        return 0;
    }

    /**
     * Sets the left and top margins from the saved bounds and returns an animator that has not
     * been started, only for types 11 and 12. For other types it returns null and the view is
     * simply placed at top. For type 11 with top 50: topMargin -50, translation +100, so the view
     * ends at 50. For type 12 with top 1500, height 200, bottom 100: topMargin 1800, translation
     * -300, so the view ends at 1500. In both cases the duration is raised to at least 1000 ms.
     */
    public final ViewPropertyAnimator animateWebViewIn(final Context context, final WebView adWebView, final FrameLayout.LayoutParams params,
                                                       NativeAdImpl ad) {
        AdData adData = ad.getAdData();
        LayoutBounds rect = adData.getExtraInfo();
        int left = rect.getLeft();
        int top = rect.getTop();
        rect.getRight();
        int bottom = rect.getBottom();
        rect.getWidth();
        int height = rect.getHeight();

        // For types other than 11 and 12, the animator is taken here but no property is set on it
        // and null is returned.
        ViewPropertyAnimator animator = adWebView.animate();
        long duration = 0;
        params.leftMargin = left;
        int adPosition = adData.getCoordinateInfo().getType();
        switch (adPosition) {
            case 11: {
                params.topMargin = -top;
                duration = top + top;
                animator.translationY(duration);
                Logger.d("JNativeAdRenderSdk", "render translationY:" + duration + ",duration:" + duration);
                break;
            }
            case 12: {
                params.topMargin = (top + height + bottom);
                duration = height + bottom;
                animator.translationY(-duration);
                Logger.d("JNativeAdRenderSdk", "render translationY:" + duration + ",duration:" + duration);
                break;
            }
            default: {
                params.topMargin = top;
                return null;
            }
        }

        // The decelerating curve makes the banner slow down as it reaches its resting place.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(Math.max(duration, 1000L));
        return animator;
    }

    /**
     * Reverses the entry slide for types 11 and 12 by moving the same distance back and fading to
     * alpha 0. For other types it returns null, and onRenderDismiss then posts 3204 at once. The
     * duration again has a floor of 1000 ms.
     */
    public final ViewPropertyAnimator animateViewOut(final Context context, final View adWebView, NativeAdImpl ad) {
        String sequence = ad.getSequence();

        long duration = 0;
        ViewPropertyAnimator outAnimator = adWebView.animate();
        AdData adData = ad.getAdData();
        LayoutBounds rect = adData.getExtraInfo();
        rect.getLeft();
        int top = rect.getTop();
        rect.getRight();
        int bottom = rect.getBottom();
        rect.getWidth();
        int height = rect.getHeight();

        int adPosition = adData.getCoordinateInfo().getType();
        switch (adPosition) {
            case 11: {
                duration = top + top;
                outAnimator.translationY(-duration);
                break;
            }
            case 12: {
                duration = height + bottom;
                outAnimator.translationY(duration);
                break;
            }
            default: {
                return null;
            }
        }

        // The accelerating curve mirrors the decelerating entry.
        outAnimator.setInterpolator(new AccelerateInterpolator());
        outAnimator.setDuration(Math.max(duration, 1000L));
        outAnimator.alpha(0f);
        return outAnimator;
    }

    /**
     * Used for views shown through a WindowManager. Type 11 moves up by its height, type 12 moves
     * down by its height, and any other type only fades. For example, height 150 gives a duration
     * of max(150, 1000) = 1000 ms. A ViewPropertyAnimator starts on its own, so no start call is
     * needed; the listener adds nothing beyond the base class.
     */
    public final void animateDismiss(Context context, View webView, Bundle bundle, NativeAdImpl ad) {
        int adPosition = ad.getAdData().getCoordinateInfo().getType();
        int height = ad.getAdData().getExtraInfo().getHeight();
        Point point = new Point(0, 0);
        switch (adPosition) {
            case 11: {
                point.y = -height;
                break;
            }
            case 12: {
                point.y = height;
                break;
            }
        }
        long duration = Math.max(height, 1000);
        webView.animate().translationY(point.y).alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * Returns how many milliseconds to wait before rendering, where 0 means render now. A
     * limit-page delay (1475) is tried first. Only when it is 0 is the foreground delay (1229)
     * used. A record is reported only when record is true and a delay was chosen.
     */
    public long getRenderDelay(final Context context, final NativeAdImpl ad, boolean record) {
        int code = 0;
        long delay = getAimPageDelay(context, ad);
        if (delay > 0) {
            code = 1475;
            Logger.d("JNativeAdRenderSdk", "[getRenderDelay] aim page delay, delayTime: " + delay);
        }
        if (delay == 0) {
            delay = getForegroundDelay(context, ad);
            if (delay > 0) {
                code = 1229;
                Logger.d("JNativeAdRenderSdk", "[getRenderDelay] change to foreground delay, delayTime: " + delay);
            }
        }
        if (record && code > 0) {
            AdReportHelper2.reportRecord(context, new DownloadEvent()
                    .setInfo(ad.getAdInfo())
                    .setPkgName(JAdGlobal.getCurrentPage())
                    .setCode(code));
        }
        return delay;
    }

    /**
     * Time left until delayMillis after the app came to the foreground. For example, foreground at
     * 1000, delay 3000 and now 2500 gives 1500. Once that point has passed, it returns 0.
     */
    public final long getForegroundDelay(Context context, NativeAdImpl ad) {
        int timeout = ad.getAdData().getDelayMillis();
        long current = System.currentTimeMillis();
        long time = JAdGlobal.getForegroundTime() + timeout;
        if (time < current) {
            return 0;
        }
        return time - current;
    }

    /**
     * Applies only when no render page is set, the ad has a limit page equal to the current page,
     * and delayMillis is positive. For example, resume at 10000, delay 2000 and now 11500 gives
     * 500. Otherwise it returns 0.
     */
    public final long getAimPageDelay(Context context, NativeAdImpl ad) {
        if (!TextUtils.isEmpty(renderingPage)) {
            return 0;
        }
        AdData adData = ad.getAdData();
        String page = adData.getLimitPage();
        int timeout = adData.getDelayMillis();
        if (TextUtils.isEmpty(page)) {
            return 0;
        }
        String currentPage = JAdGlobal.getCurrentPage();
        if (!TextUtils.equals(page, currentPage)) {
            return 0;
        }
        if (timeout <= 0) {
            return 0;
        }
        long current = System.currentTimeMillis();
        long time = JAdGlobal.getResumeTime() + timeout;
        if (time < current) {
            return 0;
        }
        return time - current;
    }

    /**
     * Resetting renderingPage lets getAimPageDelay give a delay again on a later call.
     */
    public void clearRenderingPage(Context context, String page) {
        renderingPage = "";
    }

    /**
     * Re-checks the page rules from checkRenderLimit against the given page for every ad rendered
     * there. Ads that fail are destroyed, including their listener, and dropped. Because the
     * blacklist and whitelist tests depend only on the page, one failure there clears every ad on
     * it.
     */
    public void stopInvalidRenders(Context context, String page) {
        renderingPage = "";
        ConcurrentLinkedQueue<NativeAdImpl> adQueue = renderQueues.get(page);
        if (adQueue == null) {
            return;
        }

        Iterator<NativeAdImpl> iterator = adQueue.iterator();
        while (iterator.hasNext()) {
            NativeAdImpl ad = iterator.next();
            String sequence = ad.getSequence();
            AdData adData = ad.getAdData();
            if (InteractionUtils.containsKeyword(context, page)) {
                Logger.d("JNativeAdRenderSdk", "stop render, because limit blackList [" + page + "], sequence:" + sequence);
                // destroyRender also removes the ad from this same queue. A ConcurrentLinkedQueue
                // iterator does not throw ConcurrentModificationException, so iteration can go on.
                destroyRender(context, ad, true);
                iterator.remove();
                continue;
            }
            if (!InteractionUtils.isUrlAllowed(context, page)) {
                Logger.d("JNativeAdRenderSdk", "stop render, because limit whiteList [" + page + "], sequence:" + sequence);
                destroyRender(context, ad, true);
                iterator.remove();
                continue;
            }
            String limitPage = adData.getLimitPage();
            if (!TextUtils.isEmpty(limitPage) && !TextUtils.equals(page, limitPage)) {
                Logger.d("JNativeAdRenderSdk", "stop render, because limit page [" + page + "], sequence:" + sequence);
                destroyRender(context, ad, true);
                iterator.remove();
            }
        }

        // A page's queue is kept only while it holds ads.
        if (adQueue.isEmpty()) {
            renderQueues.remove(page);
        }
    }

    /**
     * Keyed by sequence, so a second call for the same ad replaces the earlier listener. Errors
     * are logged and not thrown.
     */
    public void setEventListener(Context context, NativeAdImpl ad, OnNativeAdEventListener listener) {
        try {
            String sequence = ad.getSequence();
            JAdGlobal.getCurrentPage();
            Logger.d("JNativeAdRenderSdk", "setOnNativeAdEventListener sequence:" + sequence);
            eventListeners.put(sequence, listener);
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "setOnNativeAdEventListener failed " + e.getMessage());
        }
    }

    /**
     * Cancels any still-pending 3202 for this ad (onRenderSuccess scheduled it after
     * availableMillis), then reports 1496 with the current page.
     */
    public void onRenderAvailable(Context context, NativeAdImpl ad) {
        try {
            JMessenger.getInstance().removeMainMessage(context, 3202, ad);
            String sequence = ad.getSequence();
            Logger.d("JNativeAdRenderSdk", "onRenderAvailable sequence:" + sequence);
            DownloadEvent event = new DownloadEvent()
                    .setInfo(ad.getAdInfo())
                    .setPkgName(JAdGlobal.getCurrentPage())
                    .setCode(1496);
            AdReportHelper2.reportRecord(context, event);
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "onRenderAvailable failed " + e.getMessage());
        }
    }

    /**
     * Steps run in this order: claim the position slot, file the ad under its render page, raise
     * the per-position and per-app-key counters and times, schedule 3202, fire type-1 monitor
     * links, report 1210, and finally call onAdExposed. Any Throwable stops the remaining steps
     * and is only logged.
     */
    public void onRenderSuccess(Context context, NativeAdImpl ad) {
        try {
            String sequence = ad.getSequence();
            String adPositionName = ad.getAdPosition();
            String adPositionId = ad.getAdInfo().getAdPositionId();
            AdData adData = ad.getAdData();
            int adPosition = adData.getCoordinateInfo().getType();
            // The sequence is recorded before the slot is offered, so destroyRender can always
            // match a claimed slot back to this ad.
            renderedPositions.put(sequence, adPosition);
            renderingPositions.offer(adPosition);
            String currentPage = adData.getRenderPageName();

            // 记录页面渲染
            ConcurrentLinkedQueue<NativeAdImpl> adQueue = renderQueues.get(currentPage);
            // The first successful render on a page creates that page's queue.
            if (adQueue == null) {
                adQueue = new ConcurrentLinkedQueue<>();
            }
            adQueue.offer(ad);
            renderQueues.put(currentPage, adQueue);

            // ad position and appKey render count and time
            {
                long renderTime = System.currentTimeMillis();
                // These stored counts and times are the ones checkRenderLimit compares against.
                // For example, a stored count of 2 becomes 3 for both the ad position id and the
                // app key.
                int lastRenderCount = ConfigPrefs.getRenderCountFor(context, adPositionId);
                lastRenderCount++;
                ConfigPrefs.setRenderCountFor(context, adPositionId, lastRenderCount);
                ConfigPrefs.setRenderTimeFor(context, adPositionId, renderTime);

                int appRenderCount = ConfigPrefs.getRenderCount(context);
                appRenderCount++;
                ConfigPrefs.setRenderCount(context, appRenderCount);
                ConfigPrefs.setRenderTime(context, renderTime);

                Logger.d("JNativeAdRenderSdk", "onRenderSuccess, sequence:" + sequence + ", adPosition:" + adPositionName
                        + ", renderTime:" + renderTime + ", renderPositionCount:" + lastRenderCount + ", renderAppKeyCount:" + appRenderCount);

                recordRender(context, adData);
                // cacheTime is set to the render time. onRenderFinish and onAdEvent measure
                // exposure from it.
                adData.setCacheTime(System.currentTimeMillis());
                ad.setAdData(adData);
            }

            // render available delay
            {
                int timeout = adData.getAvailableMillis();
                Logger.d("JNativeAdRenderSdk", "render available after " + timeout + ", sequence:" + sequence);
                // 3202 is delayed by availableMillis. onRenderAvailable and destroyRender both
                // cancel it.
                JMessenger.getInstance().sendMainMessage(context, 2, 3202, null, ad, timeout);
            }

            // 监测链接
            boolean monitorEnable = false;
            {
                // Exposure monitor links are stored under key 1 and reported once per render.
                // Whether any were sent is passed as flag 1 or 0 in the 1210 record.
                ArrayList<MonitorLinkInfo> monitorLinks = (ArrayList<MonitorLinkInfo>) adData.getMonitorLinkInfo().get(1);
                if (monitorLinks != null && !monitorLinks.isEmpty()) {
                    MonitorLinkReporter.reportAll(context, monitorLinks);
                    monitorEnable = true;
                }
            }

            // 上报埋点
            {
                DownloadEvent event = new DownloadEvent()
                        .setInfo(ad.getAdInfo())
                        .setPkgName(currentPage)
                        .setFlags(monitorEnable ? 1 : 0)
                        .setCode(1210);
                AdReportHelper2.reportRecord(context, event);
            }

            // 回调
            {
                OnNativeAdEventListener eventListener = eventListeners.get(sequence);
                if (eventListener == null) {
                    // With no listener the method returns here. All counting and reporting above
                    // has already been done.
                    return;
                }
                eventListener.onAdExposed(ad);
                JAdLogger.d("JNativeAdRenderSdk",
                        "event: render\n"
                                + "adType: native\n"
                                + "renderType: sdk\n"
                                + "sequence: " + sequence + "\n"
                                + "status: success\n"
                                + "adPosition:" + adPositionName + "\n"
                                + "adPositionId:" + adPositionId + "\n"
                                + "currentPage:" + currentPage + "\n"
                                + "renderInfo:" + ad.getAdData().toString() + "\n"
                                + "handle_class:" + getClass().getCanonicalName());
            }
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "onRenderSuccess failed " + e.getMessage());
        }
    }

    /**
     * Applies only to top banners (type 11). It stores the digest of title plus URL together with
     * the current millis as one "digest,millis" string, such as "abc,123456", replacing any
     * earlier value. An empty digest stores nothing.
     */
    public final void recordRender(Context context, AdData adData) {
        AdLayoutConfig layoutType = adData.getCoordinateInfo();
        if (layoutType.getType() == 11) {
            String contentId = adData.getTitle();
            String sequence = adData.getUrl();
            String id = contentId + sequence;
            id = CryptoUtil.digestString(id);
            if (!TextUtils.isEmpty(id)) {
                long current = System.currentTimeMillis();
                ConfigPrefs.setTopBannerState(context, id + "," + current);
            }
        }
    }

    /**
     * Cancels a pending 3206 for this ad and reports the bundle's code. The code falls back to -1
     * when the bundle has none, and the sequence is read from the bundle rather than from the ad.
     */
    public void onRenderUnavailable(Context context, Bundle bundle, NativeAdImpl ad) {
        try {
            JMessenger.getInstance().removeMainMessage(context, 3206, ad);

            String sequence = bundle.getString("sequence", "");
            int code = bundle.getInt("code", -1);

            DownloadEvent event = new DownloadEvent()
                    .setInfo(ad.getAdInfo())
                    .setCode(code);
            AdReportHelper2.reportRecord(context, event);
            Logger.d("JNativeAdRenderSdk", "onRenderUnavailable sequence:" + sequence + ", code: " + code);
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "onRenderUnavailable failed " + e.getMessage());
        }
    }

    public void onRenderFailed(Context context, Bundle bundle, NativeAdImpl ad) {
        try {
            // listener is false so the listener stays registered and can receive onError below.
            // Pending -3201 messages for this ad are then removed so the failure is not handled
            // twice.
            destroyRender(context, ad, false);
            JMessenger.getInstance().removeMainMessage(context, -3201, ad);

            String sequence = ad.getSequence();
            Logger.d("JNativeAdRenderSdk", "onRenderFailed sequence:" + sequence + ", adPosition:" + ad.getAdPosition());

            // The code falls back to 1211. A non-empty error message is attached as JSON extras on
            // the record.
            int code = bundle.getInt("code", 1211);
            String error = bundle.getString("error_message", "");
            DownloadEvent event = new DownloadEvent()
                    .setInfo(ad.getAdInfo())
                    .setPkgName(ad.getAdData().getRenderPageName())
                    .setCode(code);
            if (!TextUtils.isEmpty(error)) {
                JSONObject object = new JSONObject();
                object.put("error_message", error);
                event.setExtras(object);
            }
            AdReportHelper2.reportRecord(context, event);

            OnNativeAdEventListener eventListener = eventListeners.get(sequence);
            if (eventListener == null) {
                Logger.d("JNativeAdRenderSdk", "onRenderFailed-listener is removed already, sequence: " + sequence);
                return;
            }
            eventListener.onError(new JAdError(code), ad);
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "onRenderFailed failed " + e.getMessage());
        }
    }

    /**
     * Chooses how to reach 3204 (finish) with the same bundle, so the dismiss code is carried into
     * onRenderFinish. With no view, it posts right away. With a WindowManager, it runs
     * animateDismiss and posts after 1000 ms. Otherwise, it runs animateViewOut and posts after
     * 2000 ms, or right away when there is no animation. The delays are fixed and not read from
     * the animators.
     */
    public void onRenderDismiss(Context context, Bundle bundle, NativeAdImpl ad) {
        JMessenger.getInstance().removeMainMessage(context, 3203, ad);
        String sequence = ad.getSequence();
        Logger.d("JNativeAdRenderSdk", "onRenderDismiss sequence:" + sequence);
        final View webView = webViews.get(sequence);
        if (webView == null) {
            JMessenger.getInstance().sendMainMessage(context, 2, 3204, bundle, ad);
            return;
        }
        WindowManager windowManager = windowManagers.get(sequence);
        if (windowManager != null) {
            animateDismiss(context, webView, bundle, ad);
            JMessenger.getInstance().sendMainMessage(context, 2, 3204, bundle, ad, 1000L);
        } else {
            ViewPropertyAnimator outAnimator = animateViewOut(context, webView, ad);
            if (outAnimator != null) {
                outAnimator.start();
                JMessenger.getInstance().sendMainMessage(context, 2, 3204, bundle, ad, 2000L);
            } else {
                JMessenger.getInstance().sendMainMessage(context, 2, 3204, bundle, ad);
            }
        }
    }

    /**
     * Reports the bundle's code with the render page, then destroys the render and its listener.
     * The logged duration is whole seconds since cacheTime; for example, 7500 ms gives 7.
     */
    public void onRenderFinish(Context context, Bundle bundle, NativeAdImpl ad) {
        try {
            JMessenger.getInstance().removeMainMessage(context, 3204, ad);
            String sequence = ad.getSequence();
            AdData adData = ad.getAdData();
            String currentPage = adData.getRenderPageName();
            int code = bundle.getInt("code", -1);
            int duration = (int) (System.currentTimeMillis() - adData.getCacheTime()) / 1000;
            Logger.d("JNativeAdRenderSdk", "onRenderFinish sequence:" + sequence
                    + ", page: " + currentPage
                    + ", duration: " + duration
                    + ", code: " + code);
            DownloadEvent event = new DownloadEvent()
                    .setInfo(ad.getAdInfo())
                    .setPkgName(currentPage)
                    .setCode(code);
            // Code 1219 comes from a click (onAdEvent event 2), so the touch points are copied
            // into the record, using the same field mapping as onAdEvent event 1, along with
            // whether click monitor links exist.
            if (code == 1219) {
                int downX = bundle.getInt("down_x", -1);
                int downY = bundle.getInt("down_y", -1);
                int upX = bundle.getInt("up_x", -1);
                int upY = bundle.getInt("up_y", -1);
                event.setInstallState(downX).setDownloadState(downY).setNetState(upX).setFileState(upY);

                boolean templateMonitorEnable = ad.getAdData().getMonitorLinkInfo().get(2) != null;
                event.setFlags(templateMonitorEnable ? 1 : 0);
            }
            AdReportHelper2.reportRecord(context, event);
            destroyRender(context, ad, true);
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "onRenderFinish failed " + e.getMessage());
        }
    }

    /**
     * Views are not removed here. Each ad gets a 3204 with code 1317 and is dropped from the page
     * queue, and then the empty queue is removed.
     */
    public void destroyAllOnPage(Context context, String page) {
        try {
            ConcurrentLinkedQueue<NativeAdImpl> adQueue = renderQueues.get(page);
            if (adQueue == null) {
                return;
            }

            Logger.d("JNativeAdRenderSdk", "render destroyAll on " + page);
            Iterator<NativeAdImpl> iterator = adQueue.iterator();
            while (iterator.hasNext()) {
                NativeAdImpl adInfo = iterator.next();
                Bundle bundle = new Bundle();
                bundle.putInt("code", 1317);
                JMessenger.getInstance().sendMainMessage(context, 2, 3204, bundle, adInfo);
                iterator.remove();
            }
            if (adQueue.isEmpty()) {
                renderQueues.remove(page);
            }
        } catch (Throwable e) {
            Logger.d("JNativeAdRenderSdk", "render destroy all failed " + e.getMessage());
        }
    }

    /**
     * Each step tolerates a missing entry, so calling this again for an ad already destroyed only
     * logs. listener chooses whether the event listener is removed too. Cancelling 3202, 3203,
     * 3204 and -3201 stops delayed messages from acting on an ad that is gone.
     */
    public void destroyRender(Context context, NativeAdImpl ad, boolean listener) {
        try {
            String sequence = ad.getSequence();
            String page = ad.getAdData().getRenderPageName();
            Logger.d("JNativeAdRenderSdk", "render destroy sequence:" + sequence + ", page: " + page);

            destroyWebView(context, sequence, page);
            destroyTransparentView(context, sequence, page);
            if (listener) {
                destroyListener(context, sequence);
            }

            int adPosition = ad.getAdData().getCoordinateInfo().getType();
            // The slot is released only when this sequence had claimed it in onRenderSuccess.
            if (renderedPositions.remove(sequence) != null) {
                renderingPositions.remove(adPosition);
            }
            ConcurrentLinkedQueue<NativeAdImpl> adQueue = renderQueues.get(page);
            if (adQueue != null && !adQueue.isEmpty()) {
                adQueue.remove(ad);
            }

            JMessenger.getInstance().removeMainMessage(context, 3202, ad);
            JMessenger.getInstance().removeMainMessage(context, 3203, ad);
            JMessenger.getInstance().removeMainMessage(context, 3204, ad);
            JMessenger.getInstance().removeMainMessage(context, -3201, ad);
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "destroy failed, error: " + e.getMessage());
        }
    }

    /**
     * The map entry is removed before the null check, so a second call returns early. A view
     * attached through a WindowManager is removed only while it is shown; any other view is
     * removed from its parent. JavaScript is turned off before the WebView is destroyed. A view
     * that is not a WebView is only dropped from the map.
     */
    public final void destroyWebView(Context context, String sequence, String page) {
        try {
            View view = webViews.get(sequence);
            webViews.remove(sequence);
            if (view == null) {
                return;
            }
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                WindowManager wm = windowManagers.get(sequence);
                windowManagers.remove(sequence);
                if (wm != null) {
                    try {
                        if (webView.isShown()) {
                            wm.removeViewImmediate(webView);
                        }
                    } catch (Throwable e) {
                        Logger.d("JNativeAdRenderSdk", "window manage remove view failed, error: " + e.getMessage());
                    }
                } else {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.getSettings().setJavaScriptEnabled(false);
                webView.removeAllViews();
                webView.destroy();
                Logger.d("JNativeAdRenderSdk", "render destroy view, sequence:" + sequence + ", on page:" + page);
            }
        } catch (Throwable e) {
            Logger.d("JNativeAdRenderSdk", "render destroy view failed " + e.getMessage());
        }
    }

    /**
     * Removes the map entry and detaches the view from its parent. Failures are logged, not
     * thrown.
     */
    public final void destroyTransparentView(Context context, String sequence, String page) {
        try {
            View transparentView = transparentViews.get(sequence);
            transparentViews.remove(sequence);
            if (transparentView == null) {
                return;
            }
            ((ViewGroup) transparentView.getParent()).removeView(transparentView);
            Logger.d("JNativeAdRenderSdk", "render destroy transparent view, sequence:" + sequence + ", on page:" + page);
        } catch (Throwable e) {
            Logger.d("JNativeAdRenderSdk", "render destroy transparent view failed " + e.getMessage());
        }
    }

    /**
     * Removes the sequence's listener. The log line is written only when a listener was actually
     * present.
     */
    public final void destroyListener(Context context, String sequence) {
        try {
            OnNativeAdEventListener listener = eventListeners.get(sequence);
            eventListeners.remove(sequence);
            if (listener == null) {
                return;
            }
            Logger.d("JNativeAdRenderSdk", "render destroy listener, sequence:" + sequence + ", on page:" + JAdGlobal.getCurrentPage());
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "render destroy listener failed " + e.getMessage());
        }
    }

    /**
     * Works only when slide cancel is enabled and the ad is style 1. Action 1 dismisses an ad with
     * TOP gravity, and action 2 one with BOTTOM gravity, by posting 3203 with code 1315. Gravity
     * comes from getAdGravity, not the coordinate type. Any failure posts 3204 with no bundle.
     */
    @Override
    public void onSwipe(Context context, int action, JAd ad) {
        NativeAdImpl nativeAd = (NativeAdImpl) ad;
        try {
            String sequence = nativeAd.getSequence();
            AdData adData = nativeAd.getAdData();

            int adType = adData.getAdStyle();
            int adPosition = adData.getAdGravity();
            boolean isSlideCancel = adData.isSlideCancelEnable();
            Logger.d("JNativeAdRenderSdk", "onRenderMotion motion:" + action + ", sequence:" + sequence + ", isSlideCancel:" + isSlideCancel);
            if (!isSlideCancel) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("code", 1315);
            switch (action) {
                case 1: {
                    if (adType == 1) {
                        if (adPosition == Gravity.TOP) {
                            JMessenger.getInstance().sendMainMessage(context, 2, 3203, bundle, nativeAd);
                        }
                    }
                    break;
                }
                case 2: {
                    if (adType == 1) {
                        if (adPosition == Gravity.BOTTOM) {
                            JMessenger.getInstance().sendMainMessage(context, 2, 3203, bundle, nativeAd);
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "onRenderMotion failed " + e.getMessage());
            JMessenger.getInstance().sendMainMessage(context, 2, 3204, null, nativeAd);
        }
    }

    /**
     * Event 0 finishes with code 1249. Event 1 reports a 1219 click right away and sends remote
     * message 3300 without closing the ad. Event 2 finishes with code 1219 and the touch points,
     * which onRenderFinish reports, and also sends 3300. For events 1 and 2, click monitor links
     * stored under key 2 are then reported. Any failure posts 3204 with no bundle.
     */
    @Override
    public void onAdEvent(Context context, int event, JAd ad, int downX, int downY, int upX, int upY) {
        NativeAdImpl nativeAd = (NativeAdImpl) ad;
        try {
            Logger.d("JNativeAdRenderSdk", "onRenderClick action:" + event + ", sequence:" + nativeAd.getSequence() + ", down[" + downX + "," + downY + "], up[" + upX + "," + upY + "]");
            Bundle bundle = new Bundle();
            int code = -1;
            switch (event) {
                case 0: {
                    code = 1249;
                    bundle.putInt("code", code);
                    JMessenger.getInstance().sendMainMessage(context, 2, 3204, bundle, nativeAd);
                    break;
                }
                case 1: {
                    boolean monitorEnable = nativeAd.getAdData().getMonitorLinkInfo().get(2) != null;
                    DownloadEvent downloadEvent = new DownloadEvent()
                            .setInfo(nativeAd.getAdInfo())
                            .setPkgName(JAdGlobal.getCurrentPage())
                            .setInstallState(downX)
                            .setDownloadState(downY)
                            .setNetState(upX)
                            .setFileState(upY)
                            .setFlags(monitorEnable ? 1 : 0);
                    code = 1219;
                    downloadEvent.setCode(code);
                    AdReportHelper2.reportRecord(context, downloadEvent);
                    // The bundle is still empty here, because event 1 puts nothing into it before
                    // sending 3300.
                    JMessenger.getInstance().sendRemoteMessage(context, 2, 3300, bundle, nativeAd);
                    break;
                }
                case 2: {
                    code = 1219;
                    bundle.putInt("code", code);
                    bundle.putInt("down_x", downX);
                    bundle.putInt("down_y", downY);
                    bundle.putInt("up_x", upX);
                    bundle.putInt("up_y", upY);
                    JMessenger.getInstance().sendMainMessage(context, 2, 3204, bundle, nativeAd);
                    JMessenger.getInstance().sendRemoteMessage(context, 2, 3300, bundle, nativeAd);
                    break;
                }
                default:
                    break;
            }

            if (event == 1 || event == 2) {
                AdData adData = nativeAd.getAdData();
                int linkType = nativeAd.getAdTemplate().getType();
                int linkTypeCode = -1;
                // Template types 1 and 2 map to 1480 and type 4 to 1239. Any other type leaves -1
                // as the monitor transfer type.
                switch (linkType) {
                    case 1:
                    case 2: {
                        linkTypeCode = 1480;
                        break;
                    }
                    case 4: {
                        linkTypeCode = 1239;
                        break;
                    }
                    default: {
                        break;
                    }
                }

                ArrayList<MonitorLinkInfo> monitorLinks = (ArrayList<MonitorLinkInfo>) adData.getMonitorLinkInfo().get(2);
                if (monitorLinks != null) {
                    // Exposure is the time in milliseconds since onRenderSuccess set cacheTime.
                    // The same duration and touch points go to every link in the list.
                    long duration = System.currentTimeMillis() - adData.getCacheTime();
                    Iterator<MonitorLinkInfo> iterator = monitorLinks.iterator();
                    while (iterator.hasNext()) {
                        MonitorLinkInfo monitorLinkInfo = iterator.next();
                        MonitorEvent monitorEvent = new MonitorEvent()
                                .setLinkType(monitorLinkInfo.getLinkType())
                                .setMonitorLink(monitorLinkInfo.getMonitorLink())
                                .setExposureDuration(duration)
                                .setTransferType(linkTypeCode)
                                .setTouchDownX(downX)
                                .setTouchDownY(downY)
                                .setTouchUpX(upX)
                                .setTouchUpY(upY);
                        MonitorLinkReporter.reportLink(context, monitorEvent);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderSdk", "onRenderClick failed " + e.getMessage());
            JMessenger.getInstance().sendMainMessage(context, 2, 3204, null, nativeAd);
        }
    }
}
