/*
 * Tracks native ads that the host app renders in its own views. Two concurrent maps, shared by
 * every method, key each ad's sequence to the page it was rendered on plus either its container
 * view or its event listener. startRender fills both maps, checks the container, attaches touch
 * listeners and posts main-process messages whose codes mark failure, start and click setup. The
 * onRender methods report records for those outcomes, update stored render counts and times, and
 * notify the listener. Touch listeners turn near-stationary taps into click reports, and
 * destroyPage drops a page's listeners and tears down its WebViews.
 */
package cn.jiguang.ads.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.nativ.callback.OnNativeAdEventListener;
import cn.jiguang.union.ads.base.api.JAdError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NativeAdRenderer {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built renderer.
     */
    public volatile static NativeAdRenderer instance = null;
    /**
     * Sequence to (page name at render time, container view); read by onRenderAvailable and
     * cleared by page in destroyPage.
     */
    public ConcurrentHashMap<String, Pair<String, View>> renderViews = new ConcurrentHashMap<>();
    /**
     * Sequence to (page name, listener); read by onRenderSuccess, and read then removed by
     * onRenderFailed.
     */
    public ConcurrentHashMap<String, Pair<String, OnNativeAdEventListener>> renderListeners = new ConcurrentHashMap<>();

    public static NativeAdRenderer getInstance() {
        if (instance == null) {
            synchronized (NativeAdRenderer.class) {
                if (instance == null) {
                    instance = new NativeAdRenderer();
                }
            }
        }
        return instance;
    }

    public void startRender(Context context,
                            NativeAdImpl nativeAd,
                            View view,
                            List<View> views,
                            OnNativeAdEventListener listener) {
        String sequence = nativeAd.getSequence();
        String pageName = JAdGlobal.getCurrentPage();
        Pair<String, OnNativeAdEventListener> pair = new Pair<>(pageName, listener);
        // Both entries are stored before the view check, so a failed render still leaves a view
        // entry, possibly holding null; rendering the same sequence again replaces the earlier
        // pair.
        renderListeners.put(sequence, pair);
        Pair<String, View> renderViewPair = new Pair<>(pageName, view);
        renderViews.put(sequence, renderViewPair);
        JAdLogger.d("JNativeAdRenderDev",
                "event: render\n" +
                        "adType: native\n" +
                        "renderType: dev\n" +
                        "sequence: " + sequence + "\n" +
                        "status: start\n" +
                        "adPosition:" + nativeAd.getAdPosition() + "\n" +
                        "adPositionId:" + nativeAd.getAdInfo().getAdPositionId() + "\n" +
                        "containerView: " + view + "\n" +
                        "clickViews: " + views + "\n" +
                        "listener: " + listener + "\n" +
                        "currentPage:" + pageName + "\n" +
                        "renderInfo:" + nativeAd.getAdData().toString() + "\n" +
                        "handle_class:" + NativeAdRenderer.class.getCanonicalName());
        // A null container gets code 1493 and an invisible or gone one gets 1492. Message -3201
        // carries the code, and the method returns before any touch listener is attached.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            Logger.d("JNativeAdRenderDev", "setOnNativeAdEventListener, view is " + (view == null ? "null" : "invisible"));
            Bundle bundle = new Bundle();
            bundle.putString("sequence", sequence);
            int failedCode = view == null ? 1493 : 1492;
            bundle.putInt("code", failedCode);
            JMessenger.getInstance().sendMainMessage(context, 2, -3201, bundle, nativeAd);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sequence", sequence);
        // Saves the page on the ad data so onRenderSuccess can report where the exposure happened.
        nativeAd.getAdData().setRenderPageName(pageName);
        JMessenger.getInstance().sendMainMessage(context, 2, 3201, bundle, nativeAd);
        // Code 1495 means at least one non-null click view got a listener. Code 1494 means views
        // was null or empty, so the container itself becomes clickable. If views holds only nulls,
        // nothing is clickable and no code is set, so onRenderSetClick reads -1.
        if (views != null && !views.isEmpty()) {
            boolean isSetClick = false;
            for (View hasView : views) {
                if (hasView != null) {
                    isSetClick = true;
                    hasView.setOnTouchListener(new ClickTouchListener(context, nativeAd, listener));
                }
            }
            if (isSetClick) {
                bundle.putInt("code", 1495);
            }
        } else {
            bundle.putInt("code", 1494);
            view.setOnTouchListener(new ClickTouchListener(context, nativeAd, listener));
        }
        // The same bundle, now possibly holding "code", goes with message 3205.
        JMessenger.getInstance().sendMainMessage(context, 2, 3205, bundle, nativeAd);
    }

    public void onRenderSetClick(Context context, Bundle data, NativeAdImpl nativeAd) {
        try {
            // Drops any still-pending 3205 for this ad before reporting the click-setup code.
            JMessenger.getInstance().removeMainMessage(context, 3205, nativeAd);
            String sequence = nativeAd.getSequence();
            String adPosition = nativeAd.getAdPosition();
            int code = data.getInt("code", -1);
            Logger.d("JNativeAdRenderDev", "onRenderSetClick sequence:" + sequence + ", adPosition:" + adPosition + ", code: " + code);
            DownloadEvent event = new DownloadEvent()
                    .setInfo(nativeAd.getAdInfo())
                    .setCode(code);
            AdReportHelper2.reportRecord(context, event);
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderDev", "onRenderSetClick failed, error: " + e.getMessage());
        }
    }

    public void onRenderFailed(Context context, Bundle data, NativeAdImpl nativeAd) {
        try {
            String sequence = nativeAd.getSequence();
            String adPosition = nativeAd.getAdPosition();
            // -1 is reported when the bundle has no "code".
            int code = data.getInt("code", -1);
            Logger.d("JNativeAdRenderDev", "onRenderFailed sequence:" + sequence + ", adPosition:" + adPosition + ", code: " + code);
            DownloadEvent event = new DownloadEvent()
                    .setInfo(nativeAd.getAdInfo())
                    .setCode(code);
            AdReportHelper2.reportRecord(context, event);
            Pair<String, OnNativeAdEventListener> pair = renderListeners.get(sequence);
            // Removing the listener before calling onError means a later onRenderSuccess for this
            // sequence finds no listener; the renderViews entry is left in place.
            renderListeners.remove(sequence);
            OnNativeAdEventListener listener = pair != null ? (OnNativeAdEventListener) pair.second : null;
            if (listener != null) {
                JAdError error = new JAdError(code);
                listener.onError(error);
            }
        } catch (Throwable e) {
            Logger.ww("JNativeAdRenderDev", "onRenderFailed failed, error: " + e.getMessage());
        }
    }

    public void onRenderSuccess(Context context, NativeAdImpl nativeAd) {
        String sequence = nativeAd.getSequence();
        String adPosition = nativeAd.getAdPosition();
        String adPositionId = nativeAd.getAdInfo().getAdPositionId();
        AdData adData = nativeAd.getAdData();
        String currentPage = adData.getRenderPageName();
        long renderTime = System.currentTimeMillis();
        // Both the app-wide and per-position counts are read, incremented and written back; for
        // example, stored values 4 and 1 become 5 and 2.
        int renderAppKeyCount = ConfigPrefs.getRenderCount(context) + 1;
        ConfigPrefs.setRenderCount(context, renderAppKeyCount);
        int renderCount = ConfigPrefs.getRenderCountFor(context, adPositionId) + 1;
        ConfigPrefs.setRenderCountFor(context, adPositionId, renderCount);
        ConfigPrefs.setRenderTimeFor(context, adPositionId, renderTime);
        // Marks the exposure time; reportClick subtracts it from the click time to get the
        // exposure duration.
        adData.setCacheTime(System.currentTimeMillis());
        nativeAd.setAdData(adData);
        Logger.d("JNativeAdRenderDev", "onRenderSuccess, sequence:" + sequence + ", adPosition:" + adPosition +
                ", renderTime:" + renderTime + ", renderCount:" + renderCount + ", renderAppKeyCount:" + renderAppKeyCount +
                "pageName: " + currentPage);
        // exposure link & exposure event
        boolean isDownloading = false;
        // Key 1 of the monitor-link map holds exposure links; flags becomes 1 only when at least
        // one was reported.
        ArrayList<MonitorLinkInfo> exposures = adData.getMonitorLinkInfo().get(1);
        if (exposures != null && !exposures.isEmpty()) {
            isDownloading = true;
            MonitorLinkReporter.reportAll(context, exposures);
        }
        DownloadEvent event = new DownloadEvent()
                .setInfo(nativeAd.getAdInfo())
                .setPkgName(currentPage)
                .setFlags(isDownloading ? 1 : 0)
                .setCode(1210);
        AdReportHelper2.reportRecord(context, event);
        // Message 3204 is sent with the ad's available milliseconds as the last argument.
        JMessenger.getInstance().sendMainMessage(context, 2,
                3204, null, nativeAd, adData.getAvailableMillis());
        Pair<String, OnNativeAdEventListener> pair = renderListeners.get(sequence);
        // The listener stays in the map after exposure, so it is not removed here.
        OnNativeAdEventListener listener = pair != null ? (OnNativeAdEventListener) pair.second : null;
        if (listener != null) {
            listener.onAdExposed(nativeAd);
        }
        JAdLogger.d("JNativeAdRenderDev",
                "event: render\n" +
                        "adType: native\n" +
                        "renderType: dev\n" +
                        "sequence: " + sequence + "\n" +
                        "status: success\n" +
                        "adPosition:" + adPosition + "\n" +
                        "adPositionId:" + adPositionId + "\n" +
                        "currentPage:" + currentPage + "\n" +
                        "renderInfo:" + nativeAd.getAdData().toString() + "\n" +
                        "handle_class:" + NativeAdRenderer.class.getCanonicalName());
        int availableTime = adData.getAvailableMillis();
        Logger.d("JNativeAdRenderDev", "render available after " + availableTime + ", sequence:" + sequence);
        // Message 3202 also carries the available time; onRenderAvailable removes any pending 3202
        // for the ad.
        JMessenger.getInstance().sendMainMessage(context, 2, 3202, new Bundle(), nativeAd, availableTime);
    }

    /**
     * Inner class holding one ad and its listener; one instance is created per view it is attached
     * to, so each view keeps its own touch coordinates.
     */
    public class ClickTouchListener implements View.OnTouchListener {
        public Context context;
        public NativeAdImpl nativeAd;
        public OnNativeAdEventListener listener;
        /**
         * Coordinates come from MotionEvent.getX and getY, which are relative to the touched view,
         * truncated to int.
         */
        public int downX, downY, upX, upY;

        public ClickTouchListener(Context context, NativeAdImpl nativeAd, OnNativeAdEventListener listener) {
            this.context = context;
            this.nativeAd = nativeAd;
            this.listener = listener;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int) event.getX();
                downY = (int) event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                upX = (int) event.getX();
                upY = (int) event.getY();
                // treat a touch that barely moved as a click
                if (Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10) {
                    reportClick(v);
                }
            }
            // Returns true for every event, so the view consumes the whole gesture and its own
            // click handling does not run.
            return true;
        }

        public final void reportClick(final View view) {
            Logger.d("JNativeAdRenderDev", "onRenderClick sequence:" + nativeAd.getSequence() + ", down[" + downX + "," + downY + "], up[" + upX + "," + upY + "]");
            AdData adData = nativeAd.getAdData();
            // Time since onRenderSuccess set the cache time.
            long availableMillis = System.currentTimeMillis() - adData.getCacheTime();
            int type = nativeAd.getAdTemplate().getType();
            int transferType;
            // Template types 1 and 2 map to 1480 and type 4 to 1239; any other type sends -1.
            if (type == 1 || type == 2) {
                transferType = 1480;
            } else if (type == 4) {
                transferType = 1239;
            } else {
                transferType = -1;
            }
            boolean isDownloading = false;
            // Key 2 holds click links; each one is reported as its own MonitorEvent with the
            // duration and touch points.
            ArrayList<MonitorLinkInfo> links = adData.getMonitorLinkInfo().get(2);
            if (links != null) {
                for (MonitorLinkInfo info : links) {
                    MonitorEvent event = new MonitorEvent()
                            .setLinkType(info.getLinkType())
                            .setMonitorLink(info.getMonitorLink())
                            .setExposureDuration(availableMillis)
                            .setTransferType(transferType)
                            .setTouchDownX(downX)
                            .setTouchDownY(downY)
                            .setTouchUpX(upX)
                            .setTouchUpY(upY);
                    MonitorLinkReporter.reportLink(context, event);
                    isDownloading = true;
                }
            }
            DownloadEvent downloadEvent = new DownloadEvent()
                    .setInfo(nativeAd.getAdInfo())
                    .setPkgName(JAdGlobal.getCurrentPage())
                    .setSubCode((int) (availableMillis / 1000))
                    .setInstallState(downX)
                    .setDownloadState(downY)
                    .setNetState(upX)
                    .setFileState(upY)
                    .setFlags(isDownloading ? 1 : 0)
                    .setCode(1219);
            AdReportHelper2.reportRecord(context, downloadEvent);
            if (listener != null) {
                listener.onAdClicked(view);
            }
            // After the report and the listener callback, remote message 3300 is sent for this ad.
            JMessenger.getInstance().sendRemoteMessage(context, 2,
                    3300, null, nativeAd);
        }
    }

    /**
     * Every listener entry for the given page is removed. For views, only WebView entries on that
     * page are torn down and removed, so other views for the page stay in renderViews.
     */
    public void destroyPage(Context context, String pageName) {
        Set<Map.Entry<String, Pair<String, OnNativeAdEventListener>>> entries = renderListeners.entrySet();
        for (Iterator<Map.Entry<String, Pair<String, OnNativeAdEventListener>>> i = entries.iterator(); i.hasNext(); ) {
            Map.Entry<String, Pair<String, OnNativeAdEventListener>> next = i.next();
            String sequence = next.getKey();
            if (TextUtils.isEmpty(sequence)) {
                continue;
            }
            Pair<String, OnNativeAdEventListener> value = next.getValue();
            if (value == null) {
                continue;
            }
            String iPageName = value.first;
            OnNativeAdEventListener listener = value.second;
            if (!TextUtils.equals(iPageName, pageName)) {
                continue;
            }
            Logger.d("JNativeAdRenderDev", "render destroy listener sequence:" + sequence + ", on page:" + iPageName);
            // Removal goes through the iterator, which ConcurrentHashMap entry-set iterators
            // support while iterating.
            i.remove();
        }

        Set<Map.Entry<String, Pair<String, View>>> viewEntries = renderViews.entrySet();
        for (Iterator<Map.Entry<String, Pair<String, View>>> i = viewEntries.iterator(); i.hasNext(); ) {
            Map.Entry<String, Pair<String, View>> next = i.next();
            String sequence = next.getKey();
            if (TextUtils.isEmpty(sequence)) {
                continue;
            }
            Pair<String, View> value = next.getValue();
            if (value == null) {
                continue;
            }
            String iPageName = value.first;
            View view = value.second;
            if (!TextUtils.equals(iPageName, pageName)) {
                continue;
            }
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                Logger.d("JNativeAdRenderDev", "render destroy view sequence:" + sequence + ", on page:" + iPageName);
                // The WebView is detached from its parent, has JavaScript turned off and its
                // children removed, and only then is destroyed.
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
                webView.getSettings().setJavaScriptEnabled(false);
                webView.removeAllViews();
                webView.destroy();
                i.remove();
            }
        }
    }

    public void onRenderAvailable(Context context, NativeAdImpl nativeAd) {
        try {
            JMessenger.getInstance().removeMainMessage(context, 3202, nativeAd);
            String sequence = nativeAd.getSequence();
            String currentPage = JAdGlobal.getCurrentPage();
            Pair<String, View> pair = renderViews.get(sequence);
            String renderPage = (pair != null ? pair.first : null);
            View renderView = (pair != null ? pair.second : null);
            Logger.d("JNativeAdRenderDev", "onRenderAvailable sequence:" + sequence +
                    ", renderPage: " + renderPage + ", currentPage: " + currentPage +
                    ", renderView: " + renderView);
            // A record with code 1496 is reported only when the stored view exists but is not
            // visible and the app is still on the page where it was rendered; a null view or a
            // different page reports nothing.
            if (renderView != null && renderView.getVisibility() != View.VISIBLE) {
                if (TextUtils.equals(currentPage, renderPage)) {
                    DownloadEvent event = new DownloadEvent()
                            .setInfo(nativeAd.getAdInfo())
                            .setPkgName(JAdGlobal.getCurrentPage())
                            .setCode(1496);
                    AdReportHelper2.reportRecord(context, event);
                }
            }
        } catch (Throwable e) {
            Logger.w("JNativeAdRenderDev", "onRenderAvailable failed, error: " + e.getMessage());
        }
    }

}
