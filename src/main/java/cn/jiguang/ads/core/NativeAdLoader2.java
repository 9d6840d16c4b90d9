/*
 * Turns native-ad push messages into NativeAdImpl objects and routes load requests, results and
 * lifecycle calls to NativeAdLoader (loader or load_type 0) or NativeAdLoader3 (1). handleMessage
 * decodes the binary body, acknowledges it, strips two header lines and passes the JSON to
 * parseMessages. parseMessages builds each ad through fillBaseInfo, parseExtras, parseInContent
 * and parseIntentAction, in that order, and keeps only ads that end up with both AdData and a
 * template. verifyAds then runs each ad through NativeAdTransfer and reports the outcome. The
 * survivors are posted through JMessenger with a load_type that picks which loader's onLoadSuccess
 * or onLoadFailed receives them.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;

import cn.jiguang.ads.base.callback.OnAdListener;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.api.JNativeAdSlot;
import cn.jiguang.union.ads.base.api.JAdImage;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance fields, so all load state lives in the two loaders it delegates to.
 */
public class NativeAdLoader2 {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile NativeAdLoader2 instance;

    /**
     * The outer null check skips locking once the instance exists. The inner check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static NativeAdLoader2 getInstance() {
        if (instance == null) {
            synchronized (NativeAdLoader2.class) {
                if (instance == null) {
                    instance = new NativeAdLoader2();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        NativeAdLoader.getInstance().onStop(context);
    }

    /**
     * Fills the AdData in three stages, each reading a deeper JSON object: limits and monitor
     * links from "in_content", layout and style from "in_template_content", then title, body,
     * images and colors from "in_h5_template_data". A missing object ends the method and leaves
     * only the earlier stages filled. If "in_content" itself is absent, no AdData is set at all,
     * and parseMessages then discards the ad.
     */
    public final void parseInContent(Context context, JSONObject data, NativeAdImpl adInfo) {
        JSONObject inContentJSON = data.optJSONObject("in_content");
        if (inContentJSON == null) {
            return;
        }

        // The count is used as given; the gap arrives in seconds and becomes milliseconds, e.g.
        // in_msg_gap 30 gives 30000.
        int limitAppKeyCount = inContentJSON.optInt("in_msgcount_limit", 0);
        int limitAppKeyInterval = inContentJSON.optInt("in_msg_gap", 0) * 1000;
        // Defaults to 1 second. A zero or negative value is forced to 1000 ms, e.g.
        // display_check_time 0 gives 0 * 1000 = 0, which becomes 1000.
        int availableMillis = inContentJSON.optInt("display_check_time", 1) * 1000;
        if (availableMillis <= 0) {
            availableMillis = 1000;
        }

        // Groups monitor links by link_type. Two type-1 links and one type-2 link give {1: [a, b],
        // 2: [c]}.
        final HashMap<Integer, ArrayList<MonitorLinkInfo>> monitorLinkInfoMap = new HashMap<Integer, ArrayList<MonitorLinkInfo>>();
        JSONArray monitorLinksJSON = inContentJSON.optJSONArray("monitor_links");
        if (monitorLinksJSON != null) {
            // One try wraps the whole loop: a non-object element makes getJSONObject throw, which
            // skips all later entries but keeps the ones already grouped.
            try {
                for (int i = 0; i < monitorLinksJSON.length(); i++) {
                    JSONObject monitorLinkJSON = monitorLinksJSON.getJSONObject(i);
                    if (monitorLinkJSON != null) {
                        int type = monitorLinkJSON.optInt("link_type");
                        String link = monitorLinkJSON.optString("monitor_link");
                        // A missing link_type reads as 0 and is rejected, as is a missing or empty
                        // link.
                        if (type <= 0 || TextUtils.isEmpty(link)) {
                            Logger.w("JNativeAdLoader", "monitor link is invalid, type: " + type + ", link: " + link);
                            continue;
                        }
                        MonitorLinkInfo info = new MonitorLinkInfo().setLinkType(type).setMonitorLink(link);
                        ArrayList<MonitorLinkInfo> infoList = monitorLinkInfoMap.get(type);
                        // The first link of a type creates its list; later links of that type
                        // append to it, and put stores the same list again.
                        if (infoList == null) {
                            infoList = new ArrayList<MonitorLinkInfo>();
                        }
                        infoList.add(info);
                        monitorLinkInfoMap.put(type, infoList);
                    }
                }
            } catch (Throwable throwable) {
                Logger.w("JNativeAdLoader", "monitor link parse failed, error: " + throwable.getMessage());
            }
        }

        // Built before the template check, so an ad that has "in_content" but no template still
        // carries an AdData holding only limits and monitor links.
        AdData adData = new AdData()
                .setLimitAppKeyCount(limitAppKeyCount)
                .setLimitAppKeyInterval(limitAppKeyInterval)
                .setAvailableMillis(availableMillis)
                .setMonitorLinkInfo(monitorLinkInfoMap);
        adInfo.setAdData(adData);

        JSONObject renderJSON = inContentJSON.optJSONObject("in_template_content");
        if (renderJSON == null) {
            Logger.d("JNativeAdLoader", "renderJSON is null");
            return;
        }

        // -1 is the marker for an absent ratio, coordinate type, margin or size.
        double inSizeRatio = renderJSON.optDouble("in_size_ratio", -1);
        int inCoordinateType = renderJSON.optInt("in_coordinate_type", -1);

        JSONArray inShowCoordinate = renderJSON.optJSONArray("in_show_coordinate");


        // The array is read as [left, top, right, bottom]. A shorter array leaves the missing
        // sides at -1, e.g. [10, 20] gives right = -1 and bottom = -1.
        int inMarginLeft = inShowCoordinate == null ? -1 : inShowCoordinate.optInt(0, -1);
        int inMarginTop = inShowCoordinate == null ? -1 : inShowCoordinate.optInt(1, -1);
        int inMarginRight = inShowCoordinate == null ? -1 : inShowCoordinate.optInt(2, -1);
        int inMarginBottom = inShowCoordinate == null ? -1 : inShowCoordinate.optInt(3, -1);

        int inWidth = renderJSON.optInt("in_win_width", -1);
        int inHeight = renderJSON.optInt("in_win_height", -1);


        // A missing in_style_type reads as 0, which lands in the default branch.
        int adType = renderJSON.optInt("in_style_type");

        AdLayoutConfig layoutConfig = new AdLayoutConfig()
                .setType(adType)
                .setRatio(inSizeRatio)
                .setMarginType(inCoordinateType)
                .setMarginLeft(inMarginLeft)
                .setMarginTop(inMarginTop)
                .setMarginRight(inMarginRight)
                .setMarginBottom(inMarginBottom)
                .setWidth(inWidth)
                .setHeight(inHeight);
        // gravity and ad style per style type
        int adGravity, adStyle;
        // Unknown style types get NO_GRAVITY and an ad style of 0.
        switch (adType) {
            case 2:
                adGravity = Gravity.CENTER;
                adStyle = 2;
                break;
            case 5:
                adGravity = Gravity.BOTTOM;
                adStyle = 5;
                break;
            // Types 11 and 12 share ad style 1 and differ only in gravity, top versus bottom; 31
            // and 32 share style 4 with left versus right.
            case 11:
                adGravity = Gravity.TOP;
                adStyle = 1;
                break;
            case 12:
                adGravity = Gravity.BOTTOM;
                adStyle = 1;
                break;
            case 31:
                adGravity = Gravity.LEFT;
                adStyle = 4;
                break;
            case 32:
                adGravity = Gravity.RIGHT;
                adStyle = 4;
                break;
            default:
                adGravity = Gravity.NO_GRAVITY;
                adStyle = 0;
                break;
        }

        String inLimitPage = renderJSON.optString("in_fragment", "");
        // Read from the outer "in_content" object, unlike its neighbors, which come from the
        // template object; seconds are turned into milliseconds.
        int inDelayDisplayTime = inContentJSON.optInt("in_delay_display_time", 0) * 1000;
        int inLimitPositionCount = renderJSON.optInt("in_pos_msgcount_limit", 0);
        int inLimitPositionInterval = renderJSON.optInt("in_pos_msg_gap", 0) * 1000;
        // Defaults to 10 seconds, i.e. 10000 ms.
        int inRenderMillis = renderJSON.optInt("ein_show_threshold_time", 10) * 1000;
        renderJSON.optInt("expire_time", 3600);
        // Swipe dismissal is on when the key is missing or equals 1; any other value, such as 0 or
        // 2, turns it off.
        boolean inSlideCancelEnable = renderJSON.optInt("swipe_dismiss", 1) == 1;
        String h5TemplateURL = renderJSON.optString("in_h5_template_url");
        JSONObject h5TemplateData = renderJSON.optJSONObject("in_h5_template_data");
        String h5TemplateDataStr = h5TemplateData != null ? h5TemplateData.toString() : "";
        // Any non-zero in_support_vibration maps to 2; zero or a missing key maps to 0.
        int defaults = renderJSON.optInt("in_support_vibration") == 0 ? 0 : 2;
        // Adds the rendering fields to the AdData that already holds the limits and monitor links.
        adData.setAdStyle(adStyle)
                .setAdGravity(adGravity)
                .setRenderMillis(inRenderMillis)
                .setLimitPositionCount(inLimitPositionCount)
                .setLimitPositionInterval(inLimitPositionInterval)
                .setLimitPage(inLimitPage)
                .setDelayMillis(inDelayDisplayTime)
                .setSlideCancelEnable(inSlideCancelEnable)
                .setCoordinateInfo(layoutConfig)
                .setUrl(h5TemplateURL)
                .setData(h5TemplateDataStr)
                .setDefaults(defaults);
        adInfo.setAdData(adData);

        JSONObject einDataJSON = renderJSON.optJSONObject("in_h5_template_data");
        if (einDataJSON == null) {
            return;
        }
        String title = einDataJSON.optString("in_title");
        String content = einDataJSON.optString("in_body_content");

        // Reads keys in_pic_path1 through in_pic_pathN. A count of 3 reads paths 1, 2 and 3, and a
        // missing path still adds an image with an empty URL. A count of 0 or less leaves the list
        // empty.
        int pictureCount = einDataJSON.optInt("in_pic_count", 1);
        LinkedList<JAdImage> imageList = new LinkedList<JAdImage>();
        for (int i = 1; i < pictureCount + 1; i++) {
            String path = einDataJSON.optString("in_pic_path" + i);

            JAdImage JAdImage = new JAdImage();
            JAdImage.setUrl(path);
            imageList.add(JAdImage);
        }
        String appName = einDataJSON.optString("in_app_name");
        String appIcon = einDataJSON.optString("in_app_icon");

        // Colors and text sizes are set only when "in_extras" exists, with per-key defaults, e.g.
        // a missing ein_title_size gives 16.
        JSONObject extrasJSON = einDataJSON.optJSONObject("in_extras");
        if (extrasJSON != null) {
            String backgroundColor = extrasJSON.optString("ein_background_color", "#FFFFFF");
            String titleColor = extrasJSON.optString("ein_title_color", "#000000");
            String contentColor = extrasJSON.optString("ein_content_color", "#000000");
            int titleTextSize = extrasJSON.optInt("ein_title_size", 16);
            int contentTextSize = extrasJSON.optInt("ein_content_size", 13);
            adData.setBackgroundColor(backgroundColor)
                    .setTitleColor(titleColor)
                    .setContentColor(contentColor)
                    .setTitleTextSize(titleTextSize)
                    .setContentTextSize(contentTextSize);
        }

        // Set whether or not extras exist; missing text keys come through as empty strings from
        // optString.
        adData.setTitle(title)
                .setContent(content)
                .setImageList(imageList)
                .setAppName(appName)
                .setAppIcon(appIcon);
        adInfo.setAdData(adData);
    }

