/*
 * Turns a parsed NotifyAd message into an Android notification, opens its link when tapped, and
 * reports each decision as a numeric event through AdReportHelper2. scheduleNotify posts a
 * NotifyAction. When that action runs, JRun checks the begin and end window and either shows the
 * message at once through showNotification or hands a task to NotifyAdHandler. showNotification
 * runs a chain of gates (source, blacklist, target package, message type, content, icons,
 * frequency) and then builds either a system-styled notification or a RemoteViews layout from
 * buildDiyLayout; buildNotification finishes both. One id from getNotificationId ties together the
 * posted notification, the close and feedback intents from FbNotifyHandler, the scheduled cancel
 * task and cancelNotification. Taps go through createNotificationIntent to JTransparentActivity
 * with the message as JSON, and openDeepLink and reportDeepLinkResult then launch the destination
 * and report the click.
 */
package cn.jiguang.ads.core;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import cn.jiguang.ads.base.component.JTransparentActivity;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.handler.JRunnable;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.core.NotificationChannelHelper.ChannelConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.Adler32;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotifyAdHelper {

    private static final String TAG = "JNotifyAdHelper";

    /**
     * Layout codes returned by chooseLayoutType and compared in showFeedbackNotification and
     * showRealNotification. NONE is returned only for a null context or message. LARGE is the
     * banner-image case (ssp_style bit 0x20), which still uses the default jad_notification layout
     * file.
     */
    private static final int NOTIFICATION_LAYOUT_NONE = 0;

    private static final int NOTIFICATION_LAYOUT_DEFAULT = 1;

    private static final int NOTIFICATION_LAYOUT_LARGE = 2;

    /**
     * TEXT selects the jad_notification_middle layout file and IMAGE selects
     * jad_notification_large; every other code uses jad_notification.
     */
    private static final int NOTIFICATION_LAYOUT_TEXT = 3;

    private static final int NOTIFICATION_LAYOUT_IMAGE = 4;

    /**
     * Runnable that scheduleNotify posts through JCoreBridgeHelper.postEventV2. It keeps the
     * context and message it was built with and decides, only when it runs, whether to show,
     * schedule or drop the message.
     */
    public static class NotifyAction extends JRunnable {

        public Context context;

        public NotifyAd message;

        public NotifyAction(Context context, NotifyAd message) {
            this.context = context;
            this.message = message;
            this.mName = "JNotifyAdHelper#NotifyAction";
        }

        @Override
        public void JRun() {
            try {
                long startShowTime = DateUtils2.parseTime(message.beginTime);
                long endShowTime = DateUtils2.parseTime(message.endTime);
                // A positive window whose begin equals its end has zero length, so the message is
                // dropped with only a log line and no event.
                if (startShowTime > 0 && startShowTime == endShowTime) {
                    Logger.ww(TAG, "the beginTime == endTime,not deal this notification");
                    return;
                }
                // One clock snapshot serves every comparison below, so the expiry check and the
                // start check cannot disagree.
                long currentTime = System.currentTimeMillis();
                if (endShowTime > 0) {
                    // Checked before the expiry test, so an inverted window is logged as an error
                    // and is not reported as expired.
                    if (endShowTime < startShowTime) {
                        Logger.e(TAG, "illegal argument, endTime earlier than beginTime");
                        return;
                    }
                    if (endShowTime < currentTime) {
                        Logger.w(TAG, message.messageId + " already end");
                        AdReportHelper2.reportEvent(context, message.messageId, 1034, 3);
                        return;
                    }
                }
                // Only a begin time strictly before the snapshot shows at once. A begin equal to
                // the current millisecond, or any later begin, goes to the scheduler instead.
                if (startShowTime < currentTime) {
                    // The duplicate check can itself schedule a delayed show, so returning here
                    // does not always mean the message is discarded.
                    if (isSameSspAlreadyExists(context, message)) {
                        return;
                    }
                    showNotificationDirect(context, message);
                    if (endShowTime > 0) { // 设置了结束时间, 到结束时间时清除通知
                        // The cancel task carries only a notification id. It must equal the id
                        // showNotification posts under, which is why both come from
                        // getNotificationId.
                        NotifyAdHandler.Task task = new NotifyAdHandler.Task(
                                endShowTime, NotifyAdHelper.getNotificationId(message));
                        NotifyAdHandler.getInstance().schedule(context, task, false);
                    }
                } else {
                    // Unlike the cancel task above, this task carries the whole message, so the
                    // scheduler can show it when the begin time arrives.
                    NotifyAdHandler.Task task = new NotifyAdHandler.Task(startShowTime, message, false);
                    NotifyAdHandler.getInstance().schedule(context, task, false);
                    AdReportHelper2.reportEvent(context, message.messageId, 1035, 3);
                }
            } catch (Throwable e) {
                // Failures are only logged; no event is reported and nothing is rescheduled.
                Logger.w(TAG, "run NotifyAction failed:" + e.getMessage());
            }
        }

        /**
         * Skips JRun's window checks. Event 995 is sent first and is counted even if a gate inside
         * showNotification later drops the message.
         */
        public static void showNotificationDirect(Context context, NotifyAd message) {
            // 先上报触发展示事件
            AdReportHelper2.reportEvent(context, message.messageId, 995, 3);
            NotifyAdHelper.showNotification(context, message);
        }
    }

    /**
     * Whether the same ssp already exists.
     *
     * @param context Context
     * @param ssp     NotifyAd
     * @return true if the same ssp already exists, else false.
     */
    public static boolean isSameSspAlreadyExists(Context context, NotifyAd ssp) {
        // Thin alias. The method it calls has side effects despite the boolean name: it may
        // schedule a delayed show and it reports events.
        return checkSameSspAlreadyExists(context, ssp);
    }

    public static Uri getSoundUri(Context context, String sound) {
        try {
            if (!TextUtils.isEmpty(sound)) {
                int soundId = context.getResources().getIdentifier(
                        sound, "raw", context.getPackageName());
                if (soundId != 0) {
                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + sound);
                    Logger.d(TAG, "found sound uri=" + uri);
                    return uri;
                } else {
                    Logger.d(TAG, "not found sound=" + sound);
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "find sound e:" + e);
        }
        return null;
    }

    /**
     * check same ssp already exist
     *
     * @param context Context
     * @param ssp     NotifyAd
     * @return true if the same ssp already exists, else false.
     */
    public static boolean checkSameSspAlreadyExists(Context context, NotifyAd ssp) {
        // Only ssp messages are checked, meaning a non-empty source together with messageType
        // 1001. The lookup key is a hash of title plus content, so the same text under another
        // message id still matches. Returning true tells the caller not to show now; false lets it
        // show.
        try {
            boolean isSspNotification = false;
            if (context == null) {
                Logger.d(TAG, "[checkSameSSPAlreadyExists] context is null return false");
                return false;
            }
            // Both conditions are required: a non-empty source alone, or type 1001 alone, skips
            // the check and returns false.
            if (!TextUtils.isEmpty(ssp.source) && ssp.messageType == 1001) {
                isSspNotification = true;
            }
            if (!isSspNotification) {
                Logger.d(TAG, "not ssp notification, need not check in-app content of showing recently.");
                return false;
            }

            String title = ssp.title + ssp.content;
            String hash = HashUtil.getHash(title);
            if (!TextUtils.isEmpty(hash)) {
                // extras must be valid JSON. A null or malformed string throws and lands in the
                // catch below, which returns false, so the message is shown normally.
                JSONObject mJo = new JSONObject(ssp.extras);
                // Defaults are a 180-second gap with filtering on. Setting ssp_filter_msg to 0
                // skips both the delay and the drop, so the method returns false.
                int inAppMsgGap = mJo.optInt("ssp_in_app_gap", 180);
                boolean isFilterMsg = mJo.optInt("ssp_filter_msg", 1) != 0;

                if (isFilterMsg) {
                    // Seconds become milliseconds: the default 180 becomes 180000. A gap of 0 or
                    // less is passed on unconverted.
                    if (inAppMsgGap > 0) {
                        inAppMsgGap = inAppMsgGap * 1000;
                        Logger.d(TAG, "ssp_in_app_gap: " + inAppMsgGap);
                    }

                    // Of this result, only 1 (delay) and 2 (drop) are acted on; any other value
                    // falls through to false.
                    int checkIAReCode = LayoutVersionProvider.checkInAppRecently(
                            context, hash, inAppMsgGap);
                    if (checkIAReCode == 1) {
                        Logger.w(TAG, "in-app message display recently, spp notification delay to show"
                                + ", delay time: " + (inAppMsgGap / 1000) + "s");
                        // The delayed show time is now plus the gap, for example now + 180000 ms
                        // with the default.
                        long showTime = System.currentTimeMillis() + inAppMsgGap;
                        NotifyAdHandler.Task task = new NotifyAdHandler.Task(showTime, ssp, true);
                        NotifyAdHandler.getInstance().schedule(context, task, false);

                        // A cancel at the end time is added only when the end lies after the
                        // delayed show time. A message whose end comes first gets only the show
                        // task.
                        long endShowTime = DateUtils2.parseTime(ssp.endTime);
                        if (endShowTime > 0 && endShowTime > showTime) {
                            Logger.d(TAG, "delay to show ssp, and it will auto cancel by end time"
                                    + ", showTime: " + showTime + ", endTime: " + endShowTime);
                            NotifyAdHandler.Task endTask = new NotifyAdHandler.Task(
                                    endShowTime, NotifyAdHelper.getNotificationId(ssp));
                            NotifyAdHandler.getInstance().schedule(context, endTask, false);
                        }

                        // Event 1098 marks the delay and 1097 below marks the drop. Both return
                        // true so the caller skips its immediate show.
                        AdReportHelper2.reportEvent(context, ssp.messageId, 1098, 3);
                        return true;
                    }

                    if (checkIAReCode == 2) {
                        Logger.d(TAG, "same content in-app message display recently, ssp notification not display");
                        AdReportHelper2.reportEvent(context, ssp.messageId, 1097, 3);
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "check same in-app show already error， err:" + e.getMessage());
        }
        // Errors fall through to false, meaning "not a duplicate", so the caller goes ahead and
        // shows.
        return false;
    }

    // 检查 ssp 展示频次, 解析失败时返回 0
    public static int checkSspFrequency(Context context, NotifyAd ssp) {
        // Reads ssp_msgcount_limit (default 5) and ssp_msg_gap in seconds (default 1800, sent as
        // 1800000 ms) and passes both to LayoutVersionProvider.checkFrequency. Its code is
        // returned unchanged. showNotification maps -2 to event 1053 and -1 to 1052 and shows the
        // message for any other value.
        int errCode;
        try {
            JSONObject notificationExtra = new JSONObject(ssp.extras);
            // 时间区间内消息过滤开关，及时间设置（second）
            int limitCount = notificationExtra.optInt("ssp_msgcount_limit", 5);
            long limitInterval = notificationExtra.optLong("ssp_msg_gap", 1800);

            if (limitCount > 0) {
                Logger.d(TAG, "setSSPLimitCount:" + limitCount);
            }

            // Only a positive gap is converted to milliseconds. A gap of 0 or less, and a count
            // limit of 0 or less, reach checkFrequency as given.
            if (limitInterval > 0) {
                limitInterval = limitInterval * 1000;
                Logger.d(TAG, "setSSPLimitInterval:" + limitInterval);
            }

            errCode = LayoutVersionProvider.checkFrequency(context, limitCount, limitInterval);
        } catch (Throwable e) {
            Logger.w(TAG, "parse ssp notificationExtra of frequency failed, error:" + e.getMessage());
            // A parse failure yields 0, which showNotification treats as "not limited".
            errCode = 0;
        }
        return errCode;
    }

    /**
     * Returns true only when all of these hold: the message has an origin id, an app id and
     * app_singed_md5; com.tencent.mm is installed; TransferInfoWechat.checkOpenSdkVersion passes;
     * the app id matches the local one, unless check_appid is off; and the signature matches the
     * local one, unless check_md5 is off. Each failed step reports its own event code, and a
     * signature mismatch reports 1071. Any parse error gives false.
     */
    public static boolean checkWxMiniProgram(Context context, NotifyAd ssp) {
        boolean ret = false;
        try {
            JSONObject notificationExtra = new JSONObject(ssp.extras);
            String sspAppSign = notificationExtra.optString("app_singed_md5", "");
            int wxVerCode = PackageUtil.getAppVersionCode(context, "com.tencent.mm");
            // wx_limits 字段用于微信版本兼容
            boolean checkAppId = true;
            boolean checkMd5 = true;
            // wx_limits entries relax the two checks according to the installed version of the
            // external app. In any array order, the loop keeps the entry with the highest vcode
            // that the installed version reaches. Example: installed 1500, with entries {vcode
            // 1000, check_appid false} and {vcode 2000, check_md5 false}. Only 1000 qualifies, so
            // checkAppId becomes false and checkMd5 stays true.
            JSONArray array = notificationExtra.optJSONArray("wx_limits");
            int maxVersion = 0;
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        int limitVersion = object.optInt("vcode", 0);
                        // 使用已满足的最高版本配置
                        if (limitVersion > maxVersion && wxVerCode >= limitVersion) {
                            checkAppId = object.optBoolean("check_appid", true);
                            checkMd5 = object.optBoolean("check_md5", true);
                            maxVersion = limitVersion;
                        }
                    }
                }
            }

            Logger.d(TAG, "sspWxAppId=" + ssp.sspWxAppId
                    + ",sspWmOriginId=" + ssp.sspWmOriginId
                    + ",sspAppSign=" + sspAppSign
                    + ",checkappid=" + checkAppId
                    + ", checkMd5=" + checkMd5
            );

            // An empty origin id means the message is not a mini-program. The method then returns
            // false without reporting any event.
            if (!TextUtils.isEmpty(ssp.sspWmOriginId)) {
                // A missing app id or signature reports 1074. A missing external app reports 1070,
                // and a failed SDK check reports 1073.
                if (!TextUtils.isEmpty(ssp.sspWxAppId) && !TextUtils.isEmpty(sspAppSign)) {
                    if (PackageUtil.isPackageInstalled(context, "com.tencent.mm")) {
                        if (TransferInfoWechat.checkOpenSdkVersion(context)) {
                            String localWxId = TransferInfoWechat.getWxAppId(context);
                            Logger.d(TAG, "localWxId=" + localWxId);
                            // An empty local app id skips the comparison. The id step fails only
                            // when both ids are present and differ, and that case reports 1072.
                            if (checkAppId && !TextUtils.isEmpty(localWxId)
                                    && !ssp.sspWxAppId.equals(localWxId)) {
                                AdReportHelper2.reportEvent(context, ssp.messageId, 1072, 3);
                            } else {
                                ret = true;
                            }
                            // The signature step runs only after the id step set ret to true. A
                            // mismatch turns ret back to false.
                            if (ret && checkMd5) {
                                String localAppSign = PackageUtil.getAppSignMd5(context, context.getPackageName());
                                // Compared ignoring letter case, so digests written in upper or
                                // lower case match.
                                if (sspAppSign.equalsIgnoreCase(localAppSign)) {
                                    ret = true;
                                } else {
                                    ret = false;
                                    AdReportHelper2.reportEvent(context, ssp.messageId, 1071, 3);
                                }
                            }
                        } else {
                            AdReportHelper2.reportEvent(context, ssp.messageId, 1073, 3);
                        }
                    } else {
                        AdReportHelper2.reportEvent(context, ssp.messageId, 1070, 3);
                    }
                } else {
                    AdReportHelper2.reportEvent(context, ssp.messageId, 1074, 3);
                }
            } else {
                Logger.d(TAG, "ssp deeplink is not wx miniprogram ,sspWmOriginId is empty");
            }
        } catch (Throwable e) {
            Logger.w(TAG, "parse ssp notificationExtra of wx failed, error:" + e.getMessage());
        }

        Logger.d(TAG, "is wx mini type=" + ret);
        return ret;
    }

    public static int chooseLayoutType(Context context, NotifyAd msg) {
        // Picks a layout code from the ssp_style bits. Each bit only counts if the host app ships
        // the layout and view ids it needs. Bits are tested in the order 0x40, 0x80, 0x20, and
        // once a set bit is found the later ones are not tested. So style 0x60 yields TEXT, or
        // DEFAULT when the middle layout is missing or large layouts are unsupported, and never
        // the banner. A parse error or style 0 gives DEFAULT.
        if (msg == null || context == null) {
            return NOTIFICATION_LAYOUT_NONE;
        }
        // getIdentifier returns 0 when the host app lacks the resource, which is why every branch
        // below tests for a value above 0.
        int defaultLayoutId = context.getResources().getIdentifier(
                "jad_notification", "layout", context.getPackageName());
        int imageLayoutId = context.getResources().getIdentifier(
                "jad_notification_large", "layout", context.getPackageName());
        int textLayoutId = context.getResources().getIdentifier(
                "jad_notification_middle", "layout", context.getPackageName());
        int bannerImgId = context.getResources().getIdentifier(
                "jad_notification_banner_img", "id", context.getPackageName());
        // The banner-icon id name depends on the style: style 3 looks up
        // jad_notification_style_3_banner_icon, and style 0 looks up jad_notification_banner_icon.
        int type = LayoutVersionProvider.getNotificationStyle();
        String typeName = "";
        if (type != 0) {
            typeName = "style_" + type + "_";
        }
        int largeBannerIconId = context.getResources().getIdentifier(
                "jad_notification_" + typeName + "banner_icon", "id", context.getPackageName());

        try {
            JSONObject noticeObject = new JSONObject(msg.extras);
            int style = noticeObject.optInt("ssp_style");
            if ((style & 0x40) != 0) {
                if (LayoutVersionProvider.isLargeLayoutSupported()) {
                    if (textLayoutId > 0 && largeBannerIconId > 0) {
                        Logger.d(TAG, "choseLayoutType : use middle layout");
                        return NOTIFICATION_LAYOUT_TEXT;
                    }
                }
            } else if ((style & 0x80) != 0) {
                if (LayoutVersionProvider.isLargeLayoutSupported()) {
                    if (imageLayoutId > 0 && largeBannerIconId > 0) {
                        Logger.d(TAG, "choseLayoutType : use large layout");
                        return NOTIFICATION_LAYOUT_IMAGE;
                    }
                }
            } else if ((style & 0x20) != 0) {
                if (defaultLayoutId > 0 && bannerImgId > 0) {
                    Logger.d(TAG, "choseLayoutType : use banner layout");
                    return NOTIFICATION_LAYOUT_LARGE;
                }
            }
        } catch (Throwable t) {
        }
        return NOTIFICATION_LAYOUT_DEFAULT;
    }

    public static int getNotificationIconRes(Context context, NotifyAd message) {
        // The status-bar icon is the transparent color unless the message opts into the app icon;
        // useTransparentIcon defines the defaults.
        if (useTransparentIcon(context, message)) {
            return android.R.color.transparent;
        } else {
            return NotificationIconHelper.getSmallIcon(context);
        }
    }

    /**
     * 打开通知的 deeplink, 并上报点击监测链接和点击事件
     *
     * @param context
     * @param message
     */
    @SuppressWarnings("ConstantConditions")
    public static void reportDeepLinkResult(Context context, NotifyAd message) {
        // Duration is measured in milliseconds since showNotification stamped showTime. The
        // record's sub-code is that value in whole seconds, so a tap 12,345 ms after showing gives
        // 12.
        long duration = System.currentTimeMillis() - message.showTime;
        // openDeepLink performs the launch itself; this method only adds cancel and reporting on
        // top of its result.
        Pair<Integer, Integer> deepLinkRet = openDeepLink(context, message);
        Logger.d(TAG, "is deep link:" + deepLinkRet.second + ", deepLink message: " + deepLinkRet.first);
        boolean isExtraAdNull = true;

        // Only a first value of 2, a message with a source, triggers the cancel and the click
        // monitor links. Event 1000 is recorded in every case.
        if (deepLinkRet.first == 2) {
            // With grouping on, showNotification does not set FLAG_AUTO_CANCEL, so the tapped
            // notification is removed here.
            if (LayoutVersionProvider.shouldGroupNotifications()) {
                cancelNotification(context, message);
            }
            // Type 2 selects click links, while showNotification reports type 1 links at exposure.
            ArrayList<MonitorLinkInfo> links = getMonitorLinks(2, message);
            if (links != null && !links.isEmpty()) {
                for (MonitorLinkInfo info : links) {
                    MonitorLinkReporter.reportLink(context, new MonitorEvent()
                            .setLinkType(2)
                            .setMonitorLink(info.getMonitorLink())
                            .setExposureDuration(duration)
                            .setTransferType(deepLinkRet.second)
                    );
                    // Flags becomes 1 once at least one click link was reported and stays 0 when
                    // the list is null or empty.
                    isExtraAdNull = false;
                }
            }
        }
        NativeAdInfo adInfo = new NativeAdInfo()
                .setAdId(message.messageId)
                .setSequence(message.sequence)
                .setRender(3);
        AdReportHelper2.reportRecord(context, new DownloadEvent()
                .setInfo(adInfo)
                .setFlags(isExtraAdNull ? 0 : 1)
                .setSubCode((int) (duration / 1000))
                .setCode(1000));
    }

    public static Pair<Integer, Integer> openDeepLink(Context context, NotifyAd message) {
        // Launches the destination and returns a pair. first is 0 for a non-link message (null,
        // source not "ssp", or no deep link and no mini-program); otherwise it is 1 for an empty
        // source and 2 for any other source. second is -1, or 1480 when a non-web link or an
        // installed target app was used. Outcomes are reported as 976/977 (main link), 988 (target
        // missing), 978/979 (fallback link) and 1075 (mini-program failure).
        int transferType = -1;
        if (message == null || (TextUtils.isEmpty(message.deepLink) && !message.useWxMini)
                || !TextUtils.equals(message.source, "ssp")) {
            Logger.d(TAG, "is not deep link notification");
            return new Pair<>(0, -1);
        }

        // 如果用户没有设置打开那个 app,则认为是打开自身
        if (TextUtils.isEmpty(message.source) && TextUtils.isEmpty(message.targetPkgName)) {
            Logger.d(TAG, "source is empty and targetPkgName is empty,will use mine pkgname replace targetPkgName");
            message.targetPkgName = context.getPackageName();
        }

        try {
            Logger.d(TAG, "open deeplink notification,source:" + message.source + ",targetPkg:" + message.targetPkgName);
            // 没有目标应用包名时, 直接尝试打开链接
            if (TextUtils.isEmpty(message.targetPkgName)) {
                if (handleLinkUri(context, message.deepLink)) {
                    AdReportHelper2.reportEvent(context, message.messageId, 976, 3);
                } else {
                    AdReportHelper2.reportEvent(context, message.messageId, 977, 3);
                }
                // Here 1480 is set only for a non-empty link that isValidHttpUrl rejects, whether
                // or not the launch succeeded; a web link keeps -1.
                if (!PackageUtil.isValidHttpUrl(message.deepLink) && !TextUtils.isEmpty(message.deepLink)) {
                    transferType = 1480;
                }
            } else if (PackageUtil.isPackageInstalled(context, message.targetPkgName)) {
                boolean isSuccess;
                // useWxMini holds the value checkWxMiniProgram stored on the message in
                // showNotification.
                if (message.useWxMini) {
                    isSuccess = launchWxMini(
                            context,
                            message.sspWxAppId, message.sspWmOriginId,
                            message.deepLink, message.sspWxPath
                    );
                    if (!isSuccess) {
                        AdReportHelper2.reportEvent(context, message.messageId, 1075, 3);
                    }
                } else {
                    isSuccess = handleTargetLinkUri(context, message.deepLink, message.targetPkgName);
                }
                if (isSuccess) {
                    AdReportHelper2.reportEvent(context, message.messageId, 976, 3);
                } else {
                    AdReportHelper2.reportEvent(context, message.messageId, 977, 3);
                }
                // For an installed target, the transfer type is 1480 whatever the launch result.
                transferType = 1480;
            } else {
                AdReportHelper2.reportEvent(context, message.messageId, 988, 3);
                Logger.d(TAG, "app not installed,fail_handle_type:" + message.failHandleType + ","
                        + "fail_handle_url:" + message.failHandleUrl);

                // failHandleType 0 opens the host app's own launch activity; types 1 and 2 open
                // failHandleUrl. showNotification drops types 0 and 2 when the target is missing
                // at show time, so these branches are reached when the target app disappears after
                // the notification was posted.
                if (message.failHandleType == 0) { // 未安装时打开主应用
                    Intent launchIntent = PackageUtil.getLaunchIntent(context);
                    if (launchIntent != null) {
                        try {
                            // A failure to start the host's launch intent is only logged; no event
                            // is sent for it.
                            context.startActivity(launchIntent);
                        } catch (Throwable e) {
                            Logger.d(TAG, "start main intent error:" + e.getMessage());
                        }
                    }
                } else if (message.failHandleType == 1 || message.failHandleType == 2) { // 未安装时打开备用链接
                    // An empty fallback URL does nothing beyond the log, and transferType stays
                    // -1.
                    if (TextUtils.isEmpty(message.failHandleUrl)) {
                        Logger.d(TAG, "fail_handle_url is empty");
                    } else {
                        if (handleTargetLinkUri(context, message.failHandleUrl, message.targetPkgName)) {
                            AdReportHelper2.reportEvent(context, message.messageId, 978, 3);
                        } else {
                            AdReportHelper2.reportEvent(context, message.messageId, 979, 3);
                        }
                        if (!PackageUtil.isValidHttpUrl(message.deepLink)) {
                            transferType = 1480;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "url failed:" + e.getMessage());
        }
        // The pair's first value is derived from source here, not from whether any launch
        // succeeded.
        if (TextUtils.isEmpty(message.source)) {
            return new Pair<>(1, transferType);
        } else {
            return new Pair<>(2, transferType);
        }
    }

    public static void scheduleNotify(Context context, NotifyAd message) {
        // Only showMode 0 is handled; any other mode is logged and dropped. The NotifyAction is
        // posted as an event, so the window checks happen when that event runs, not inside this
        // call.
        if (message.showMode != 0) {
            Logger.w(TAG, "Unexpected: unknown show  mode - " + message.showMode);
            return;
        }

        JCoreBridgeHelper.postEventV2(context, new NotifyAction(context, message));
    }

    public static boolean useTransparentIcon(Context context, NotifyAd message) {
        // Defaults to true (transparent icon) for a null message, for extras without
        // ssp_use_app_icon and for extras that fail to parse. Only a non-zero ssp_use_app_icon
        // turns it off.
        boolean value = true;
        if (message != null) {
            try {
                JSONObject extras = new JSONObject(message.extras);
                value = extras.optInt("ssp_use_app_icon", 0) == 0;
                Logger.d(TAG, "ssp use transparent icon: " + value + ", extras: " + message.extras);
            } catch (Throwable throwable) {
            }
        }
        return value;
    }

    public static void showFeedbackNotification(Context context, NotifyAd message) {
        // Replaces the ad's view with the feedback panel under the same notification id, so notify
        // overwrites the posted ad instead of adding a second entry. It resolves the same layout
        // file chooseLayoutType would pick and shows jad_notification_fb_content. It hides the
        // normal content views for that layout type and wires a close button plus up to four
        // reason buttons to FbNotifyHandler pending intents.
        int layoutType = chooseLayoutType(context, message);
        String layoutName = "jad_notification";
        if (layoutType == NOTIFICATION_LAYOUT_TEXT) {
            layoutName = "jad_notification_middle";
        } else if (layoutType == NOTIFICATION_LAYOUT_IMAGE) {
            layoutName = "jad_notification_large";
        }
        int layoutId = context.getResources().getIdentifier(
                layoutName, "layout", context.getPackageName());
        Logger.d(TAG, "layoutType:" + layoutType + ",layoutId:" + layoutId);
        // A missing layout resource ends the method silently, and nothing is posted.
        if (layoutId <= 0) {
            return;
        }
        int type = LayoutVersionProvider.getNotificationStyle();
        Logger.d(TAG, "use notification style :" + type);
        int defalutStyleId = context.getResources().getIdentifier(
                "jad_notification_style_default", "id", context.getPackageName());
        int styleId = 0;
        // A non-zero style needs its own jad_notification_style_<n> container. If the layout lacks
        // it, the method returns before posting.
        if (type != 0) {
            styleId = context.getResources().getIdentifier(
                    "jad_notification_style_" + type, "id", context.getPackageName());
            if (styleId <= 0) {
                Logger.ww(TAG, "not found jad_notification_style_" + type + " in layout");
                return;
            }
        }
        String typeName = "";
        if (type != 0) {
            typeName = "style_" + type + "_";
        }
        int fb_content = context.getResources().getIdentifier(
                "jad_notification_fb_content", "id", context.getPackageName());
        int fbNegID = context.getResources().getIdentifier(
                "jad_notification_header_expand", "id", context.getPackageName());
        int close = context.getResources().getIdentifier(
                "jad_cancle", "drawable", context.getPackageName());
        int headerNegFb = context.getResources().getIdentifier(
                "jad_notification_header_neg_fb",
                "id",
                context.getPackageName()
        );
        int mainLayout = context.getResources().getIdentifier(
                "jad_notification_" + typeName + "main_layout", "id", context.getPackageName());
        int smallIconId = context.getResources().getIdentifier(
                "jad_notification_layout_lefttop", "id", context.getPackageName());
        int imageId = context.getResources().getIdentifier(
                "jad_notification_banner_img", "id", context.getPackageName());

        // 反馈选项
        int i = 0;
        int fbNoLike1 = context.getResources().getIdentifier(
                "jad_notification_fb_content_no_like1", "id", context.getPackageName());
        int fbNoLike2 = context.getResources().getIdentifier(
                "jad_notification_fb_content_no_like2", "id", context.getPackageName());
        int fbNoLike3 = context.getResources().getIdentifier(
                "jad_notification_fb_content_no_like3", "id", context.getPackageName());
        int fbNoLike4 = context.getResources().getIdentifier(
                "jad_notification_fb_content_no_like4", "id", context.getPackageName());
        // Every id used on these views comes from a name lookup, and 0 means the layout lacks that
        // view.
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setViewVisibility(fb_content, View.VISIBLE);
        views.setImageViewResource(fbNegID, close);
        // Which views are hidden depends on the layout: the banner image for a banner layout, the
        // main content and icons for middle or large layouts when large layouts are supported, and
        // the style containers otherwise. showRealNotification makes the same views visible again.
        if (layoutType == NOTIFICATION_LAYOUT_LARGE && LayoutVersionProvider.isBannerSupported()) {
            views.setViewVisibility(imageId, View.GONE);
        } else if (layoutType == NOTIFICATION_LAYOUT_TEXT || layoutType == NOTIFICATION_LAYOUT_IMAGE) {
            if (LayoutVersionProvider.isLargeLayoutSupported()) {
                views.setViewVisibility(headerNegFb, View.VISIBLE);
                views.setViewVisibility(mainLayout, View.GONE);
                views.setViewVisibility(imageId, View.GONE);
                views.setViewVisibility(smallIconId, View.INVISIBLE);
            } else {
                views.setViewVisibility(defalutStyleId, View.GONE);
                views.setViewVisibility(styleId, View.GONE);
            }
        } else {
            views.setViewVisibility(defalutStyleId, View.GONE);
            views.setViewVisibility(styleId, View.GONE);
        }

        // Adds top padding of 2.0, converted by LayoutVersionProvider.toPixels, above the feedback
        // panel. This happens only for ROM version names from RomHelper that start with this
        // prefix, and only on Jelly Bean or later.
        if (RomHelper.getRomVersionName().startsWith("MIUI_V11") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            views.setViewPadding(fb_content, 0, LayoutVersionProvider.toPixels(context, 2.0f), 0, 0);
        }
        // lists holds the resolved option view ids in order. idPositionMap holds the label for
        // each position, starting from built-in defaults, and supplies the text sent with each
        // option's click.
        ArrayList<Integer> lists = new ArrayList<Integer>();
        Map<Integer, String> idPositionMap = new HashMap<Integer, String>();
        if (fbNoLike1 > 0) {
            lists.add(fbNoLike1);
            idPositionMap.put(0, "不感兴趣");
        }
        if (fbNoLike2 > 0) {
            lists.add(fbNoLike2);
            idPositionMap.put(1, "重复收到");
        }
        if (fbNoLike3 > 0) {
            lists.add(fbNoLike3);
            idPositionMap.put(2, "内容低质");
        }
        if (fbNoLike4 > 0) {
            lists.add(fbNoLike4);
            idPositionMap.put(3, "内容不宜");
        }

        // 解析下发的反馈选项文案, 以 & 分隔
        try {
            // ssp_fb_list overrides labels one position at a time. Example with four option views
            // and "A&&C": option 1 shows A; option 2 keeps its default label because its entry is
            // empty; option 3 shows C; option 4 is hidden because only three entries were given.
            // Entries beyond the available views are ignored, and a parse error keeps all the
            // defaults.
            String ssp_fbList = new JSONObject(message.extras).optString("ssp_fb_list");
            if (!TextUtils.isEmpty(ssp_fbList)) {
                String[] fbArray = ssp_fbList.split("&");
                for (i = 0; i < fbArray.length && i < lists.size(); i++) {
                    String content = fbArray[i];
                    Integer resId = lists.get(i);
                    if (resId != null) {
                        if (!TextUtils.isEmpty(content)) {
                            views.setTextViewText(resId, content);
                            idPositionMap.put(i, content);
                        } else {
                            views.setTextViewText(resId, idPositionMap.get(i));
                        }
                    }
                }
                int diff = lists.size() - fbArray.length;
                // Java's split drops trailing empty strings, so "A&B&" gives two entries and hides
                // options 3 and 4. "&&&" gives zero entries, so nothing is hidden and all defaults
                // stay.
                if (fbArray.length > 0 && diff > 0) {
                    for (i = fbArray.length; i < lists.size(); i++) {
                        views.setViewVisibility(lists.get(i), View.GONE);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, " getServiceIntent parse fblist error:" + e);
        }

        // The close button sends the cancel action. If FbNotifyHandler returns no intent, the
        // button is hidden rather than left without an action.
        PendingIntent fbNoLikeClosePendingIntent = FbNotifyHandler.createPendingIntent(
                context,
                getNotificationId(message),
                "cn.jpush.android.action.fb_no_like_cancle",
                "cancel",
                message
        );

        if (fbNoLikeClosePendingIntent != null) {
            views.setOnClickPendingIntent(fbNegID, fbNoLikeClosePendingIntent);
        } else {
            views.setViewVisibility(fbNegID, View.GONE);
        }

        // 为每个反馈选项设置点击事件
        for (i = 0; i < idPositionMap.size(); i++) {
            PendingIntent fbNoLIkeClickPendingIntent = FbNotifyHandler.createPendingIntent(
                    context,
                    getNotificationId(message),
                    "cn.jpush.android.action.fb_no_like_0" + (i + 1),
                    idPositionMap.get(i),
                    message
            );
            int resId = lists.get(i);
            if (resId > 0) {
                if (fbNoLIkeClickPendingIntent != null) {
                    views.setOnClickPendingIntent(resId, fbNoLIkeClickPendingIntent);
                } else {
                    views.setViewVisibility(resId, View.GONE);
                }
            }
        }

        Notification notification;
        // Same builder setup as showRealNotification: no ticker, no default sound or vibration,
        // then the custom view. applyChannelConfig runs last, so on Jelly Bean and later the
        // channel's priority, defaults and sound replace the silent values set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(message.title)
                    .setContentText(message.content)
                    .setTicker("")
                    .setSmallIcon(getNotificationIconRes(context, message))
                    .setDefaults(0)
                    .setVibrate(new long[]{0})
                    .setSound(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                builder.setShowWhen(true);
            }

            builder.setContent(views);
            // Uses the message's channel id and sound. The fourth and fifth arguments sit where
            // buildNotification passes message.priority and message.channelGroup, here 0 and
            // "fb_ssp".
            ChannelConfig config = new ChannelConfig(message.channelId, "",
                    message.soundName, 0, "fb_ssp");
            // The channel is registered before the builder is pointed at its id.
            NotificationChannelHelper.registerChannel(context, config);
            applyChannelConfig(context, builder, config);

            // With grouping on, each notification becomes the summary of its own randomly named
            // group, so separate ads are not bundled together. Otherwise all of them share the
            // group "group".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                if (LayoutVersionProvider.shouldGroupNotifications()) {
                    builder.setGroupSummary(true);
                    builder.setGroup("group" + (new Random(System.currentTimeMillis()).nextInt()));
                } else {
                    builder.setGroupSummary(false);
                    builder.setGroup("group");
                }
            }

            notification = buildFromBuilder(builder);
        } else {
            // Below Honeycomb, a legacy Notification is created and the RemoteViews is assigned as
            // its contentView.
            notification = new Notification(NotificationIconHelper.getSmallIcon(context),
                    message.content, System.currentTimeMillis());
            notification.contentView = views;
        }
        int notificationId = getNotificationId(message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted under getNotificationId(message), the same id the ad used, so the ad is replaced
        // in place.
        manager.notify(notificationId, notification);
    }

    @SuppressWarnings("ConstantConditions")
    public static void showNotification(Context context, NotifyAd message) {
        // Runs a chain of gates, then posts. Each rejection reports its own event and returns:
        // 1054 when JAdGlobal.IG is set, 975 when the source is not ssp, 974 for the blacklist,
        // 985 for no target and no http link, 981 for a missing target with failHandleType 0 or 2,
        // 1050 when messageType is not 1001, and 1051 for empty content. Icon statuses, frequency
        // codes 1053/1052 and layout codes 983/984/1096 follow. Any exception reports 1080.
        Logger.d(TAG, "showNotification start");
        JCoreBridgeHelper.sendAction(context);
        try {
            if (JAdGlobal.IG) {
                Logger.d(TAG, "won't show ssp at gp");
                AdReportHelper2.reportEvent(context, message.messageId, 1054, 3);
                return;
            }

            if (!TextUtils.equals(message.source, "ssp")) {
                Logger.d(TAG, "not ssp notificatin, source:" + message.source);
                AdReportHelper2.reportEvent(context, message.messageId, 975, 3);
                return;
            }

            // 黑名单检测， 如果满足则没有必要继续接下来的逻辑
            if (LayoutVersionProvider.isInBlackList()) {
                Logger.d(TAG, "the device is in black list");
                AdReportHelper2.reportEvent(context, message.messageId, 974, 3);
                return;
            }

            // Without a target package, the deep link must start with http, which also admits
            // https. With a target package that is not installed, failHandleType 1 still shows the
            // notification (event 980), because openDeepLink later opens failHandleUrl for it;
            // types 0 and 2 stop here.
            if (TextUtils.isEmpty(message.targetPkgName)) {
                if (TextUtils.isEmpty(message.deepLink) || !message.deepLink.startsWith("http")) {
                    Logger.d(TAG, "deeplink is empty or not a http/https url");
                    AdReportHelper2.reportEvent(context, message.messageId, 985, 3);
                    return;
                }
            } else {
                if (!PackageUtil.isPackageInstalled(context, message.targetPkgName)) {
                    if (message.failHandleType == 0 || message.failHandleType == 2) {
                        Logger.d(TAG, "targetPkgname:" + message.targetPkgName +
                                " not installed and failed type:" + message.failHandleType + "," +
                                "need not show notification");
                        AdReportHelper2.reportEvent(context, message.messageId, 981, 3);
                        return;
                    } else {
                        AdReportHelper2.reportEvent(context, message.messageId, 980, 3);
                    }
                }
            }

            boolean isSspNotification = message.messageType == 1001;
            if (!isSspNotification) {
                AdReportHelper2.reportEvent(context, message.messageId, 1050, 3);
                return;
            }
            if (TextUtils.isEmpty(message.content)) {
                AdReportHelper2.reportEvent(context, message.messageId, 1051, 3);
                return;
            }
            // source equals "ssp" by this point, so smallIconPath is the field used.
            String smallIcon = !TextUtils.isEmpty(message.source) ?
                    message.smallIconPath : message.smallIconName;
            BitmapHolder smallIconHolder = null;
            // Icons are loaded with the global application context from JAdGlobal, not with the
            // caller's context.
            smallIconHolder = buildSmallIconInfo(
                    JAdGlobal.getContext(), message.source, message.targetPkgName,
                    smallIcon, message.messageId, message.deepLink);
            // A non-zero status is itself the event code to report, for example 993 when the
            // target app is missing or 972 when no icon was found.
            if (smallIconHolder.getStatus() != 0) {
                AdReportHelper2.reportEvent(context, message.messageId,
                        smallIconHolder.getStatus(), 3);
                Logger.ww(TAG, "build small icon failed,will not notify this notification");
                return;
            }
            BitmapHolder largeIconHolder = new BitmapHolder();
            // A large icon is optional. When a path is given and loading fails, status 973 is
            // reported and the message is dropped.
            if (!TextUtils.isEmpty(message.largeIconPath)) {
                largeIconHolder = buildLargeIconInfo(JAdGlobal.getContext(), message.largeIconPath,
                        307200);
                if (largeIconHolder.getStatus() != 0) {
                    if (!JAdGlobal.IG && isSspNotification) {
                        AdReportHelper2.reportEvent(context, message.messageId,
                                largeIconHolder.getStatus(), 3);
                        Logger.ww(TAG, "build large icon failed,will not notify this notification");
                        return;
                    }
                    largeIconHolder = new BitmapHolder();
                }
            }
            final int notificationId = getNotificationId(message);
            int errCode = 0;

            // check ssp show frequency
            int frequEnd = checkSspFrequency(context, message);
            // Only -2 and -1 block the message; 0 and every other value let it through.
            switch (frequEnd) {
                case -2:
                    errCode = 1053;
                    break;

                case -1:
                    errCode = 1052;
                    break;

                default:
                    break;
            }

            if (errCode > 0) {
                Logger.ww(TAG, "notify ad not show, because frequency limit"
                        + ", errCode: " + errCode);
                AdReportHelper2.reportEvent(context, message.messageId, errCode, 3);
                return;
            }

            // Stored on the message for openDeepLink to choose the mini-program launch.
            message.useWxMini = checkWxMiniProgram(context, message);
            message.retryCount = 0;
            Notification notification = null;
            // Style -1 uses the system template with title, text and large icon; any other style
            // needs a RemoteViews from buildDiyLayout. That method returns null when a layout is
            // missing, 984 or 1096 (reported here), or 1 and 2 (already reported inside as 972 and
            // 973). Every result that is not a RemoteViews ends the show.
            if (LayoutVersionProvider.getNotificationStyle() == -1) {
                notification = buildNotification(
                        context, message, null, isSspNotification, smallIconHolder, largeIconHolder);
            } else {
                Object contentView = buildDiyLayout(context, message, smallIconHolder, largeIconHolder);
                if (null == contentView) {
                    AdReportHelper2.reportEvent(context, message.messageId, 983, 3);
                    return;
                } else if (contentView instanceof Integer
                        && (((Integer) contentView) == 984 ||
                        ((Integer) contentView) == 1096)) {
                    AdReportHelper2.reportEvent(context, message.messageId,
                            (Integer) contentView, 3);
                }

                if (contentView instanceof RemoteViews) {
                    notification = buildNotification(context, message, (RemoteViews) contentView,
                            isSspNotification, smallIconHolder, largeIconHolder);
                } else {
                    return;
                }
            }
            Logger.d(TAG, "source is :" + message.source + ",use DefaultPushNotificationBuilder");
            // These fields are set before the message is serialized into the open intent below.
            // reportDeepLinkResult later measures exposure from showTime.
            message.notifyId = notificationId;
            message.trackKey = "";
            message.showTime = System.currentTimeMillis();
            Intent intent = createNotificationIntent(context,
                    "cn.jpush.android.intent.NOTIFICATION_OPENED", message);

            if (notification != null) {
                // A request code taken from the current time keeps each notification's
                // PendingIntent distinct; intents that match on action and component would
                // otherwise share one PendingIntent. FLAG_ONE_SHOT lets the intent fire once.
                notification.contentIntent = PendingIntent.getActivity(context,
                        (int) System.currentTimeMillis(), intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                Logger.ww(TAG, "showNotification - notification is null");
            }

            // Local messages are marked with notifyStatus 1. The local flag also skips the
            // exposure reporting below.
            if (message.localFlag == 1) {
                message.notifyStatus = 1;
            }

            // Auto-cancel is set only without grouping. With grouping, the notification stays
            // after a tap until reportDeepLinkResult cancels it. Assigning flags replaces any
            // flags the builder set.
            if (notification != null && !LayoutVersionProvider.shouldGroupNotifications()) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            }

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                Logger.dd(TAG, "notify: id=" + notificationId
                        + " messageId=" + message.messageId
                        + " overmessageid=" + message.overMessageId);
                manager.notify(notificationId, notification);
                LayoutVersionProvider.updateNotifyState(context);
                // Called only for its log line; the boolean result is not used here.
                isNotificationShowing(context, notificationId);
            } else {
                Logger.w(TAG, "NotificationManager is null");
            }

            // Only non-local messages with thirdType 0 report exposure. Local messages and
            // third-party types stop at a log line.
            if (message.localFlag == 1) {
                Logger.d(TAG, "local notification not offer to notification queue");
            } else if (message.thirdType == 0) {
                // Event 1036 is sent only for a definite 0; the unknown state -1 is not reported.
                int notifyEnableFlag = getNotificationEnabledState(context);
                if (notifyEnableFlag == 0) {
                    AdReportHelper2.reportEvent(context, message.messageId, 1036, 3);
                }

                // 如果 Monitor 数组字段为空则不会发生上报操作
                boolean isExtraAdNull = true;
                // Type 1 selects the exposure monitor links, and flags in the 1018 record shows
                // whether any were sent.
                ArrayList<MonitorLinkInfo> links = getMonitorLinks(1, message);
                if (links != null && !links.isEmpty()) {
                    MonitorLinkReporter.reportAll(context, links);
                    isExtraAdNull = false;
                }
                NativeAdInfo adInfo = new NativeAdInfo()
                        .setAdId(message.messageId)
                        .setSequence(message.sequence)
                        .setRender(3);
                AdReportHelper2.reportRecord(context, new DownloadEvent()
                        .setInfo(adInfo)
                        .setFlags(isExtraAdNull ? 0 : 1)
                        .setCode(1018));
            } else {
                Logger.d(TAG, "Third notification:" + message.thirdType);
            }

            Logger.d(TAG, "custom deep link need not send receiver to user");
            JMessenger.getInstance().sendMainMessage(
                    context, 1, 2201, new Bundle(), message);
        } catch (Throwable e) {
            AdReportHelper2.reportEvent(context, message.messageId, 1080, 3);
            Logger.e(TAG, "showNotification failed:" + e.getMessage());
        }
    }

    public static void showRealNotification(Context context, NotifyAd message) {
        // Counterpart of showFeedbackNotification. It rebuilds the ad view in its normal state,
        // with the feedback panel hidden and the content containers visible, under the same
        // notification id. Its close button sends the fb_no_like action with an empty label.
        // Unlike showNotification, it posts directly without gates or event reports, and it also
        // sets a delete intent.
        int layoutType = chooseLayoutType(context, message);
        String layoutName = "jad_notification";
        if (layoutType == NOTIFICATION_LAYOUT_TEXT) {
            layoutName = "jad_notification_middle";
        } else if (layoutType == NOTIFICATION_LAYOUT_IMAGE) {
            layoutName = "jad_notification_large";
        }
        int layoutId = context.getResources().getIdentifier(
                layoutName, "layout", context.getPackageName());
        Logger.d(TAG, "layoutId:" + layoutId);
        if (layoutId <= 0) {
            return;
        }
        int type = LayoutVersionProvider.getNotificationStyle();
        Logger.d(TAG, "use notification style :" + type);
        int defaultStyleId = context.getResources().getIdentifier(
                "jad_notification_style_default", "id", context.getPackageName());
        int styleId = 0;
        if (type != 0) {
            styleId = context.getResources().getIdentifier(
                    "jad_notification_style_" + type, "id", context.getPackageName());
            if (styleId <= 0) {
                Logger.ww(TAG, "not found jad_notification_style_" + type + " in layout");
                return;
            }
        }

        int fbContentId = context.getResources().getIdentifier(
                "jad_notification_fb_content", "id", context.getPackageName());
        int mainLayout = context.getResources().getIdentifier(
                "jad_notification_main_layout", "id", context.getPackageName());
        int smallIconId = context.getResources().getIdentifier(
                "jad_notification_layout_lefttop", "id", context.getPackageName());
        int imageId = context.getResources().getIdentifier(
                "jad_notification_banner_img", "id", context.getPackageName());

        int closeId = context.getResources().getIdentifier(
                "jad_notification_header_expand", "id", context.getPackageName());
        int closeIcon = context.getResources().getIdentifier(
                "jad_close", "drawable", context.getPackageName());
        int closeGrayIcon = context.getResources().getIdentifier(
                "jad_close_gray", "drawable", context.getPackageName());

        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setViewVisibility(fbContentId, View.GONE);
        // Makes visible the same views that showFeedbackNotification hides for each layout type;
        // in the style branches, style 0 uses the default container and any other style uses its
        // own.
        if (layoutType == NOTIFICATION_LAYOUT_LARGE && LayoutVersionProvider.isBannerSupported()) {
            views.setViewVisibility(imageId, View.VISIBLE);
        } else if (layoutType == NOTIFICATION_LAYOUT_TEXT || layoutType == NOTIFICATION_LAYOUT_IMAGE) {
            if (LayoutVersionProvider.isLargeLayoutSupported()) {
                views.setViewVisibility(mainLayout, View.VISIBLE);
                views.setViewVisibility(smallIconId, View.VISIBLE);
            } else {
                if (type == 0) {
                    views.setViewVisibility(defaultStyleId, View.VISIBLE);
                } else {
                    views.setViewVisibility(styleId, View.VISIBLE);
                }
            }
        } else {
            if (type == 0) {
                views.setViewVisibility(defaultStyleId, View.VISIBLE);
            } else {
                views.setViewVisibility(styleId, View.VISIBLE);
            }
        }
        // A parse failure leaves style at 0, so the close icon keeps whatever image the layout
        // defines.
        int style = 0;
        try {
            JSONObject sspJo = new JSONObject(message.extras);
            style = sspJo.optInt("ssp_style");
        } catch (Throwable t) {
        }
        Logger.d(TAG, "showRealNotification ssp style:" + style);
        // Bit 8 selects the normal close icon and bit 0x10 the gray one. With both set, the gray
        // icon wins because it is applied last.
        if ((style & 8) != 0) {
            views.setImageViewResource(closeId, closeIcon);
        }
        if ((style & 0x10) != 0) {
            views.setImageViewResource(closeId, closeGrayIcon);
        }
        // The close button always gets this intent, whether or not either close bit chose an icon.
        PendingIntent pendingIntent = FbNotifyHandler.createPendingIntent(
                context,
                getNotificationId(message),
                "cn.jpush.android.action.fb_no_like",
                "",
                message
        );
        views.setOnClickPendingIntent(closeId, pendingIntent);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(message.title)
                    .setContentText(message.content)
                    .setTicker("")
                    .setSmallIcon(getNotificationIconRes(context, message))
                    .setDefaults(0)
                    .setVibrate(new long[]{0})
                    .setSound(null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                builder.setShowWhen(true);
            }

            builder.setContent(views);
            ChannelConfig config = new ChannelConfig(message.channelId, "",
                    message.soundName, 0, "fb_ssp");
            NotificationChannelHelper.registerChannel(context, config);
            applyChannelConfig(context, builder, config);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                if (LayoutVersionProvider.shouldGroupNotifications()) {
                    builder.setGroupSummary(true);
                    builder.setGroup("group" + (new Random(System.currentTimeMillis()).nextInt()));
                } else {
                    builder.setGroupSummary(false);
                    builder.setGroup("group");
                }
            }
            notification = buildFromBuilder(builder);
        } else {
            notification = new Notification(NotificationIconHelper.getSmallIcon(context),
                    message.content, System.currentTimeMillis());
            notification.contentView = views;
        }
        Intent intent = null;
        if (!message.needOpenIntent) {
            intent = createNotificationIntent(context,
                    "cn.jpush.android.intent.NOTIFICATION_OPENED", message);
        }
        if (notification != null) {
            notification.contentIntent = PendingIntent.getActivity(context,
                    (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Intent intentDismissed = createNotificationIntent(
                    context, "cn.jpush.android.intent.NOTIFICATION_DISMISS", message);
            // The delete intent uses the time plus 1 as its request code, so it differs from the
            // content intent's code even when both are computed in the same millisecond.
            notification.deleteIntent = PendingIntent.getActivity(
                    context, (int) (System.currentTimeMillis() + 1),
                    intentDismissed, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            final int notificationId = getNotificationId(message);
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // As in showNotification, grouping leaves the flags from the builder in place instead
            // of setting auto-cancel.
            if (!LayoutVersionProvider.shouldGroupNotifications()) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            }

            if (manager != null) {
                manager.notify(notificationId, notification);
            }
        }
    }

    public static int getNotificationId(NotifyAd message) {
        // overMessageId takes precedence when present, so a message that overrides another gets
        // that message's id, and its notify call replaces the older notification.
        final String idStr = TextUtils.isEmpty(message.overMessageId) ?
                message.messageId : message.overMessageId;
        return toNotificationId(idStr, 0);
    }

    /**
     * The string of id convert to notification id
     *
     * @param id string id
     * @return notification id, 0 if the id is empty
     */
    public static int toNotificationId(String id, int defVal) {
        // Numeric ids map to themselves, so "12345" gives 12345, and a sign is kept, so "-5" gives
        // -5. Other strings, including numbers outside int range, use the Adler-32 checksum of
        // their bytes in the default charset, cast to int and negated when negative. Example: a
        // checksum of 0x80000005 casts to -2147483643 and becomes 2147483643. An empty id gives 0.
        int notificationId;
        if (TextUtils.isEmpty(id)) {
            Logger.d(TAG, "action:getNotificationID - empty messageId");
            return 0;
        }
        try {
            notificationId = Integer.valueOf(id).intValue();
        } catch (Exception e) {
            Logger.w(TAG, "Ths msgId is not a integer");
            Adler32 alder = new Adler32();
            alder.update(id.getBytes());
            notificationId = (int) alder.getValue();
            if (notificationId < 0) {
                notificationId = Math.abs(notificationId);
            }
        }
        return notificationId;
    }

    public static boolean isNotificationShowing(Context context, int notificationId) {
        // Only Android M and later can list active notifications. Earlier versions, and any error,
        // return false.
        boolean isShowing = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                StatusBarNotification[] statusBarNotifications = manager.getActiveNotifications();
                Logger.d(TAG, "active size:" + statusBarNotifications.length);
                if (statusBarNotifications != null) {
                    for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                        if (statusBarNotification.getId() == notificationId) {
                            isShowing = true;
                            break;
                        }
                    }
                }
            }
            if (isShowing) {
                Logger.dd(TAG, "show  notification success:" + notificationId);
            } else {
                Logger.dd(TAG, "show  notification maybe failed:" + notificationId);
            }
        } catch (Throwable throwable) {
            Logger.ww(TAG, "[checkNotficationShow] failed:" + throwable.getMessage());
        }
        return isShowing;
    }

    /**
     * 通过网络下载图片资源到本地，加载成功会返回本地存储的路径
     *
     * @return 文件路径, 加载失败时返回""
     */
    public static String downloadPicture(Context msgContext, String msg, int timeout) {
        // Caches images under a directory from DataCompressor.getResourceDir. Each file is named
        // by the URL hash plus DataCompressor's suffix for that URL. A random UUID replaces an
        // empty hash, so such files are never reused. An existing file is returned without
        // downloading, so a changed image at the same URL is not fetched again. Returns "" for a
        // non-image URL or a failed download.
        String pictureFilePath = "";
        if (PackageUtil.isImageUrl(msg)) {
            Logger.i(TAG, "The url is a picture resources.");
            // 获取资源保存的文件名
            String mRes = HashUtil.getHash(msg);
            if (TextUtils.isEmpty(mRes)) {
                mRes = UUID.randomUUID().toString();
            }
            mRes += DataCompressor.getSuffix(msg);

            // 获取 res 的文件目录
            String dirPath = DataCompressor.getResourceDir(msgContext,
                    "notify",
                    "noti_res", 10);
            // The directory string and the file name are joined directly, so the path relies on
            // the directory ending with a separator.
            dirPath = dirPath + mRes;
            Logger.i(TAG, "picture notification resource path: " + dirPath);

            if (new File(dirPath).exists()) {
                Logger.d(TAG, "need not download again with same url:" + msg);
                return dirPath;
            } else {
                byte[] mResBytes = HttpDownloader.downloadBytes(msg, 2, timeout);
                // A path is returned only when the download produced bytes and saving them
                // succeeded.
                if (mResBytes != null && DataCompressor.saveToFile(dirPath, mResBytes)) {
                    pictureFilePath = dirPath;
                }
            }
        } else {
            Logger.i(TAG, "The url is not a picture resources.");
        }
        return pictureFilePath;
    }

    public static void applyChannelConfig(
            Context context, Notification.Builder builder, ChannelConfig config) {
        if (config != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (config.enabled) {
                        Logger.d(TAG, "setChannelId =" + config.channelId);
                        isChannelEnabled(context, config.channelId);
                        builder.setChannelId(config.channelId);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    builder.setPriority(config.priority);
                    builder.setDefaults(config.defaults);
                    builder.setSound(config.sound);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static String loadNetworkPicture(Context context, String path, int timeout) {
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("http://")
                    || path.startsWith("https://")) {
                path = downloadPicture(context, path, timeout);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                } else {
                    Logger.ww(TAG, "Get network picture failed.");
                }
            }
        }
        return null;
    }

    /**
     * default value is true(channel id is empty)
     */
    public static boolean isChannelEnabled(Context context, String channel) {
        // Returns false only on Android O and later, for a named channel that does not exist or
        // has importance NONE. Before O, an empty channel name, or any error, gives true.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(channel)) {
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = null;
                if (notificationManager != null) {
                    notificationChannel = notificationManager.getNotificationChannel(channel);
                }
                if (notificationChannel == null
                        || notificationChannel.getImportance()
                        == NotificationManager.IMPORTANCE_NONE) {
                    Logger.ww(TAG, channel + " channel maybe closed,please check it");
                    return false;
                } else {
                    Logger.dd(TAG, channel + " channel is opened,will use it");
                }
            }
        } catch (Throwable throwable) {
        }
        return true;
    }

    public static void cancelNotification(Context context, NotifyAd message) {
        if (message != null) {
            int notificationId = getNotificationId(message);
            cancelNotificationById(context, notificationId);
        }
    }

    public static boolean handleLinkUri(Context context, String uri) {
        // Splits on the "http" prefix, which also matches any other scheme that starts with those
        // letters. Web links go to openWebUri. Anything else is treated as an intent URI and
        // launched without a package restriction; handleTargetLinkUri is the variant that adds
        // one.
        if (TextUtils.isEmpty(uri)) {
            Logger.d(TAG, "link uri is empty");
            return false;
        }
        boolean startWeb;
        try {
            Logger.d(TAG, "url:" + uri);
            if (uri.startsWith("http")) {
                startWeb = openWebUri(context, uri);
            } else { // handle internal intent
                Logger.d(TAG, "jump intent:" + uri);
                startWeb = launchDeepLinkActivity(context, uri, "");
            }
        } catch (Throwable e) {
            Logger.d(TAG, "[handleSSP] start fail uri error:" + e.getMessage());
            startWeb = false;
        }
        return startWeb;
    }

    /**
     * 从 intent 中解析通知消息
     */
    public static NotifyAd parseMessage(Context context, Intent intent) {
        // Reads back the JSON that createNotificationIntent stored under msg_data. A missing or
        // empty extra gives null; otherwise the result is whatever NotifyAd.fromJson returns.
        NotifyAd message;
        String messageStr = intent.getStringExtra("msg_data");
        if (TextUtils.isEmpty(messageStr)) {
            return null;
        }
        message = NotifyAd.fromJson(messageStr);
        return message;
    }

    public static void setLegacyEventInfo(Notification notification,
                                          Context context, String title, String content, PendingIntent contentIntent) {
        // Calls Notification.setLatestEventInfo through reflection, so this compiles against SDKs
        // where that method no longer exists. Any reflection failure leaves the notification
        // unchanged.
        try {
            Class clazz = Class.forName("android.app.Notification");
            Method setLatestEventInfo = clazz.getDeclaredMethod(
                    "setLatestEventInfo",
                    new Class[]{Context.class,
                            CharSequence.class, CharSequence.class, PendingIntent.class});
            setLatestEventInfo.invoke(notification, context, title, content, contentIntent);
        } catch (Exception e) {
            // ClassNotFoundException NoSuchMethodException IllegalArgumentException IllegalAccessException InvocationTargetException
        }
    }

    public static void applyLegacyDefaults(Notification notification, ChannelConfig config) {
        // Below Jelly Bean, applyChannelConfig is never reached, so defaults and sound are written
        // straight into the Notification fields.
        try {
            if (config != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                notification.defaults = config.defaults;
                notification.sound = config.sound;
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean launchDeepLinkActivity(Context context, String uri, String targetPkg) {
        // Parses the URI with PackageUtil.parseSafeIntent and, when targetPkg is given, restricts
        // it to that package. The activity is started only when the package manager resolves one,
        // so an unhandled link returns false instead of throwing. setFlags replaces any flags from
        // the parsed URI with FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
        // activity from a context that may not be an Activity.
        boolean succeeded = false;
        try {
            Intent intent = PackageUtil.parseSafeIntent(uri, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!TextUtils.isEmpty(targetPkg)) {
                intent.setPackage(targetPkg);
            }
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                Logger.d(TAG, "deeplink is wrong, " + uri);
                return succeeded;
            }
            addInfoProviderExtra(context, intent);
            context.startActivity(intent);
            succeeded = true;
        } catch (Throwable e) {
        }
        return succeeded;
    }

    public static Object buildLargeIcon(Context context, String path, int timeout) {
        // Returns a Bitmap, an Icon (Android M and later only) or null. An http path is downloaded
        // and cached through loadNetworkPicture; any other path is treated as a drawable resource
        // name in the host package. A decoded Bitmap is preferred. If decoding fails, M and later
        // fall back to an Icon built from the same resource or file.
        Object iconObj = null;
        if (TextUtils.isEmpty(path)) {
            Logger.d(TAG, "large icon is empty");
            return iconObj;
        }
        String localFileName = "";
        int largeIconID = 0;
        try {
            if (!TextUtils.isEmpty(path)) {
                if (PackageUtil.isHttpUrl(path)) {
                    localFileName = loadNetworkPicture(context, path, timeout);
                } else {
                    largeIconID = context.getResources().getIdentifier(
                            path, "drawable", context.getPackageName());
                }
            }
        } catch (Throwable e) {
            Logger.d(TAG, "load large icon failed:" + e.getMessage());
        }
        try {
            Bitmap bitmap = null;
            // A resource id found above wins over a downloaded file.
            if (largeIconID != 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), largeIconID);
                Logger.d(TAG, "set large icon with res bitmap:" + largeIconID);
            } else if (!TextUtils.isEmpty(localFileName)) {
                if (new File(localFileName).exists()) {
                    bitmap = BitmapFactory.decodeFile(localFileName);
                    Logger.d(TAG, "set large icon with path bitmap:" + localFileName);
                }
            }

            if (bitmap != null) {
                iconObj = bitmap;
            } else {
                // Below M there is no Icon fallback, so a failed decode gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Icon icon = null;
                    if (largeIconID != 0) {
                        icon = Icon.createWithResource(context, largeIconID);
                        Logger.d(TAG, "set large icon with res:" + largeIconID);
                    } else if (!TextUtils.isEmpty(localFileName)) {
                        icon = createIconFromPath(localFileName);
                        if (icon != null) {
                            Logger.d(TAG, "set large icon with path:" + localFileName);
                        }
                    }
                    if (icon != null) {
                        iconObj = icon;
                    } else {
                        Logger.d(TAG, "not set large icon");
                    }
                } else {
                    Logger.d(TAG, "not set large icon by bitmap");
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "setLargeIcon failed:" + e.getMessage());
        }
        return iconObj;
    }

    /**
     * return icon BitmapHolder
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static BitmapHolder buildLargeIconInfo(Context context, String path, int timeout) {
        // Wraps buildLargeIcon's result in a BitmapHolder: index 102 with the Icon in its tag, or
        // index 100 with the Bitmap. Null, or any other type, sets status 973, which
        // showNotification reports and treats as a failure.
        BitmapHolder bitmapHolder = new BitmapHolder();
        Object iconObj = buildLargeIcon(context, path, timeout);
        if (iconObj == null) {
            bitmapHolder.setStatus(973);
            return bitmapHolder;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && iconObj instanceof Icon) {
            bitmapHolder.setIndex(102);
            bitmapHolder.setTag(iconObj);
        } else {
            if (!(iconObj instanceof Bitmap)) {
                bitmapHolder.setStatus(973);
                return bitmapHolder;
            }
            bitmapHolder.setIndex(100);
            bitmapHolder.setBitmap((Bitmap) iconObj);
        }
        return bitmapHolder;
    }

    public static boolean openWebUri(Context context, String uri) {
        // First tries the stock browser activity com.android.browser.BrowserActivity. When that
        // package is missing, the thrown Throwable sends control to the fallback, which starts the
        // parsed URI intent and lets the system pick a handler. Returns true once either start
        // succeeds.
        if (TextUtils.isEmpty(uri)) {
            Logger.d(TAG, "link uri is empty");
            return false;
        }
        Logger.d(TAG, "[openWebUri]:" + uri);
        boolean succeeded = false;
        try {
            if (!PackageUtil.isPackageInstalled(context, "com.android.browser")) {
                Logger.dd(TAG, "not found com.android.browser,user will choose other browser");
                throw new Throwable("not found com.android.browser,user will choose other browser");
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(uri);
            intent.setData(content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            addInfoProviderExtra(context, intent);
            context.startActivity(intent);
            succeeded = true;
        } catch (Throwable e1) {
            Logger.d(TAG, "start android default browser failed");
            try {
                Intent intent = PackageUtil.parseSafeIntent(uri, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                addInfoProviderExtra(context, intent);
                context.startActivity(intent);
                succeeded = true;
            } catch (Throwable e) {
                succeeded = false;
                Logger.d(TAG, "[openWebUri] start fail uri error:" + e.getMessage());
            }
        }
        return succeeded;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static BitmapHolder buildSmallIconInfo(Context context, String source,
                                                  String targetPkg, String path,
                                                  String msgId, String deepLink) {
        // Tries sources in order and returns at the first that works. The order is: a downloaded
        // file as a Bitmap (index 100); the same file as an Icon on M and later (102); a drawable
        // resource by name (101, id stored with setCount); the target app's icon when targetPkg
        // names another package (100); and finally the host app's small icon (101). Failures set
        // status 993 for a missing target app or 972 for no icon.
        BitmapHolder bitmapHolder = new BitmapHolder();
        String localFileName = "";
        int smallIconID = 0;
        try {
            if (!TextUtils.isEmpty(path)) {
                // http paths are downloaded with 307200 passed as the timeout argument; any other
                // path is looked up as a drawable name.
                if (PackageUtil.isHttpUrl(path)) {
                    localFileName = loadNetworkPicture(context, path, 307200);
                } else {
                    smallIconID = context.getResources().getIdentifier(
                            path, "drawable", context.getPackageName());
                }
            } else {
                Logger.d(TAG, "[buildSmallIcon] smallIcon is empty");
            }
        } catch (Throwable e) {
            Logger.d(TAG, "load small icon failed:" + e.getMessage());
        }

        if (!TextUtils.isEmpty(localFileName)) {
            Bitmap bitmap = null;
            try {
                if (DataCompressor.isFileAvailable(localFileName)) {
                    bitmap = BitmapFactory.decodeFile(localFileName);
                }
                if (bitmap != null) {
                    Logger.d(TAG, "set small icon with path bitmap:" + bitmap);
                    bitmapHolder.setIndex(100);
                    bitmapHolder.setBitmap(bitmap);
                    return bitmapHolder;
                } else {
                    Logger.d(TAG, "not set small icon by bitmap");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Icon icon = createIconFromPath(localFileName);
                        if (icon != null) {
                            Logger.d(TAG, "set small icon success by path:" + localFileName);
                            bitmapHolder.setIndex(102);
                            bitmapHolder.setTag(icon);
                            return bitmapHolder;
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.w(TAG, "resource not found with sdcard path");
            }
        }

        // A named resource in the host package is used before any target-app icon.
        if (smallIconID != 0) {
            bitmapHolder.setIndex(101);
            bitmapHolder.setCount(smallIconID);
            Logger.d(TAG, "set small icon success by resId:" + smallIconID + ",resName:" + path);
            return bitmapHolder;
        }

        // A target package equal to the host's own package falls to the host-icon branch, just
        // like having no target.
        if (!TextUtils.isEmpty(targetPkg) && !targetPkg.equals(context.getPackageName())) {
            try {
                if (!PackageUtil.isPackageInstalled(context, targetPkg)) {
                    Logger.w(TAG, "targetApp \uFF1A" + targetPkg + " is not install,will give up notify the msg");
                    bitmapHolder.setStatus(993);
                    return bitmapHolder;
                }

                Bitmap b = getTargetAppIcon(context, targetPkg);
                if (b == null) {
                    Logger.w(TAG, "not found targetApp small icon bitmap,will give up notify the msg");
                    bitmapHolder.setStatus(972);
                    return bitmapHolder;
                }
                bitmapHolder.setIndex(100);
                bitmapHolder.setBitmap(b);
                Logger.d(TAG, "set small icon success by targetAppBitmap");
                return bitmapHolder;
            } catch (Throwable e) {
                Logger.w(TAG, "set small icon by targetApp icon bitmap failed:" + e.getMessage());
                bitmapHolder.setStatus(972);
                return bitmapHolder;
            }
        } else {
            int id = NotificationIconHelper.getSmallIcon(context);
            if (id != 0) {
                bitmapHolder.setIndex(101);
                bitmapHolder.setCount(id);
                Logger.d(TAG, "set small icon success by mine icon resId:" + id);
                return bitmapHolder;
            } else {
                bitmapHolder.setStatus(972);
                return bitmapHolder;
            }
        }
    }

    public synchronized static Bitmap getTargetAppIcon(Context context, String targetPkg) {
        // Synchronized on the class. Adaptive icons on Android O and later are not
        // BitmapDrawables, so they are drawn onto an ARGB_8888 bitmap at their intrinsic size.
        // Other drawables are cast to BitmapDrawable; any other type throws a ClassCastException,
        // which is caught and gives null.
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(targetPkg, 0);
            Drawable d = pm.getApplicationIcon(applicationInfo);
            if (d != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && d instanceof AdaptiveIconDrawable) {
                    // 自适应图标需要绘制成 bitmap
                    Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                            d.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    d.draw(canvas);
                    Logger.d(TAG, "adaptive-icon to bitmap");
                    return bitmap;
                } else {
                    return ((BitmapDrawable) d).getBitmap();
                }
            }
        } catch (Throwable throwable) {
            Logger.w(TAG, "getTargetAppBitmap failed:" + throwable.getMessage());
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static Icon createIconFromPath(String path) {
        // Returns an Icon for an existing file and null otherwise. The file is only referenced by
        // its path; it is not read here.
        try {
            if (new File(path).exists()) {
                return Icon.createWithFilePath(path);
            } else {
                Logger.w(TAG, "icon file doesn't exist, path=" + path);
            }
        } catch (Throwable e) {
            Logger.w(TAG, "createIcon err:" + e);
        }
        return null;
    }

    /**
     * 构建自定义布局(全部使用 RemoteViews)
     *
     * @param context 上下文对象
     * @param message 消息对象
     * @return RemoteViews, 或 Integer 错误码, 布局不可用时返回 null
     */
    public static Object buildDiyLayout(Context context, NotifyAd message, BitmapHolder smallIcon, BitmapHolder largeIcon) {
        // Builds the custom RemoteViews for an ad. It reads style colors and sizes from
        // NotifyStyleHelper, resolves layout and view ids by name, validates the ids the style
        // needs, reads the ssp_* options, picks the default, middle or large layout, and then
        // applies visibility, overrides, colors, texts and icons. Returns the RemoteViews on
        // success; null for a missing layout or id; 984 for night mode without a v21 view; 1096
        // for an outdated layout version; 1 when no small icon could be set; 2 when style 1 has no
        // large icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            NotifyStyleHelper.initStyle(context);
        }

        int DEFAULT_DIY_LAYOUT_ID = context.getResources()
                .getIdentifier("jad_notification",
                        "layout",
                        context.getPackageName());
        int largeIconLayoutId = context
                .getResources()
                .getIdentifier("jad_notification_large",
                        "layout",
                        context.getPackageName());
        int centerLayoutId = context
                .getResources()
                .getIdentifier("jad_notification_middle",
                        "layout",
                        context.getPackageName());

        Logger.d(TAG, "layoutId:" + DEFAULT_DIY_LAYOUT_ID);

        // The default layout is required even when a middle or large layout ends up used, because
        // it is the fallback.
        if (DEFAULT_DIY_LAYOUT_ID <= 0) {
            return null;
        }

        int vId = context
                .getResources()
                .getIdentifier("jad_v",
                        "id",
                        context.getPackageName());
        int v21Id = context
                .getResources()
                .getIdentifier("jad_v21",
                        "id",
                        context.getPackageName());
        Logger.d(TAG, "targetVersion:" + Build.VERSION.SDK_INT
                + ",vId:" + vId + ",v21Id:" + v21Id);
        // On Q and later in night mode, a layout without the jad_v21 view is rejected with 984,
        // which showNotification reports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean isNightMode = (context.getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            if (v21Id <= 0 && isNightMode) {
                Logger.d(TAG, "device is night mode style, and v21ID = " + v21Id +
                        ", please check your v21/jad_notification.xml");
                return 984;
            }
        }

        // 低版本或没有 v21 布局时, 需要手动设置文字颜色
        boolean applyTextColor = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || v21Id <= 0;

        int rootViewID =
                context.getResources().getIdentifier("jad_root_view", "id", context.getPackageName());

        int version = LayoutVersionProvider.getLayoutVersion(context); // 第几套布局版本
        int type = LayoutVersionProvider.getNotificationStyle();
        Logger.d(TAG, "use a notification style :" + type);

        int useStyleId = context.getResources().getIdentifier(
                "jad_notification_style_default", "id", context.getPackageName());
        int defaultTypeStyle = 0;
        // A style n above 0 needs jad_notification_style_n; without it nothing is built and null
        // is returned.
        if (type != 0) {
            defaultTypeStyle = context.getResources().getIdentifier(
                    "jad_notification_style_" + type, "id", context.getPackageName());
            if (defaultTypeStyle <= 0) {
                Logger.ww(TAG, "not found jad_notification_style_" + type + " in layout");
                return null;
            }
        }

        // View names take the style prefix, so style 2 looks up jad_notification_style_2_title and
        // style 0 looks up jad_notification_title.
        String typeName = "";
        if (type != 0) {
            typeName = "style_" + type + "_";
        }

        int largeId = context
                .getResources()
                .getIdentifier("jad_notification_" + typeName + "title",
                        "id",
                        context.getPackageName());
        int contentId = context
                .getResources()
                .getIdentifier("jad_notification_" + typeName + "content",
                        "id",
                        context.getPackageName());
        int imageId = context
                .getResources()
                .getIdentifier("jad_notification_" + typeName + "big_icon",
                        "id",
                        context.getPackageName());
        int dateId = context
                .getResources()
                .getIdentifier("jad_notification_" + typeName + "date",
                        "id",
                        context.getPackageName());

        int stateId = context
                .getResources()
                .getIdentifier("jad_notification_content_one_line",
                        "id",
                        context.getPackageName());

        int largeLayoutId = context.getResources().getIdentifier(
                "jad_notification_layout_lefttop", "id", context.getPackageName());

        int fbNegIconId = context.getResources().getIdentifier(
                "jad_notification_header_neg_fb", "id", context.getPackageName());

        int fbNegId = context.getResources().getIdentifier(
                "jad_notification_header_expand", "id", context.getPackageName());

        int fbNegLayoutId = context.getResources().getIdentifier(
                "jad_notification_fb_content", "id", context.getPackageName());

        int closeIcon = context.getResources().getIdentifier(
                "jad_close", "drawable", context.getPackageName());

        int closeGrayIcon = context.getResources().getIdentifier(
                "jad_close_gray", "drawable", context.getPackageName());

        int nullViewId = context.getResources().getIdentifier(
                "jad_notification_null", "id", context.getPackageName());

        int textLarge = context
                .getResources()
                .getIdentifier("jad_notification_" + typeName + "banner_icon",
                        "id",
                        context.getPackageName());

        int imgLayoutId = context
                .getResources()
                .getIdentifier("jad_notification_banner_img",
                        "id",
                        context.getPackageName());

        int subTitleId = context
                .getResources()
                .getIdentifier("jad_notification_sub_title",
                        "id",
                        context.getPackageName());

        int dotId = context
                .getResources()
                .getIdentifier("jad_notification_dot",
                        "id",
                        context.getPackageName());

        int smallId = context.getResources().getIdentifier(
                "jad_notification_small_icon", "id", context.getPackageName());

        StringBuilder stringBuilder = new StringBuilder();
        // Style 0 requires all eleven ids checked below. Other styles need only seven: the layout,
        // root view, style container, title, content, big icon and date.
        if (type == 0) { //使用默认值
            stringBuilder.append("buildDiyLayout ").append("layoutId:").append(DEFAULT_DIY_LAYOUT_ID)
                    .append(",").append("defaultStyleId:").append(useStyleId).append(",")
                    .append("largeId:").append(imageId).append(",")
                    .append("appNameId:").append(largeId).append(",")
                    .append("contentId:").append(contentId).append(",")
                    .append("smallId:").append(smallId).append(",")
                    .append("dateId:").append(dateId).append(",")
                    .append("dotId:").append(dotId).append(",")
                    .append("titleId:").append(subTitleId).append(",")
                    .append("oneLinecontentId:").append(stateId);
            Logger.d(TAG, stringBuilder.toString());
            if (DEFAULT_DIY_LAYOUT_ID <= 0
                    || rootViewID <= 0
                    || useStyleId <= 0
                    || largeId <= 0
                    || contentId <= 0
                    || imageId <= 0
                    || smallId <= 0
                    || dateId <= 0
                    || dotId <= 0
                    || subTitleId <= 0
                    || stateId <= 0) {
                Logger.ww(TAG, "not found valid jad_notification in layout");
                return null;
            }
        } else {
            stringBuilder.append("buildDiyLayout ").append("layoutId:").append(DEFAULT_DIY_LAYOUT_ID)
                    .append(",").append("useStyleId:").append(defaultTypeStyle).append(",")
                    .append("appNameId:").append(largeId).append(",")
                    .append("contentId:").append(contentId).append(",")
                    .append("largeId:").append(imageId).append(",")
                    .append("dateId:").append(dateId);
            Logger.d(TAG, stringBuilder.toString());
            if (DEFAULT_DIY_LAYOUT_ID <= 0
                    || rootViewID <= 0
                    || defaultTypeStyle <= 0
                    || largeId <= 0
                    || contentId <= 0
                    || imageId <= 0
                    || dateId <= 0) {
                Logger.ww(TAG, "not found valid jad_notification in layout");
                return null;
            }
        }

        String sspAppName = "";
        int sspTitleType = 0;
        int style = 0;
        int minSspLayoutVersion = 0;
        try {
            JSONObject sspJo = new JSONObject(message.extras);
            sspAppName = sspJo.optString("ssp_appname");
            sspTitleType = sspJo.optInt("ssp_use_title");
            style = sspJo.optInt("ssp_style");
            minSspLayoutVersion = sspJo.optInt("ssp_layout_version");
        } catch (Throwable t) {
        }

        // Bit 0x40 picks the middle layout and 0x80 the large layout, each only when large layouts
        // are supported and the host ships both the layout and the banner-icon id. Otherwise the
        // default layout stays, 1100, 1101 or 1102 is reported, and building continues.
        int usedLayoutId = DEFAULT_DIY_LAYOUT_ID;
        boolean isBannerStyle = false;
        if ((style & 0x40) != 0) {
            if (LayoutVersionProvider.isLargeLayoutSupported()) {
                if (centerLayoutId > 0 && textLarge > 0) {
                    usedLayoutId = centerLayoutId;
                    isBannerStyle = true;
                } else {
                    AdReportHelper2.reportEvent(context, message.messageId, 1100, 3);
                }
            } else {
                AdReportHelper2.reportEvent(context, message.messageId, 1102, 3);
            }
        } else if ((style & 0x80) != 0) {
            if (LayoutVersionProvider.isLargeLayoutSupported()) {
                if (largeIconLayoutId > 0 && textLarge > 0) {
                    usedLayoutId = largeIconLayoutId;
                    isBannerStyle = true;
                } else {
                    AdReportHelper2.reportEvent(context, message.messageId, 1101, 3);
                }
            } else {
                AdReportHelper2.reportEvent(context, message.messageId, 1102, 3);
            }
        }

        RemoteViews mRv = new RemoteViews(context.getPackageName(), usedLayoutId);
        float diyTitleSize = NotifyStyleHelper.getTitleTextSize();
        // -1 means no custom size. Otherwise the content and one-line content texts get that size
        // in pixels.
        if (diyTitleSize != -1f) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mRv.setTextViewTextSize(contentId, TypedValue.COMPLEX_UNIT_PX, diyTitleSize);
                mRv.setTextViewTextSize(stateId, TypedValue.COMPLEX_UNIT_PX, diyTitleSize);
            }
        }
        String appName = message.appName;
        // An ad that needs a newer layout set than the host reports is refused with 1096 and never
        // posted.
        if (version < minSspLayoutVersion) {
            Logger.w(TAG, "minSspLayoutVersion is :" + minSspLayoutVersion + "  , current layoutversion is :" + version + ", will not show ssp notification !");
            return 1096;
        }

        // Bits 1, 2 and 4 hide the small icon, the title, and the dot plus date, and only in style
        // 0. hiddenFlag sums the bits that were hidden, so 7 means all three, which later lets
        // content use two lines.
        int hiddenFlag = 0;
        if ((style & 1) != 0 && type == 0) {
            mRv.setViewVisibility(smallId, View.GONE);
            hiddenFlag += 1;
        }
        if ((style & 2) != 0 && type == 0) {
            mRv.setViewVisibility(largeId, View.GONE);
            hiddenFlag += 2;
        }
        if ((style & 4) != 0 && type == 0) {
            mRv.setViewVisibility(dotId, View.GONE);
            mRv.setViewVisibility(dateId, View.GONE);
            hiddenFlag += 4;
        }

        /**
         * 添加关闭按钮类型
         */
        if ((style & 8) != 0 && fbNegIconId > 0) {
            // jad_notification_null is shown together with the close icon on Jelly Bean and later;
            // as in showRealNotification, the gray icon of bit 0x10 overrides bit 8 when both are
            // set.
            Logger.d(TAG, "show feedback , close is :" + closeIcon);
            mRv.setViewVisibility(fbNegIconId, View.VISIBLE);
            mRv.setImageViewResource(fbNegId, closeIcon);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && nullViewId > 0) {
                mRv.setViewVisibility(nullViewId, View.VISIBLE);
            }
        }
        if ((style & 0x10) != 0 && fbNegIconId > 0) {
            mRv.setViewVisibility(fbNegIconId, View.VISIBLE);
            mRv.setImageViewResource(fbNegId, closeGrayIcon);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && nullViewId > 0) {
                mRv.setViewVisibility(nullViewId, View.VISIBLE);
            }
        }
        // When feedback is disabled, the close button is hidden whatever bits 8 and 0x10 asked
        // for.
        if (!LayoutVersionProvider.isFeedbackEnabled()) {
            mRv.setViewVisibility(fbNegIconId, View.GONE);
        }
        Logger.d(TAG, "notification layoutVersion = " + version);
        // Layout version 1 with style 1 gets a left padding of 6.0 on the title, converted by
        // toPixels.
        if (version == 1
                && type == 1
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mRv.setViewPadding(largeId, LayoutVersionProvider.toPixels(context, 6.0f), 0, 0, 0);
        }
        // 按布局版本覆盖各控件的属性
        Map<String, Integer[]> layouts = LayoutVersionProvider.getLayoutOverrides(version);
        // Override arrays are keyed by string codes. Each key applies only when its target id
        // exists and its array has the expected length: four values for left, top, right and
        // bottom padding, or one value. Keys 108, 111, 113 and 118 pass their value straight to
        // setViewVisibility, so it must be a View constant such as 0 (VISIBLE) or 8 (GONE). Key
        // 117 maps 0 to GONE and anything else to VISIBLE for both version views. These overrides
        // run after the style bits, so they can show views hidden above.
        if (layouts != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Set<String> keyset = layouts.keySet();
            for (String key : keyset) {
                Integer[] datas = layouts.get(key);
                Logger.d(TAG, "find key to set =" + key);
                if (key.equals("100") && rootViewID > 0 && datas.length == 4) { // padding
                    mRv.setViewPadding(
                            rootViewID,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("107") /* 最大行 */ && contentId > 0 && datas.length == 1) {
                    mRv.setInt(contentId, "setMaxLines", datas[0]);
                } else if (key.equals("101") /* 图标 */ && smallId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            smallId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("102") /* 标题 */ && largeId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            largeId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("103") /* 时间 */ && dateId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            dateId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("104") /* 副标题 */ && subTitleId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            subTitleId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("105") /* 内容 */ && contentId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            contentId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("108") /* 圆点 */ && dotId > 0 && datas.length == 1) {
                    mRv.setViewVisibility(dotId, datas[0]);
                } else if (key.equals("111") /* 时间 */ && dateId > 0 && datas.length == 1) {
                    mRv.setViewVisibility(dateId, datas[0]);
                } else if (key.equals("106") /* 大图 */ && imageId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            imageId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("109") /* 关闭按钮 */ && fbNegId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            fbNegId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("110") /* 是否手动设置文字颜色 */ && datas.length == 1) {
                    // Key 110 replaces the computed flag; for example [0] turns hand-set colors
                    // off even below Lollipop.
                    applyTextColor = datas[0] != 0;
                } else if (key.equals("112") && largeLayoutId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            largeLayoutId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("113") /* 大图 */ && imageId > 0 && datas.length == 1) {
                    mRv.setViewVisibility(imageId, datas[0]); // 设置可视
                } else if (key.equals("114") && dateId > 0 && datas.length == 1) {
                    // 该配置项不做处理
                } else if (key.equals("115") && datas.length == 1 && dateId > 0) {
                    Logger.d(TAG, "set data text size = " + datas[0]);
                    // The date size is in sp, unlike the title and content sizes above, which are
                    // in px.
                    mRv.setTextViewTextSize(dateId, TypedValue.COMPLEX_UNIT_SP, datas[0]);
                } else if (key.equals("116") && fbNegIconId > 0 && datas.length == 4) {
                    mRv.setViewPadding(
                            fbNegIconId,
                            LayoutVersionProvider.toPixels(context, datas[0]),
                            LayoutVersionProvider.toPixels(context, datas[1]),
                            LayoutVersionProvider.toPixels(context, datas[2]),
                            LayoutVersionProvider.toPixels(context, datas[3]));
                } else if (key.equals("117") && datas.length == 1) {
                    int vis = datas[0] == 0 ? View.GONE : View.VISIBLE;
                    if (vId > 0) {
                        mRv.setViewVisibility(vId, vis);
                    }
                    if (v21Id > 0) {
                        mRv.setViewVisibility(v21Id, vis);
                    }
                } else if (key.equals("118") && fbNegIconId > 0 && datas.length == 1) {
                    mRv.setViewVisibility(fbNegIconId, datas[0]);
                }
            }
        }

        // Colors come from NotifyStyleHelper, which was initialized at the start of this method on
        // Honeycomb and later; any failure just leaves the layout's colors.
        if (applyTextColor) { // 设置文字的颜色
            try {
                int titleColor = NotifyStyleHelper.getTitleColor();
                int contentColor = NotifyStyleHelper.getContentColor();
                Logger.d(TAG, "system notification title color=" + titleColor + " , content color = " + contentColor);
                mRv.setTextColor(largeId, titleColor);
                if (type == 0) {
                    mRv.setTextColor(dateId, contentColor);
                    mRv.setTextColor(dotId, titleColor);
                    mRv.setTextColor(subTitleId, titleColor);
                } else {
                    mRv.setTextColor(dateId, contentColor);
                }
                mRv.setTextColor(stateId, contentColor);
                mRv.setTextColor(contentId, contentColor);
            } catch (Throwable throwable) {
                Logger.d(TAG, "set diy color error:" + throwable.getMessage());
            }
        }

        // 设置点击关闭事件
        PendingIntent pendingIntent = FbNotifyHandler.createPendingIntent(
                context,
                getNotificationId(message),
                "cn.jpush.android.action.fb_no_like",
                "",
                message
        );
        // The close button gets the same fb_no_like intent with an empty label that
        // showRealNotification installs, and the feedback panel starts hidden.
        mRv.setOnClickPendingIntent(fbNegId, pendingIntent);
        mRv.setViewVisibility(fbNegLayoutId, View.GONE);

        // 消息自带 app name 时优先使用, 否则使用 ssp 下发的 app name
        if (!TextUtils.isEmpty(appName) || TextUtils.isEmpty(sspAppName)) {
            // Reached when the message has its own app name or ssp_appname is empty. So app name Y
            // always wins; an empty app name with ssp_appname X keeps X; if both are empty, the
            // result is empty.
            sspAppName = appName;
        }
        boolean noUseLargeIcon = false;
        // Style 0 has three cases. With no app name, the message title fills the title slot and
        // the subtitle is hidden. With an app name and a target SDK of N or later, or a middle or
        // large layout, the app name is the title, the message title becomes the subtitle, and the
        // content moves to the one-line view when subtitles are enabled. Otherwise only the title
        // shows and the big image loses its padding.
        if (type == 0) {
            mRv.setViewVisibility(useStyleId, View.VISIBLE);
            if (TextUtils.isEmpty(sspAppName)) { //处理 appName 为空情况
                mRv.setTextViewText(largeId, message.title);
                mRv.setViewVisibility(subTitleId, View.GONE);
            } else if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N || isBannerStyle) {
                // App name and title are displayed at the title
                mRv.setTextViewText(largeId, sspAppName);
                mRv.setTextViewText(subTitleId, message.title);
                mRv.setViewVisibility(subTitleId, View.VISIBLE);
                if (LayoutVersionProvider.isSubTitleEnabled()) {
                    mRv.setViewVisibility(contentId, View.GONE); // content 缩小为一行
                    mRv.setTextViewText(stateId, message.content);
                    mRv.setViewVisibility(stateId, View.VISIBLE);
                }

                float diySubTitleSize = NotifyStyleHelper.getSubTitleSize();
                if (diySubTitleSize != -1f) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mRv.setTextViewTextSize(subTitleId, TypedValue.COMPLEX_UNIT_PX, diySubTitleSize);
                    }
                }
            } else {
                // A paragraph of text is displayed
                mRv.setTextViewText(largeId, message.title);
                mRv.setViewVisibility(subTitleId, View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRv.setViewPadding(imageId, 0, 0, 0, 0);
                }
            }
        } else {
            // Other styles show their own container. The title slot gets the app name when one
            // exists and ssp_use_title is not 1; in that case the small icon is drawn in the
            // big-icon slot. Otherwise the slot gets the message title.
            mRv.setViewVisibility(useStyleId, View.GONE);
            mRv.setViewVisibility(defaultTypeStyle, View.VISIBLE);
            if (!TextUtils.isEmpty(sspAppName) && sspTitleType != 1) {
                // 使用 app name, 大图位置展示小图标
                noUseLargeIcon = true;
            } else {
                sspAppName = message.title;
            }
            mRv.setTextViewText(largeId, sspAppName);

            float diySubTitleSize = NotifyStyleHelper.getSubTitleSize();
            if (diySubTitleSize != -1f) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRv.setTextViewTextSize(largeId, TypedValue.COMPLEX_UNIT_PX, diySubTitleSize);
                }
            }
        }

        mRv.setTextViewText(contentId, message.content);
        // 设置显示的时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The time is the build time formatted as HH:mm in the default locale; it is set once and
        // does not change afterwards.
        String time = sdf.format(new Date(System.currentTimeMillis()));
        mRv.setTextViewText(dateId, time);

        StringBuilder builder = new StringBuilder();
        builder.append("notificationStyle:");
        builder.append(type);
        builder.append(",noUseLargeIcon:");
        builder.append(noUseLargeIcon);
        Logger.d(TAG, builder.toString());
        // logo、标题、时间都隐藏时内容可显示两行
        int maxLines = hiddenFlag == 7 ? 2 : 1;

        // Banner bit 0x20 applies only when banner images are supported and the id exists. It
        // shows the banner image, hides both style containers and the big icon, and removes the
        // root padding. Otherwise a middle or large layout shows the banner icon and caps content
        // at 2 lines when hiddenFlag is 7, or 1 line otherwise.
        if ((style & 0x20) != 0 && imgLayoutId > 0 && LayoutVersionProvider.isBannerSupported()) {
            Logger.d(TAG, "ssp style : BANNER_STYLE");
            mRv.setViewVisibility(imgLayoutId, View.VISIBLE);
            mRv.setViewVisibility(useStyleId, View.GONE);
            mRv.setViewVisibility(defaultTypeStyle, View.GONE);
            mRv.setViewVisibility(textLarge, View.VISIBLE);
            mRv.setViewVisibility(imageId, View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mRv.setViewPadding(rootViewID, 0, 0, 0, 0);
            }
        } else if (((style & 0x40) != 0 || (style & 0x80) != 0) && isBannerStyle) {
            mRv.setViewVisibility(textLarge, View.VISIBLE);
            mRv.setViewVisibility(imageId, View.GONE);
            mRv.setInt(contentId, "setMaxLines", maxLines);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && hiddenFlag == 7) {
                mRv.setViewPadding(largeLayoutId, 0, 0, 0, 0);
            }
        }

        // The small icon goes to the small-icon view in style 0 and to the big-icon view when
        // noUseLargeIcon is set. Index 100 is a Bitmap, 101 is a resource id checked with
        // getDrawable first, and 102 is an Icon usable only on M and later. When none can be
        // applied, 972 is reported and 1 is returned.
        if (type == 0 || noUseLargeIcon) {
            // 设置小图标
            boolean refreshMsg = false;
            int iconIndex = smallIcon.getIndex();
            switch (iconIndex) {
                case 100:
                    Bitmap b = smallIcon.getBitmap();
                    if (type == 0) {
                        mRv.setImageViewBitmap(smallId, b);
                    }
                    if (noUseLargeIcon) {
                        mRv.setImageViewBitmap(imageId, b);
                    }
                    refreshMsg = true;
                    Logger.d(TAG, "diy set small icon by bitmap");
                    break;
                case 101:
                    boolean ret = true;
                    try {
                        context.getResources()
                                .getDrawable(smallIcon.getCount());
                    } catch (Throwable e) {
                        ret = false;
                        Logger.w(TAG, "diy resource not found with local app");
                    }
                    if (ret) {
                        Logger.d(TAG, "diy set small icon by local resId:" + smallIcon.getCount());
                        if (type == 0) {
                            mRv.setImageViewResource(smallId, smallIcon.getCount());
                        }
                        if (noUseLargeIcon) {
                            mRv.setImageViewResource(imageId, smallIcon.getCount());
                        }
                        refreshMsg = true;
                    }
                    break;
                case 102:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (type == 0) {
                            mRv.setImageViewIcon(smallId, (Icon) smallIcon.getTag());
                        }
                        if (noUseLargeIcon) {
                            mRv.setImageViewIcon(imageId, (Icon) smallIcon.getTag());
                        }
                        refreshMsg = true;
                        Logger.d(TAG, "diy set small icon by icon obj");
                    }
                    break;
                default:
                    break;
            }
            if (!refreshMsg) {
                AdReportHelper2.reportEvent(context, message.messageId, 972, 3);
                return 1;
            }
        }

        // When the small icon took the big-icon slot, the large icon is skipped.
        if (noUseLargeIcon) {
            return mRv;
        }

        // 设置大图标
        int iconIndex = largeIcon.getIndex();
        // The large icon fills the big-icon, banner-icon and banner-image views at once. Without
        // one, only style 1 fails, with event 973 and return value 2; other styles return the
        // layout without it.
        switch (iconIndex) {
            case 102:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mRv.setImageViewIcon(imageId, (Icon) largeIcon.getTag());
                    mRv.setImageViewIcon(textLarge, (Icon) largeIcon.getTag());
                    mRv.setImageViewIcon(imgLayoutId, (Icon) largeIcon.getTag());
                }
                break;
            case 100:
                mRv.setImageViewBitmap(imageId, largeIcon.getBitmap());
                mRv.setImageViewBitmap(textLarge, largeIcon.getBitmap());
                mRv.setImageViewBitmap(imgLayoutId, largeIcon.getBitmap());
                break;
            default:
                Logger.d(TAG, "diy not set large icon");
                if (type == 1) {
                    AdReportHelper2.reportEvent(context, message.messageId, 973, 3);
                    return 2;
                }
                break;
        }

        return mRv;
    }

    public static Notification buildNotification(Context context, NotifyAd message,
                                                 RemoteViews contentView, boolean isSspNotification,
                                                 BitmapHolder smallIcon, BitmapHolder largeIcon) {
        // Registers the message's channel before the builder refers to its id. contentView is null
        // for the system-styled path (style -1) and a RemoteViews otherwise. Ssp messages take the
        // small icon from getNotificationIconRes; other messages go through
        // applySmallAndLargeIcon. Event 1037 is reported when the channel exists but is turned
        // off.
        ChannelConfig config = new ChannelConfig(message.channelId,
                "", message.soundName, message.priority, message.channelGroup);
        NotificationChannelHelper.registerChannel(context, config);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Notification.Builder builder = new Notification.Builder(context);

            builder.setContentTitle(message.title)
                    .setContentText(message.content)
                    .setTicker(message.content);

            // Grouping follows the same random-summary scheme as the feedback and real views, but
            // only for ssp messages.
            if (isSspNotification && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                if (LayoutVersionProvider.shouldGroupNotifications()) {
                    builder.setGroupSummary(true);
                    builder.setGroup("group" + (new Random(System.currentTimeMillis()).nextInt()));
                } else {
                    builder.setGroupSummary(false);
                    builder.setGroup("group");
                }
            }

            // ssp 与其他通知设置通知栏小图标的分流
            if (isSspNotification) {
                builder.setSmallIcon(getNotificationIconRes(context, message));
                // A large icon is set only on the system template; a custom layout has already
                // placed its images in the RemoteViews.
                if (LayoutVersionProvider.getNotificationStyle() == -1) {
                    int iconIndex = largeIcon.getIndex();
                    switch (iconIndex) {
                        case 102:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                builder.setLargeIcon((Icon) largeIcon.getTag());
                            }
                            break;
                        case 100:
                            builder.setLargeIcon(largeIcon.getBitmap());
                            break;
                        default:
                            Logger.d(TAG, "not set large icon");
                            break;
                    }
                }
            } else {
                applySmallAndLargeIcon(context, builder, smallIcon, largeIcon);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                builder.setShowWhen(true);
            }

            // Applied after the icons and content settings, so on Jelly Bean and later the
            // channel's priority, defaults and sound are the values that remain.
            applyChannelConfig(context, builder, config);

            // 进行渠道是否关闭统计
            if (!isChannelEnabled(context, config.channelId)) {
                AdReportHelper2.reportEvent(context, message.messageId, 1037, 3);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && !TextUtils.isEmpty(message.category)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setCategory(message.category);
            }

            if (contentView != null) {
                builder.setContent(contentView);
            }
            notification = buildFromBuilder(builder);
        } else {
            // Below Honeycomb, a legacy Notification gets the host's small icon. With no content
            // view it falls back to setLatestEventInfo, and a null title is first replaced by the
            // application info name.
            notification = new Notification(NotificationIconHelper.getSmallIcon(context),
                    message.content, System.currentTimeMillis());
            applyLegacyDefaults(notification, config);
            if (message.title == null) {
                message.title = context.getApplicationInfo().name;
            }

            if (contentView != null) {
                notification.contentView = contentView;
            } else {
                setLegacyEventInfo(notification, context, message.title, message.content, null);
            }
        }
        return notification;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean applySmallAndLargeIcon(Context context, Notification.Builder builder, BitmapHolder smallIcon, BitmapHolder largeIcon) {
        // Sets the small icon in this order: an Icon (index 102, M and later), a Bitmap wrapped as
        // an Icon (100, M and later), then a resource id (101) after a getDrawable check. A Bitmap
        // holder below M has no usable path and returns false. The large icon is applied only
        // after a small icon was set, and a missing large icon still returns true.
        boolean isSucceeded = false;

        int iconIndex = smallIcon.getIndex();
        if(iconIndex == 102 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setSmallIcon((Icon) smallIcon.getTag());
            isSucceeded = true;
        }

        if(!isSucceeded && iconIndex == 100
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setSmallIcon(Icon.createWithBitmap(smallIcon.getBitmap()));
            isSucceeded = true;
        }

        if(!isSucceeded && iconIndex == 101) {
            boolean flag = true;
            try {
                context.getResources().getDrawable(smallIcon.getCount());
            } catch (Throwable e) {
                flag = false;
                Logger.w(TAG, "resource not found with local app");
            }
            if(flag) {
                Logger.d(TAG, "set small icon by local resId:" + smallIcon.getCount());
                builder.setSmallIcon(Integer.valueOf(smallIcon.getCount()));
                isSucceeded = true;
            }
        }

        if(!isSucceeded) {
            return false;
        }

        iconIndex = largeIcon.getIndex();
        switch (iconIndex) {
            case 102:
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    builder.setLargeIcon((Icon) largeIcon.getTag());
                }
                break;
            case 100:
                builder.setLargeIcon(largeIcon.getBitmap());
                break;
            default:
                Logger.d(TAG, "not set large icon");
                break;
        }

        return true;
    }

    public static Notification buildFromBuilder(Notification.Builder builder) {
        // build() exists from Jelly Bean and getNotification() is used below it. Any error returns
        // null, which showNotification logs and showRealNotification skips through its null check.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                return builder.build();
            } else {
                return builder.getNotification();
            }
        } catch (Throwable t) {
            Logger.ww(TAG, "Build notification error:" + t.getMessage());
            return null;
        }
    }

    /**
     * 按通知 id 取消通知
     *
     * @param context        上下文环境
     * @param notificationId 通知id
     */
    public static void cancelNotificationById(Context context, int notificationId) {
        // Cancels by id alone, with no tag, which matches the untagged notify calls in this class;
        // errors are only logged.
        try {
            Logger.d(TAG, "action:cleanNotification - notificationId:" + notificationId);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notificationId);
        } catch (Throwable e) {
            Logger.w(TAG, "cancelNotification failed:" + e.getMessage());
        }
    }

    public static Intent createNotificationIntent(Context context, String action, NotifyAd msg) {
        // Both the open and dismiss intents go to JTransparentActivity, with the message as JSON
        // under msg_data (read back by parseMessage) and what set to 2015. EXCLUDE_FROM_RECENTS is
        // the only flag; callers wrap the intent with PendingIntent.getActivity.
        Intent intent = new Intent(action);
        intent.setClass(context, JTransparentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        if (msg != null) {
            intent.putExtra("msg_data", msg.toJson());
        }
        intent.putExtra("what", 2015);
        return intent;
    }

    public static void addInfoProviderExtra(Context context, Intent intent) {
        // The infoProvider extra is added only when the host's package name equals this one
        // hard-coded value; every other host gets no extra.
        if ("com.mt.mtxx.mtxx".equals(context.getPackageName())) {
            intent.putExtra("infoProvider", "JPush");
        }
    }

    public static boolean handleTargetLinkUri(Context context, String uri, String targetPkg) {
        // Same split as handleLinkUri, except that intent URIs are restricted to targetPkg; web
        // links ignore the package and go to openWebUri.
        if (TextUtils.isEmpty(uri)) {
            Logger.d(TAG, "link uri is empty");
            return false;
        }
        boolean startWeb;
        try {
            Logger.d(TAG, "url:" + uri);
            if (uri.startsWith("http")) {
                startWeb = openWebUri(context, uri);
            } else { // handle internal intent
                Logger.d(TAG, "jump intent:" + uri);
                startWeb = launchDeepLinkActivity(context, uri, targetPkg);
            }
        } catch (Throwable e) {
            Logger.d(TAG, "[handleSSP] start fail uri error:" + e.getMessage());
            startWeb = false;
        }
        return startWeb;
    }

    public static boolean launchWxMini(Context context, String sspWxAppId, String sspWmOriginId,
                                       String deepLink, int sspWxPath) {
        // Launches in two steps. On Android Q and later, the external app's launch intent is first
        // sent through a PendingIntent, and any failure there returns false. Next, a
        // content-provider query passes app id, origin id, path and type as selection arguments.
        // Success only means the query did not throw; the cursor is closed without being read.
        Logger.d(TAG, "[handleWxMini] appid=" + sspWxAppId + ","
                + "originid=" + sspWmOriginId + ","
                + "path=" + deepLink
                + ", type=" + sspWxPath
        );

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Logger.d(TAG, "launchWXUsingPendingIntent");
                Intent intent = context.getPackageManager()
                        .getLaunchIntentForPackage("com.tencent.mm");
                PendingIntent pendingIntent = PendingIntent
                        .getActivity(context, 1, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                                        | PendingIntent.FLAG_IMMUTABLE);
                pendingIntent.send(context, 2, null,
                        new PendingIntent.OnFinished() {
                            @Override
                            public void onSendFinished(PendingIntent pendingIntent, Intent intent, int resultCode, String resultData, Bundle resultExtras) {
                                Logger.d(TAG, "onSendFinished resultCode: " + resultCode
                                        + ", resultData: " + resultData);
                            }
                        }, null);
            }
        } catch (Throwable t) {
            Logger.w(TAG, "launchWXUsingPendingIntent pendingIntent send failed: " + t.getMessage());
            return false;
        }

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram"),
                    null,
                    null,
                    new String[]{
                            sspWxAppId,
                            sspWmOriginId,
                            deepLink,
                            "" + sspWxPath,
                            ""
                    },
                    null);
            if (cursor != null) {
                cursor.close();
            }
            return true;
        } catch (Throwable e) {
            Logger.d(TAG, "[handleWxMini] open wx mini failed,e:" + e.getMessage());
            return false;
        }
    }

    public static int getNotificationEnabledState(Context context) {
        // Returns 1 for enabled, 0 for disabled and -1 for unknown. A true result from
        // JCoreBridgeHelper.isFeatureEnabled short-circuits to 0. Android N and later ask
        // NotificationManager. KitKat through M call AppOpsManager.checkOpNoThrow through
        // reflection with the OP_POST_NOTIFICATION constant and compare the result with
        // MODE_ALLOWED. Older versions return 1. Service or reflection errors leave -1.
        if (JCoreBridgeHelper.isFeatureEnabled(context)) {
            Logger.ww(TAG, "sdk is banned, call failed");
            return 0;
        }

        int enabled = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                NotificationManager manager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    enabled = manager.areNotificationsEnabled() ? 1 : 0;
                    Logger.d(TAG, "from NotificationManager enable=" + (enabled != 0 ? true : false));
                }
            } catch (Throwable e) {
                Logger.w(TAG, "isNotificationEnabled e:" + e);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(
                        "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so Field.get ignores the object passed to it.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                enabled = ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED) ? 1 : 0;
                Logger.d(TAG, "from AppOpsManager enable=" + (enabled != 0 ? true : false));
            } catch (Throwable e) {
                Logger.w(TAG, "appOps check e:" + e);
            }
        } else {
            enabled = 1;
            Logger.d(TAG, "below 19 return true");
        }
        return enabled;
    }

    public static ArrayList<MonitorLinkInfo> getMonitorLinks(int linkType, NotifyAd message) {
        // Returns the monitor_links entries whose link_type equals linkType, as new
        // MonitorLinkInfo objects. Entries with link_type 0 or less, or with an empty
        // monitor_link, are skipped. A missing array or unparsable extras return null; no matching
        // entries give an empty list. Example: [{1, a}, {2, b}, {0, c}] with linkType 2 gives only
        // b.
        try {
            JSONObject extraObject = new JSONObject(message.extras);
            JSONArray monitorLinkArray = extraObject.optJSONArray("monitor_links");
            if (monitorLinkArray == null) {
                Logger.d(TAG, "getMonitorLink monitorLinkArray is null");
                return null;
            }

            ArrayList<MonitorLinkInfo> links = new ArrayList<>();
            for (int i = 0; i < monitorLinkArray.length(); i++) {
                // getJSONObject throws for an element that is not an object, which makes the whole
                // call return null rather than a partial list.
                JSONObject jsonLink = monitorLinkArray.getJSONObject(i);
                if (jsonLink != null) {
                    int type = jsonLink.optInt("link_type");
                    String link = jsonLink.optString("monitor_link");
                    if (type <= 0 || TextUtils.isEmpty(link)) {
                        Logger.w(TAG, "monitor link is invalid"
                                + ", type: " + type + ", link: " + link);
                        continue;
                    }

                    if (type == linkType) {
                        links.add(new MonitorLinkInfo()
                                .setLinkType(linkType)
                                .setMonitorLink(link));
                    }
                }
            }
            return links;
        } catch (Throwable e) {
            Logger.w(TAG, "getMonitorLink failed, error: " + e.getMessage());
            return null;
        }
    }
}
