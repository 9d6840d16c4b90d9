/*
 * Drives the render of a native express ad in stages linked by messages sent with
 * JMessenger.sendMainMessage under the codes 3210, 3211, -3211 and 3212. prepareRender validates
 * the title, drawables and container and then downloads images in a posted JRunnable; startRender
 * builds the view and reports 3211 or -3211; onRenderSuccess records counters, fires exposure
 * monitoring and sends 3212 along with the item's available-millis value, which onRenderAvailable
 * and onRenderUnavailable cancel again. Listeners are kept per ad sequence in pendingListeners by
 * registerListener: success and click read them, while failure and close remove them.
 * renderStartTime is one field on the instance, so overlapping renders overwrite each other's
 * start time.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.handler.JRunnable;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.nativ.callback.OnNativeExpressAdListener;
import cn.jiguang.union.ads.base.api.JAdError;
import cn.jiguang.union.ads.base.api.JAdSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class NativeExpressAdRenderer implements ClickTouchListener.RenderEventListener {

    private static final String TAG = "JNativeExpressAdRender";

    // 渲染开始时间，用于计算渲染耗时
    public long renderStartTime;

    public volatile static NativeExpressAdRenderer instance;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static NativeExpressAdRenderer getInstance() {
        if (instance == null) {
            synchronized (NativeExpressAdRenderer.class) {
                if (instance == null) {
                    instance = new NativeExpressAdRenderer();
                }
            }
        }
        return instance;
    }

    /**
     * Maps an ad sequence to a pair of that same sequence and its listener; registering a sequence
     * again replaces the earlier pair, and only takeListener with isRemove true deletes entries.
     */
    public final ConcurrentHashMap<String, Pair<String, OnNativeExpressAdListener>> pendingListeners =
            new ConcurrentHashMap<>();

    /**
     * Returns 0 when the ad can be drawn, 1497 when the title is null or empty, or 1228 when any
     * of the three drawables is missing from the app package; getIdentifier returns 0 for an
     * unknown name, which the <= 0 test catches.
     */
    public int checkDrawableResources(final Context context, final ExpressAdItem item) {
        if (TextUtils.isEmpty(item.getTitle())) {
            Logger.ww(TAG, "native express render failed, because no ad title");
            return 1497;
        }
        Resources res = context.getResources();
        String pkgName = context.getPackageName();
        int closeImageId = res.getIdentifier("jad_close_gray", "drawable", pkgName);
        int adFlagImageId = res.getIdentifier("jad_mark", "drawable", pkgName);
        int doubleRightId = res.getIdentifier("jad_double_right", "drawable", pkgName);
        if (closeImageId <= 0 || adFlagImageId <= 0 || doubleRightId <= 0) {
            Logger.ww(TAG, "native express render failed, because ad drawable resources not find, closeImageId: "
                    +  closeImageId + ", adFlagImageId: " + adFlagImageId + ", doubleRightId: " + doubleRightId);
            return 1228;
        }
        return 0;
    }

    /**
     * Every failure is sent as -3211 with a Bundle holding sequence and code, while success is
     * sent as 3210 with no Bundle, so the sequence then travels only inside the item.
     */
    public void prepareRender(final Context context, final ExpressAdItem item) {
        renderStartTime = System.currentTimeMillis();
        final String sequence = item.getSequence();
        Bundle data = new Bundle();
        data.putString("sequence" , sequence);

        // The checks run in order, so a missing title is reported before missing drawables and
        // both before any container problem.
        int code = checkDrawableResources(context, item);
        if (code != 0) {
            data.putInt("code", code);
            JMessenger.getInstance().sendMainMessage(context, 2, -3211, data, item);
            return;
        }

        code = checkContainerLayout(context, item);
        if (code != 0) {
            data.putInt("code", code);
            JMessenger.getInstance().sendMainMessage(context, 2, -3211, data, item);
            return;
        }
        JCoreBridgeHelper.postEventVersioned(context, TAG, new JRunnable() {
            @Override
            public void JRun() {
                // The download works on a new NativeAdImpl built from the item's info, data and
                // template; on success the data string it produced is written back into the item's
                // AdData.
                NativeAdImpl nativeAd = new NativeAdImpl().setAdInfo(item.getAdInfo())
                        .setAdData(item.getAdData()).setAdTemplate(item.getAdTemplate());
                // Passes 300 * 1024 = 307,200 to the download; any non-zero return is forwarded
                // unchanged as the failure code.
                int code = NativeAdRenderHelper.downloadImages(context, nativeAd, 300 * 1024);
                if (code == 0) {
                    Logger.d(TAG, "prepareRender download image resources succeed, data: " + nativeAd.getAdData().getData());
                    item.getAdData().setData((nativeAd.getAdData().getData()));
                    // 发送资源准备完毕的消息
                    JMessenger.getInstance().sendMainMessage(context, 2, 3210, null, item);
                } else {
                    Logger.w(TAG, "native express render failed for download image resource");
                    // 发送资源准备失败的消息
                    Bundle extras = new Bundle();
                    extras.putString("sequence", item.getSequence());
                    extras.putInt("code", code);
                    JMessenger.getInstance().sendMainMessage(context, 2, -3211, extras, item);
                }
            }
        });
    }

    /**
     * Checks the parent of the item's FrameLayout: 1492 when there is no parent or it is not
     * VISIBLE, 1440 when its layout params give a width or height of 0, 1499 when a positive
     * height converts to fewer dp than ExpressAdLayoutHelper.minExpressHeight, otherwise 0.
     */
    public final int checkContainerLayout(final Context context, final ExpressAdItem item) {
        final FrameLayout frameLayout = item.getLayout();
        View parent = (View) frameLayout.getParent();
        if (null == parent || parent.getVisibility() != View.VISIBLE) {
            Logger.ww(TAG, "express ad render failed, because express container view is invisible");
            return 1492;
        }

        if (frameLayout.getParent() instanceof ViewGroup) {
            ViewGroup.LayoutParams parentParams = ((ViewGroup)frameLayout.getParent()).getLayoutParams();
            int acceptedWidth = parentParams.width;
            int acceptedHeight = parentParams.height;
            if (acceptedWidth == 0 || acceptedHeight == 0) {
                Logger.ww(TAG, "express ad render failed, because express container view size is 0, 0"
                        + "width: " + acceptedWidth + ", height: " + acceptedHeight );
                return 1440;
            }
            // Only positive heights are converted, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass
            // this test.
            if (acceptedHeight > 0 && PackageUtil.pxToDp(context, acceptedHeight) < ExpressAdLayoutHelper.minExpressHeight) {
                Logger.ww(TAG, "render express ad failed, because express view accepted height should not less"
                        + " than " + ExpressAdLayoutHelper.minExpressHeight + "dp, current is "
                        + PackageUtil.pxToDp(context, acceptedHeight) + "dp");
                return 1499;
            }
        }
        return 0;
    }

    /**
     * 保存渲染次数记录
     */
    public final void updateRenderFrequency(final Context context,
                                       final ExpressAdItem item) {
        String sequence = item.getSequence();
        String adPosition = item.getAdPosition();
        String slotId = item.getAdInfo().getPositionKey();
        AdData adData = item.getAdData();
        String pageName = adData.getRenderPageName();

        // Holds the current wall-clock time, not a duration; it is stored as the slot's last
        // render time and as the ad data's cache time.
        long renderDuration = System.currentTimeMillis();
        // Two stored counters are raised by reading and writing back, one for the whole app and
        // one per position key; for example a stored slot count of 4 becomes 5.
        int renderAppKeyCount = ConfigPrefs.getRenderCount(context) + 1;
        ConfigPrefs.setRenderCount(context, renderAppKeyCount);
        int renderCount = ConfigPrefs.getRenderCountFor(context, slotId) + 1;
        ConfigPrefs.setRenderCountFor(context, slotId, renderCount);
        ConfigPrefs.setRenderTimeFor(context, slotId, renderDuration);
        adData.setCacheTime(renderDuration);
        item.setAdData(adData);

        Logger.d(TAG, "updateRenderFrequency, sequence:" + sequence
                + ", adPosition:" + adPosition + ", renderTime:" + renderDuration + ", renderCount:" + renderCount
                + ", renderAppKeyCount:" + renderAppKeyCount + "pageName: " + pageName);
    }

    /**
     * Must run before the render messages arrive, because onRenderSuccess and onRenderAvailable
     * drop any message whose sequence has no entry.
     */
    public void registerListener(final Context context, final ExpressAdItem item, final OnNativeExpressAdListener listener) {
        final String sequence = item.getSequence();

        Pair<String, OnNativeExpressAdListener> pair = new Pair<>(sequence, listener);
        pendingListeners.put(sequence, pair);
    }

    /**
     * Cancels the pending 3212 message for this item, then reports the Bundle's code, or -1 when
     * absent, as a DownloadEvent; the listener stays registered and any exception is only logged.
     */
    public void onRenderUnavailable(final Context context, final Bundle data, final Object extra) {
        try {
            final ExpressAdItem item = (ExpressAdItem) extra;
            JMessenger.getInstance().removeMainMessage(context, 3212, extra);

            String sequence = data.getString("sequence");
            int code = data.getInt("code", -1);
            DownloadEvent errorEvent = new DownloadEvent();
            errorEvent.setInfo(item.getAdInfo())
                    .setCode(code);
            AdReportHelper2.reportRecord(context, errorEvent);

            Logger.d(TAG, "onRenderUnavailable sequence:" + sequence + ", code: " + code);
        } catch (Throwable e) {
            Logger.w(TAG, "onRenderUnavailable failed " + e.getMessage());
        }
    }

    /**
     * Proceeds only for registered sequences: it updates counters, logs requested against real
     * size, sends 3212, fires type-1 monitor links, reports success and calls onAdExposed with the
     * layout size in dp.
     */
    public void onRenderSuccess(final Context context, final Bundle data, final Object extra) {
        try {
            String sequence = data.getString("sequence");
            if (!pendingListeners.containsKey(sequence)) {
                Logger.d(TAG, "onRenderSuccess not containKey: " + sequence);
                return;
            }

            // getInt without a default yields 0 when the key is absent; startRender puts 1210
            // here.
            int code = data.getInt("code");
            final ExpressAdItem item = (ExpressAdItem) extra;
            updateRenderFrequency(context, item);
            // 布局大小
            FrameLayout layout = item.getLayout();
            int width = layout.getWidth();
            int height = layout.getHeight();
            // 接受大小
            JAdSize adSize = item.getAdData().getAdSize();
            // Sizes of zero or less become -1 and -2, the values of MATCH_PARENT and WRAP_CONTENT;
            // for example an AdSize of 0 x 250 dp gives width -1 and height dpToPx(250). Both are
            // only logged.
            int acceptedWidth = adSize.getWidth() <= 0 ? -1 : PackageUtil.dpToPx(context, adSize.getWidth());
            int acceptedHeight = adSize.getHeight() <= 0 ? -2: PackageUtil.dpToPx(context, adSize.getHeight());
            Logger.d(TAG, "onRenderSuccess acceptedSize[" + acceptedWidth + ","
                    + acceptedHeight + "], realSize[" + width + "," + height + "]"
                    + ", render cost time: " + (System.currentTimeMillis() - renderStartTime));
            // 监测 - 展现(renderAvailableTime 广告可展示时间)
            int renderAvailableTime = item.getAdData().getAvailableMillis();
            Logger.d(TAG, "render available after " + renderAvailableTime + ", sequence:" + sequence);
            // Reuses the incoming Bundle, so the 3212 message still carries sequence and code, and
            // passes getAvailableMillis, which the log above describes as the wait before the ad
            // is available.
            JMessenger.getInstance().sendMainMessage(context, 2, 3212, data, item, renderAvailableTime);

            HashMap<Integer, ArrayList<MonitorLinkInfo>> map = item.getAdData().getMonitorLinkInfo();
            // Key 1 picks the exposure monitor links, while the click handler uses key 2; flags
            // becomes 1 only when at least one link was sent.
            ArrayList<MonitorLinkInfo> linkList = map.get(1);
            int flags = 0;
            if (null != linkList && !linkList.isEmpty()) {
                flags = 1;
                MonitorLinkReporter.reportAll(context, linkList);
            }
            // 上报渲染成功上报
            DownloadEvent successEvent = new DownloadEvent();
            successEvent.setInfo(item.getAdInfo())
                    .setPkgName(JAdGlobal.getCurrentPage())
                    .setFlags(flags)
                    .setCode(code);
            AdReportHelper2.reportRecord(context, successEvent);

            // false keeps the listener registered for later click, close or failure callbacks.
            OnNativeExpressAdListener listener = takeListener(sequence, false);
            if (null != listener) {
                listener.onAdExposed(item.getLayout(),
                        PackageUtil.pxToDp(context, width), PackageUtil.pxToDp(context, height));
            }
        } catch (Throwable e) {
            Logger.ww(TAG, "onRenderSuccess failed, error: " + e.getMessage());
        }
    }

    /**
     * Cancels any queued 3212 for the item and checks the container again, since it may have been
     * hidden or resized after rendering. A failure is resent as -3211 with the code added to the
     * same Bundle, and a pass is reported with code 1496; no listener is called here.
     */
    public void onRenderAvailable(final Context context, final Bundle data, final Object extra) {
        try {
            JMessenger.getInstance().removeMainMessage(context, 3212, extra);

            String sequence = data.getString("sequence");
            Logger.d(TAG, "onRenderAvailable sequence:" + sequence);
            if (!pendingListeners.containsKey(sequence)) {
                Logger.d(TAG, "onRenderAvailable not containKey: " + sequence);
                return;
            }

            final ExpressAdItem item = (ExpressAdItem)extra;
            int code = checkContainerLayout(context, item);
            if (code != 0) {
                // 发送渲染失败的消息
                data.putInt("code", code);
                JMessenger.getInstance().sendMainMessage(context, 2, -3211, data, item);
                return;
            }

            // 上报渲染检查成功上报
            DownloadEvent checkEvent = new DownloadEvent();
            checkEvent.setInfo(item.getAdInfo())
                    .setPkgName(JAdGlobal.getCurrentPage())
                    .setCode(1496);
            AdReportHelper2.reportRecord(context, checkEvent);
        } catch (Throwable e) {
            Logger.w(TAG, "onRenderAvailable failed " + e.getMessage());
        }
    }

    /**
     * Stores the current page on the ad data, where updateRenderFrequency later reads it, then
     * builds the view with this renderer as its click and close handler. It sends 3211 with code
     * 1210 when render returns 0, or -3211 with the returned code.
     */
    public void startRender(final Context context, final Bundle data, final Object extra) {
        final ExpressAdItem item = (ExpressAdItem)extra;
        final String sequence = item.getSequence();
        String pageName = JAdGlobal.getCurrentPage();
        Bundle extras = new Bundle();
        extras.putString("sequence", sequence);
        item.getAdData().setRenderPageName(pageName);

        int code = ExpressAdLayoutHelper.render(context, item, this);
        if (code == 0) {
            // 发送渲染成功的消息
            extras.putInt("code", 1210);
            JMessenger.getInstance().sendMainMessage(context, 2, 3211,
                    extras, item);
        } else {
            // 发送渲染失败的消息
            extras.putInt("code", code);
            JMessenger.getInstance().sendMainMessage(context, 2, -3211,
                    extras, item);
        }
    }

    /**
     * Recycles the bitmap of the view with id 1003, then empties and hides the container. A
     * drawable that is not a BitmapDrawable throws in the cast, and the catch then skips
     * removeAllViews and GONE as well.
     */
    public void destroyRender(final Context context, final ExpressAdItem item) {
        try {
            final FrameLayout layout = item.getLayout();
            ImageView closeImage = layout.findViewById(1003);
            if (null != closeImage) {
                Bitmap closeBitmap = ((BitmapDrawable) (closeImage.getDrawable())).getBitmap();
                if (null != closeBitmap) {
                    closeBitmap.recycle();
                }
            }
            layout.removeAllViews();
            layout.setVisibility(View.GONE);
        } catch (Throwable e) {
            Logger.w(TAG, "destroy failed, error: " + e.getMessage());
        }
    }

    /**
     * Tears down the view first, reports the failure code (-1 when missing), and removes the
     * listener before calling onError, so onError gets the emptied layout and later messages for
     * this sequence find no listener.
     */
    public void onRenderFailed(final Context context, final Bundle data, final Object extra) {
        try {
            final String sequence = data.getString("sequence");
            final ExpressAdItem item = (ExpressAdItem) extra;

            destroyRender(context, item);
            String adPosition = item.getAdPosition();
            int code = data.getInt("code", -1);
            Logger.d(TAG, "onRenderFailed sequence:" + sequence + ", adPosition:" + adPosition + ", code: " + code);
            DownloadEvent errorEvent = new DownloadEvent();
            errorEvent.setInfo(item.getAdInfo())
                    .setCode(code);
            AdReportHelper2.reportRecord(context, errorEvent);

            OnNativeExpressAdListener listener = takeListener(sequence, true);
            if (null != listener) {
                listener.onError(new JAdError(code), item.getLayout());
            }
        } catch (Throwable e) {
            Logger.ww(TAG, "onRenderFailed failed, error: " + e.getMessage());
        }
    }

    /**
     * Returns the listener for the sequence, or null when none is registered, and deletes the
     * entry when isRemove is true, even if nothing was stored. A null sequence makes
     * ConcurrentHashMap.get throw NullPointerException.
     */
    public final OnNativeExpressAdListener takeListener(String sequence, boolean isRemove) {
        Pair<String, OnNativeExpressAdListener> tempPair = pendingListeners.get(sequence);
        OnNativeExpressAdListener listener = null;
        if (null != tempPair) {
            listener = tempPair.second;
        }
        if (isRemove) {
            pendingListeners.remove(sequence);
        }
        Logger.d(TAG, "getExpressAdListener, sequence: " + sequence + ", listener: " + listener);
        return listener;
    }

    /**
     * Reports a click: template types 1 and 2 map to transfer type 1480, type 4 to 1239, and any
     * other type stays -1. One MonitorEvent goes out per type-2 link, then a DownloadEvent with
     * code 1219 that carries the touch coordinates in its state fields. A NativeAdImpl is sent
     * remotely as message 3300, and the listener is kept for later callbacks.
     */
    @Override
    public void onRenderClick(final Context context, ExpressAdItem item, int touchDownX, int touchDownY,
                              int touchUpX, int touchUpY) {
        try {
            String sequence = item.getSequence();
            long exposureTime = item.getLayout().getDuration();
            Logger.d(TAG, "onRenderClick sequence:" + sequence + ", touchDown[" + touchDownX + "," + touchDownY + "]"
                    + ", , touchUp[" + touchUpX + "," + touchUpY + "], exposureTime: " + exposureTime / 1000);
            // 监测 - 点击
            AdData adData = item.getAdData();

            int templateType = item.getAdTemplate().getType();
            int transTypeVal = -1;
            switch (templateType) {
                case 1:
                case 2:
                    transTypeVal = 1480;
                    break;
                case 4:
                    transTypeVal = 1239;
                    break;
            }

            int flag = 0;
            ArrayList<MonitorLinkInfo> clickLinks = adData.getMonitorLinkInfo().get(2);
            if (null != clickLinks) {
                for (MonitorLinkInfo linkInfo : clickLinks) {
                    MonitorEvent clickEvent = new MonitorEvent();
                    clickEvent.setLinkType(linkInfo.getLinkType())
                            .setMonitorLink(linkInfo.getMonitorLink())
                            .setExposureDuration(exposureTime)
                            .setTransferType(transTypeVal)
                            .setTouchDownX(touchDownX)
                            .setTouchDownY(touchDownY)
                            .setTouchUpX(touchUpX)
                            .setTouchUpY(touchUpY);
                    MonitorLinkReporter.reportLink(context, clickEvent);
                    flag = 1;
                }
            }

            // 上报点击成功上报
            DownloadEvent successEvent = new DownloadEvent();
            // Sub code is the exposure in whole seconds, for example 12,345 gives 12 after integer
            // division; flags is 1 only when a click link was sent.
            successEvent.setInfo(item.getAdInfo())
                    .setPkgName(JAdGlobal.getCurrentPage())
                    .setInstallState(touchDownX)
                    .setDownloadState(touchDownY)
                    .setNetState(touchUpX)
                    .setFileState(touchUpY)
                    .setSubCode((int) (exposureTime / 1000))
                    .setFlags(flag)
                    .setCode(1219);
            AdReportHelper2.reportRecord(context, successEvent);

            NativeAdImpl nativeAd = new NativeAdImpl().setAdInfo(item.getAdInfo())
                    .setAdData(item.getAdData()).setAdTemplate(item.getAdTemplate());
            JMessenger.getInstance().sendRemoteMessage(context, 2, 3300,
                    null, nativeAd);
            takeListener(sequence, false).onAdClicked(item.getLayout());
        } catch (Throwable e) {
            Logger.ww(TAG, "native express ad click failed, error: " + e.getMessage());
        }
    }

    /**
     * Reports the close with code 1249 and the layout duration divided by 1000 (8,900 gives 8),
     * destroys the view, then removes the listener and calls onAdClose with the emptied, hidden
     * layout.
     */
    @Override
    public void onRenderClose(final Context context, final ExpressAdItem item) {
        try {
            String sequence = item.getSequence();
            long exposureTime = item.getLayout().getDuration() / 1000;
            Logger.d(TAG, "onRenderClose sequence:" + sequence + ", exposureTime: " + exposureTime);

            DownloadEvent checkEvent = new DownloadEvent();
            checkEvent.setInfo(item.getAdInfo())
                    .setPkgName(JAdGlobal.getCurrentPage())
                    .setSubCode((int) exposureTime)
                    .setCode(1249);
            AdReportHelper2.reportRecord(context, checkEvent);
            destroyRender(context, item);
            OnNativeExpressAdListener listener = takeListener(sequence, true);
            if (null != listener) {
                listener.onAdClose(item.getLayout());
            }
        } catch (Throwable e) {
            Logger.w(TAG, "native express ad close failed, error: " + e.getMessage());
        }
    }
}