    public final void parseExtras(Context context, JSONObject data, NativeAdImpl adInfo) {
        JSONObject inContentJSON = data.optJSONObject("in_content");
        if (inContentJSON == null) {
            return;
        }
    }

    public final void parseIntentAction(Context context, JSONObject data, NativeAdImpl adInfo) {
        JSONObject inContentJSON = data.optJSONObject("in_content");
        if (inContentJSON == null) {
            return;
        }
        JSONArray intentActionArray = inContentJSON.optJSONArray("in_intent_actions");
        if (intentActionArray == null) {
            return;
        }
        // Only the first action is used; any further entries are ignored.
        JSONObject itemJSON = intentActionArray.optJSONObject(0);
        if (itemJSON == null) {
            return;
        }
        int einActionType = itemJSON.optInt("ein_action_type");
        BaseAdBuilder adTemplate;
        switch (einActionType) {
            case 1:
                JSONObject einIntentJSON = itemJSON.optJSONObject("ein_intent");
                if (einIntentJSON == null) {
                    return;
                }
                String url = einIntentJSON.optString("n_url");
                String pkgName = einIntentJSON.optString("n_package_name");

                TransferInfoDeepLink infoDeepLink = new TransferInfoDeepLink();
                adTemplate = infoDeepLink;
                infoDeepLink.setUri(url)
                        .setPackageName(pkgName);
                break;
            case 2:
                JSONObject wxIntentObj = itemJSON.optJSONObject("ein_wx_intent");
                if (wxIntentObj == null) {
                    return;
                }

                String appSign = wxIntentObj.optString("app_singed_md5");
                String targetAppId = wxIntentObj.optString("wx_app_id");
                String originTargetAppId = wxIntentObj.optString("mini_originid");
                String targetPath = wxIntentObj.optString("mini_path");
                int weChatType = wxIntentObj.optInt("mini_type");
                TransferInfoWechat infoWechat = new TransferInfoWechat();
                infoWechat.setAppSignature(appSign)
                        .setTargetAppId(targetAppId)
                        .setOriginalTargetAppId(originTargetAppId)
                        .setTargetPath(targetPath)
                        .setWechatType(weChatType);
                // The installed version code of com.tencent.mm is compared against each "vcode" in
                // wx_limits below.
                int wechatVersionCode = PackageUtil.getAppVersionCode(context, "com.tencent.mm");
                JSONArray arrayLimits = wxIntentObj.optJSONArray("wx_limits");
                // With no limits, or an empty list, both checks are enabled.
                if (arrayLimits == null || arrayLimits.length() == 0) {
                    infoWechat.setAppIdEnabled(true)
                            .setSignatureEnabled(true);
                } else {
                    // Chooses the entry with the highest positive vcode that does not exceed the
                    // installed version, and takes its check flags (default true). Example:
                    // entries 100 (check_md5 false) and 200 (check_appid false) with version 150
                    // installed; 100 matches, 200 is skipped because 150 < 200, so the app id
                    // check stays on and the signature check is off. If no entry qualifies, both
                    // stay true.
                    int matchVersionCode = 0;
                    boolean matchAppId = true;
                    boolean matchSign = true;
                    for (int i = 0; i < arrayLimits.length(); i++) {
                        JSONObject object = arrayLimits.optJSONObject(i);
                        if (object == null) {
                            continue;
                        }
                        int versionCode = object.optInt("vcode");
                        if (versionCode > matchVersionCode && wechatVersionCode >= versionCode) {
                            matchAppId = object.optBoolean("check_appid", true);
                            matchSign = object.optBoolean("check_md5", true);
                            matchVersionCode = versionCode;
                        }
                    }
                    infoWechat.setAppIdEnabled(matchAppId)
                            .setSignatureEnabled(matchSign);
                }
                adTemplate = infoWechat;
                break;
            case 3:
                JSONObject einIntentObj = itemJSON.optJSONObject("ein_intent");
                if (einIntentObj == null) {
                    return;
                }
                String h5URL = einIntentObj.optString("n_url");
                int urlOpenType = einIntentObj.optInt("n_url_open_type");
                TransferInfoHTML5 infoHTML5 = new TransferInfoHTML5();
                adTemplate = infoHTML5;
                infoHTML5.setUrl(h5URL)
                        .setBrowserType(urlOpenType);
                break;
            case 4:
                JSONObject einIntent2JSON = itemJSON.optJSONObject("ein_intent");
                if (einIntent2JSON == null) {
                    return;
                }
                String downloadUrl = einIntent2JSON.optString("n_url");
                String pkgName2 = einIntent2JSON.optString("n_package_name");

                TransferInfoDownload download = new TransferInfoDownload();
                adTemplate = download;
                download.setUrl(downloadUrl)
                        .setPackageName(pkgName2);

                // Without "ein_extras" the method returns here, so the download builder configured
                // above is never stored on adInfo.
                JSONObject einExtrasJSON = itemJSON.optJSONObject("ein_extras");
                if (einExtrasJSON == null) {
                    return;
                }
                String notifyPkgName = einExtrasJSON.optString("n_target_app_name");
                String notifyIcon = einExtrasJSON.optString("n_target_app_icon");
                // Each of these flags is true when the key is 0 or missing, e.g. n_no_swipe_cancel
                // 1 gives canSwipeCancel false.
                boolean canSwipeCancel = einExtrasJSON.optInt("n_no_swipe_cancel", 0) == 0;
                boolean sysInstallType = einExtrasJSON.optInt("n_install_type", 0) == 0;
                boolean failSysInstallType = einExtrasJSON.optInt("n_fail_install_type", 0) == 0;
                boolean allowPopWin = einExtrasJSON.optInt("n_pop_grant_win", 0) == 0;
                int downloadType = einExtrasJSON.optInt("n_download_type", 0);


                download.setNotifyPkgName(notifyPkgName)
                        .setNotifyIcon(notifyIcon)
                        .setCanSwipeCancel(canSwipeCancel)
                        .setSysInstallType(sysInstallType)
                        .setFailSysInstallType(failSysInstallType)
                        .setAllowPopWin(allowPopWin)
                        .setDownloadType(downloadType);
                break;
            default:
                return;
        }
        // Reached only through a branch that ends in break. The builder gets the ad's info and the
        // action type before being attached.
        adTemplate.setSource(adInfo.getAdInfo());
        adTemplate.setType(einActionType);
        adInfo.setAdTemplate(adTemplate);
    }

    /**
     * The object must be a JNativeAdSlot, or the cast throws ClassCastException. Loader values
     * other than 0 and 1 send no request.
     */
    public void dispatchLoad(Context context, Object pair) {
        JNativeAdSlot slot = (JNativeAdSlot) pair;
        int loader = slot.getLoader();
        switch (loader) {
            case 0:
                NativeAdLoader.getInstance().sendSdkRequest(context, slot);
                break;
            case 1:
                NativeAdLoader3.getInstance().sendDevRequest(context, slot);
                break;
        }
    }

    /**
     * Like init, this acts only on NativeAdLoader and never on NativeAdLoader3.
     */
    public void release(Context context) {
        NativeAdLoader.getInstance().onPause(context);
    }

    /**
     * data must be a List of NativeAdImpl. load_type 0 or 1 selects one loader; a missing or other
     * value gives the same list to both. Any exception, including a bad cast, is logged rather
     * than thrown.
     */
    public void dispatchLoadSuccess(Context context, Bundle bundle, Object data) {
        try {
            // Copying into a new list lets the NativeAdImpl list be passed as JNativeAd; in the
            // default case both loaders share this one copy.
            @SuppressWarnings("unchecked") LinkedList<JNativeAd> adInfoList = new LinkedList<JNativeAd>((List<NativeAdImpl>) data);
            int loadType = bundle.getInt("load_type", -1);

            switch (loadType) {
                case 0:
                    NativeAdLoader.getInstance().onLoadSuccess(context, bundle, adInfoList);
                    break;
                case 1:
                    NativeAdLoader3.getInstance().onLoadSuccess(context, bundle, adInfoList);
                    break;
                default:
                    NativeAdLoader.getInstance().onLoadSuccess(context, bundle, adInfoList);
                    NativeAdLoader3.getInstance().onLoadSuccess(context, bundle, adInfoList);
                    break;
            }
        } catch (Throwable throwable) {
            Logger.w("JNativeAdLoader", "onLoadSuccess failed, " + throwable.getMessage());
        }
    }

    /**
     * Returns 0 when loading may proceed; otherwise returns the code of the first failing check,
     * in this fixed order: enabled 7008, foreground 7007, translucent theme 7010, TCP 7005,
     * keyword 7004, URL allowance 7004. Only the TCP and keyword failures also send a report.
     */
    public int checkLoadCondition(Context context, JNativeAdSlot slot) {
        if (!ConfigPrefs.isEnabled(context)) {
            Logger.d("JNativeAdLoader", "can't load, because native ad not enable");
            return 7008;
        }
        if (!JAdGlobal.isForeground()) {
            Logger.d("JNativeAdLoader", "can't load, because not foreground");
            return 7007;
        }
        if (PackageUtil.isTranslucentTheme(JAdGlobal.getCurrentActivity())) {
            Logger.d("JNativeAdLoader", "can't load, because not foreground");
            return 7010;
        }

        String adPosition = slot.getAdPosition();
        int type;
        // The report type comes from the slot: loader 1 gives 12 for render 0 and 13 otherwise,
        // e.g. render 2 gives 13; any other loader gives 22.
        int loaderType = slot.getLoader() == 1 ? 12 : 22;
        if (loaderType == 12) {
            type = slot.getRender() == 0 ? 12 : 13;
        } else {
            type = loaderType;
        }
        if (!JAdGlobal.isTcpConnecting()) {
            Logger.d("JNativeAdLoader", "can't load, because tcp not connecting");
            AdReportHelper.report(context, type, 104,
                    adPosition);
            return 7005;
        }

        String currentPage = JAdGlobal.getCurrentPage();

        // Both page checks return 7004, but only a keyword hit is reported, with 106.
        if (InteractionUtils.containsKeyword(context, currentPage)) {
            AdReportHelper.report(context, type, 106,
                    adPosition);
            Logger.d("JNativeAdLoader", "can't load, because limit blackList [" + currentPage
                    + "]");
            return 7004;
        }
        if (!InteractionUtils.isUrlAllowed(context, currentPage)) {
            Logger.d("JNativeAdLoader", "can't load, because limit whiteList [" + currentPage
                    + "]");
            return 7004;
        }

        return 0;
    }

    /**
     * Expects an android.util.Pair of slot and listener. A wrong type or null is caught and
     * logged, not thrown.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadFromPair(Context context, Object pair) {
        try {
            Pair tmp = (Pair) pair;
            JNativeAdSlot slot = (JNativeAdSlot) tmp.first;
            OnAdListener listener = (OnAdListener) tmp.second;
            loadAd(context, slot, listener);
        } catch (Throwable throwable) {
            Logger.w("JNativeAdLoader", "_load failed " + throwable.getMessage());
        }
    }

    /**
     * Loader values other than 0 and 1 are ignored. NativeAdLoader3 is entered through load, not
     * loadAd.
     */
    public void loadAd(Context context, JNativeAdSlot slot, OnAdListener listener) {
        int loader = slot.getLoader();
        switch (loader) {
            case 0:
                NativeAdLoader.getInstance().loadAd(context, slot, listener);
                break;
            case 1:
                NativeAdLoader3.getInstance().load(context, slot, listener);
                break;
        }
    }

    /**
     * Routes like dispatchLoadSuccess, but the default case calls NativeAdLoader3 first and
     * NativeAdLoader second, and exceptions are not caught here.
     */
    public void dispatchLoadResult(Context context, Bundle bundle, Object result) {
        int loadType = bundle.getInt("load_type", -1);
        switch (loadType) {
            case 0:
                NativeAdLoader.getInstance().onLoadFailed(context, bundle, result);
                break;
            case 1:
                NativeAdLoader3.getInstance().onLoadFailed(context, bundle, result);
                break;
            default:
                NativeAdLoader3.getInstance().onLoadFailed(context, bundle, result);
                NativeAdLoader.getInstance().onLoadFailed(context, bundle, result);
                break;
        }
    }

    /**
     * The body is laid out as 1 type byte, an 8-byte message id, a 2-byte length, then that many
     * bytes of UTF-8 text, read in ByteBuffer's default big-endian order. Only type 106 continues.
     * It is acknowledged through sendRidPacket before parsing, so a message that later fails to
     * parse has still been acknowledged. Every exception is caught and logged.
     */
    public void handleMessage(Context context, Bundle bundle) {
        try {
            long rid = bundle.getLong("rid");

            ByteBuffer data = ByteBuffer.wrap(bundle.getByteArray("body"));
            byte messageType = data.get();
            long messageId = data.getLong();
            int messageLength = data.getShort();
            byte[] messageBody = new byte[messageLength];
            data.get(messageBody);

            final String messageStr = new String(messageBody, StandardCharsets.UTF_8);
            if (messageType != 106) {
                Logger.d("JNativeAdLoader",
                        "message type not match 106, current message type is " +
                                messageType);
                return;
            }
            AdProtocol.getInstance().sendRidPacket(context, rid, messageType, messageId);

            StringReader stringReader = new StringReader(messageStr);
            LineNumberReader lineNumberReader = new LineNumberReader(stringReader);
            // The text holds the app id on line one, the app key on line two, then JSON. The
            // substring skips both lines and one newline character after each, e.g. "a\nk\n{...}"
            // has lengths 1 + 1 + 2, so the JSON starts at index 4.
            String line = lineNumberReader.readLine();
            String appId = line;
            line = lineNumberReader.readLine();
            String appkey = line;
            String data1 = messageStr.substring(appId.length() + appkey.length() + 2);
            JSONObject messageJSON = new JSONObject(data1);
            List<NativeAdImpl> messages = parseMessages(context, messageJSON);
            if (messages.isEmpty()) {
                Logger.ww("JNativeAdLoader", "onMessage parse failed");
                return;
            }
            // The full JSON is logged only for single-ad messages.
            if (messages.size() == 1) {
                JAdLogger.json("JNativeAdLoader", messageJSON.toString());
            }

            // Every ad parsed from one message gets the same sequence_id, so the first ad's
            // sequence stands for the batch.
            NativeAdImpl adInfo = messages.get(0);
            String sequence = adInfo.getSequence();
            // load_type is always 0 or 1 here, so the receiving dispatch never falls into its
            // both-loaders default.
            boolean isWaitingLoader = NativeAdLoader3.getInstance().isLoading(sequence);
            int loadType = isWaitingLoader ? 1 : 0;

            Bundle successBundle = new Bundle();
            successBundle.putString("sequence", sequence);
            successBundle.putInt("load_type", loadType);

            // When no ad passes verification, what 3101 delivers is posted as -3101 with code 1489
            // and no list; otherwise 3101 carries only the verified ads.
            List<NativeAdImpl> successMessages = verifyAds(context, messages);
            if (successMessages.isEmpty()) {
                successBundle.putInt("code", 1489);
                JMessenger.getInstance().sendMainMessage(context, 2,
                        -3101, successBundle, null);
                Logger.ww("JNativeAdLoader", "all messages verify failed");
                return;
            }
            JMessenger.getInstance().sendMainMessage(context, 2,
                    3101, successBundle, successMessages);

            // This load summary is written only on the success path.
            JAdLogger.d("JNativeAdLoader",
                    "event: load\n" +
                            "adType: native\n" +
                            "appKey: " + AppIdentity.getInstance(context).getChannel() + "\n" +
                            "uid: " + AppIdentity.getInstance(context).getUid() + "\n" +
                            "registerId: " + AppIdentity.getInstance(context).getRegistrationId() + "\n" +
                            "renderType: " + (adInfo.getAdInfo().getRender() == 1 ?
                            "dev" : "sdk") + "\n" +
                            "status: success\n" +
                            "rid: " + rid + "\n" +
                            "sequence: " + sequence + "\n" +
                            "messageId: " + messageId + "\n" +
                            "messageType: " + messageType + "\n" +
                            "appId: " + appId + "\n" +
                            "appKey: " + appkey + "\n" +
                            "dateLength: " + data1.length() + "\n" +
                            "handle_class:" + getClass().getCanonicalName());
        } catch (Throwable throwable) {
            Logger.ww("JNativeAdLoader", "onMessage failed " + throwable.getMessage());
        }
    }

    /**
     * Reports 1205 for each ad, then runs NativeAdTransfer, which returns 0 for success or a code
     * that is reported and recorded under the ad id. Afterwards, if the failure count equals the
     * input size, every ad gets 1489; otherwise each success gets 1488. Empty input takes the 1489
     * branch with nothing to report and returns an empty list.
     */
    public final List<NativeAdImpl> verifyAds(Context context, List<NativeAdImpl> originCache) {
        List<NativeAdImpl> successCache = new ArrayList<NativeAdImpl>();
        HashMap<String, Integer> failedMap = new HashMap<String, Integer>();
        for (NativeAdImpl NativeAdImpl : originCache) {
            AdReportHelper2.reportRecord(context, new DownloadEvent()
                    .setInfo(NativeAdImpl.getAdInfo())
                    .setPkgName(JAdGlobal.getCurrentPage())
                    .setCode(1205));

            int verifyCode = NativeAdTransfer.getInstance().runTransfer(context, NativeAdImpl);
            if (verifyCode != 0) {
                AdReportHelper2.reportRecord(context, new DownloadEvent()
                        .setInfo(NativeAdImpl.getAdInfo())
                        .setPkgName(JAdGlobal.getCurrentPage())
                        .setCode(verifyCode));
                failedMap.put(NativeAdImpl.getAdInfo().getAdId(), verifyCode);
            } else {
                successCache.add(NativeAdImpl);
            }
        }
        Logger.d("JNativeAdLoader", "onMessage - verify receive ads, failedCount:" + failedMap.size() + "; originCount:" + originCache.size());
        // failedMap is keyed by ad id, so failed ads sharing an id count once. With two such ads
        // as the only input, 1 != 2 skips this branch, and the empty success list skips the next,
        // so no summary is reported.
        if (failedMap.size() == originCache.size()) {
            for (JNativeAd nativeAd : originCache) {
                AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent()
                        .setInfo(((NativeAdImpl) nativeAd).getAdInfo())
                        .setCode(1489));
            }
        } else if (successCache.size() > 0) {
            for (JNativeAd nativeAd : successCache) {
                AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent()
                        .setInfo(((NativeAdImpl) nativeAd).getAdInfo())
                        .setCode(1488));
            }
        }
        return successCache;
    }

    /**
     * Without a non-empty "contents" array, the top-level JSON is parsed as one ad; otherwise each
     * entry is parsed. Every ad gets the message's render_type and sequence_id and operation 1,
     * and is kept only when parsing gave it both AdData and a template. A null entry makes
     * fillBaseInfo throw, which ends the whole parse.
     */
    public final List<NativeAdImpl> parseMessages(Context context, JSONObject messageJSON) {
        LinkedList<NativeAdImpl> adInfoList = new LinkedList<NativeAdImpl>();
        int renderType = messageJSON.optInt("render_type");
        String sequence = messageJSON.optString("sequence_id");

        JSONArray contents = messageJSON.optJSONArray("contents");
        if (contents == null || contents.length() == 0) {
            NativeAdImpl nativeAdInfo = new NativeAdImpl();
            nativeAdInfo.setAdInfo(new NativeAdInfo().setRender(renderType).setOperation(1).setSequence(sequence));

            fillBaseInfo(context, messageJSON, nativeAdInfo);
            parseExtras(context, messageJSON, nativeAdInfo);
            parseInContent(context, messageJSON, nativeAdInfo);
            parseIntentAction(context, messageJSON, nativeAdInfo);
            if (nativeAdInfo.getAdData() != null && nativeAdInfo.getAdTemplate() != null) {
                adInfoList.add(nativeAdInfo);
            }
        } else {
            for (int i = 0; i < contents.length(); i++) {
                JSONObject dataJSON = contents.optJSONObject(i);
                NativeAdImpl nativeAdInfo = new NativeAdImpl();
                nativeAdInfo.setAdInfo(new NativeAdInfo().setRender(renderType).setOperation(1).setSequence(sequence));

                fillBaseInfo(context, dataJSON, nativeAdInfo);
                parseExtras(context, dataJSON, nativeAdInfo);
                parseInContent(context, dataJSON, nativeAdInfo);
                parseIntentAction(context, dataJSON, nativeAdInfo);
                if (nativeAdInfo.getAdData() != null && nativeAdInfo.getAdTemplate() != null) {
                    adInfoList.add(nativeAdInfo);
                }
            }
        }
        return adInfoList;
    }

    /**
     * The id falls back from ad_id to msg_id to _jmsgid_. If all three are empty, the error is
     * logged and the empty id is still stored. Position fields are set only when both "in_content"
     * and "in_template_content" exist.
     */
    public final void fillBaseInfo(Context context, JSONObject data, NativeAdImpl adInfo) {
        String adId = data.optString("ad_id");
        if (TextUtils.isEmpty(adId)) {
            adId = data.optString("msg_id");
        }
        if (TextUtils.isEmpty(adId)) {
            adId = data.optString("_jmsgid_");
        }
        if (TextUtils.isEmpty(adId)) {
            Logger.e("JNativeAdLoader", "fillBaseInfo messageId is empty");
        }

        adInfo.getAdInfo().setAdId(adId);

        JSONObject inContentJson = data.optJSONObject("in_content");
        if (inContentJson == null) {
            return;
        }
        JSONObject einTemplateContentJSON = inContentJson.optJSONObject("in_template_content");
        if (einTemplateContentJSON == null) {
            return;
        }

        String adPosition = einTemplateContentJSON.optString("in_position");
        String adPositionId = einTemplateContentJSON.optString("in_position_id");
        adInfo.getAdInfo().setAdPosition(adPosition)
                .setAdPositionId(adPositionId);
    }

}
