/*
 * Holds the parameters for opening a WeChat mini program, set through chained setters, and carries
 * out the jump. checkTransferEnable checks that WeChat is installed, that required fields are
 * filled, and that the optional signature and app id checks match the host app; it returns 0 or a
 * numeric code. transfer runs none of these checks itself and issues the launch through WeChat's
 * content provider. The static helpers find the host app's WeChat app id by trying the UMeng
 * social library, the OnekeyShare setup and JShare sources in turn, through reflection or XML
 * assets, and yield an empty string when nothing is found.
 */
package cn.jiguang.ads.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.ads.base.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 微信拉起小程序
 */
public class TransferInfoWechat extends BaseAdBuilder {
    private static final String TAG = "TransferInfoWechat";
    /**
     * When true, appSignature must be set and must match what PackageUtil.getAppSignMd5 returns
     * for the running package.
     */
    public boolean signatureEnabled;
    /**
     * When true, targetAppId must be set and must match the app id found by getWxAppId.
     */
    public boolean appIdEnabled;
    public String appSignature;
    public String originalTargetAppId;
    public String targetAppId;
    public String targetPath;
    public int wechatType;

    public TransferInfoWechat setSignatureEnabled(boolean signatureEnabled) {
        this.signatureEnabled = signatureEnabled;
        return this;
    }

    public TransferInfoWechat setAppIdEnabled(boolean appIdEnabled) {
        this.appIdEnabled = appIdEnabled;
        return this;
    }

    public TransferInfoWechat setAppSignature(String appSignature) {
        this.appSignature = appSignature;
        return this;
    }

    public TransferInfoWechat setOriginalTargetAppId(String originalTargetAppId) {
        this.originalTargetAppId = originalTargetAppId;
        return this;
    }

    public TransferInfoWechat setTargetAppId(String targetAppId) {
        this.targetAppId = targetAppId;
        return this;
    }

    public TransferInfoWechat setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public TransferInfoWechat setWechatType(int wechatType) {
        this.wechatType = wechatType;
        return this;
    }

    public int checkTransferEnable(final Context context) {
        // Checks run in a fixed order and the first failure decides the code: 1221 when WeChat is
        // not installed, 1220 for any missing required or enabled field, then 1224 for a signature
        // mismatch and 1223 for an app id mismatch. 0 means every check passed, and -1 means
        // something threw.
        try {
            // 是否安装微信
            if (!PackageUtil.isPackageInstalled(context, "com.tencent.mm")) {
                Logger.ww(TAG, "can't transfer, because wechat is not installed");
                return 1221;
            }
            // 参数校验
            if (TextUtils.isEmpty(originalTargetAppId)) {
                Logger.ww(TAG, "can't transfer, because originalTargetAppId is empty");
                return 1220;
            }
            if (TextUtils.isEmpty(targetPath)) {
                Logger.ww(TAG, "can't transfer, because targetPath is empty");
                return 1220;
            }
            // The signature and the target app id are only required when their checks are enabled.
            if (signatureEnabled && TextUtils.isEmpty(appSignature)) {
                Logger.ww(TAG, "can't transfer, because appSignature is empty");
                return 1220;
            }
            if (appIdEnabled && TextUtils.isEmpty(targetAppId)) {
                Logger.ww(TAG, "can't transfer, because targetAppId is empty");
                return 1220;
            }
            // sdk 签名合法性校验
            final String currentSignature = PackageUtil.getAppSignMd5(context, context.getPackageName());
            // The comparison ignores case and is skipped when the current signature cannot be
            // read; appSignature is non-empty here, because the earlier check would have returned
            // 1220 otherwise.
            if (signatureEnabled && !TextUtils.isEmpty(currentSignature) && !appSignature.equalsIgnoreCase(currentSignature)) {
                Logger.ww(TAG, "can't transfer, because appSignature is not current");
                return 1224;
            }
            // sdk appid 合法性校验
            final String currentAppId = TransferInfoWechat.getWxAppId(context);
            // Likewise skipped when no app id is found for the host app, so a host without any app
            // id source passes this check.
            if (appIdEnabled && !TextUtils.isEmpty(currentAppId) && !targetAppId.equalsIgnoreCase(currentAppId)) {
                Logger.ww(TAG, "can't transfer, because targetAppId is not current");
                return 1223;
            }
            return 0;
        } catch (Throwable t) {
            Logger.w(TAG, "isTransferEnable failed " + t.getMessage());
        }
        return -1;
    }

    public int transfer(Context context) {
        try {
            // Android 10 及以上先通过 PendingIntent 拉起微信
            if (Build.VERSION.SDK_INT >= 29) {
                // On Android 10 (API 29) and above, WeChat is first brought up through its launch
                // intent wrapped in an immutable PendingIntent with request code 1; the completion
                // callback only logs the result code.
                final PackageManager packageManager = context.getPackageManager();
                final Intent wechatLanchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                final PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, wechatLanchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent.send(context, 2, null, new PendingIntent.OnFinished() {
                    @Override
                    public void onSendFinished(PendingIntent pendingIntent, Intent intent, int resultCode, String resultData, Bundle resultExtras) {
                        Logger.d(TAG, "resultCode:" + resultCode);
                    }
                }, null);
            }
            // 拉起微信小程序
            final Uri uri = Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram");
            // Selection arguments go to the provider in this order: target app id, original app
            // id, path, then "0" and an empty string; the projection, selection and sort order are
            // null.
            final String[] args = new String[]{
                    targetAppId, originalTargetAppId, targetPath, "0", ""
            };
            // Only the query call matters: the cursor is closed unread, so 0 means the query did
            // not throw, not that the mini program opened. Any exception, including one from the
            // PendingIntent step, yields 1213.
            final Cursor cursor = context.getContentResolver().query(uri, null, null, args, null);
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        } catch (Throwable t) {
            Logger.w(TAG, "transfer failed " + t.getMessage());
        }
        return 1213;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("\n{").append("\n  isSignatureEnable=").append(signatureEnabled)
                .append(",\n  appSignature=").append(appSignature)
                .append(",\n  isAppIdEnable=").append(appIdEnabled)
                .append(",\n  targetAppId=").append(targetAppId)
                .append(",\n  originalTargetAppId=").append(originalTargetAppId)
                .append(",\n  targetPath=").append(targetPath)
                .append(",\n  wechatType=").append(wechatType)
                .append("\n}");
        return builder.toString();
    }

    /**
     * 2.1 优先尝试从 UMeng 中获取
     */
    public static String getWxAppIdFromUMeng() {
        try {
            final Class<?> platformConfigClass = Class.forName("com.umeng.socialize.PlatformConfig");
            if (platformConfigClass == null) {
                return "";
            }
            // Reads the static configs map of PlatformConfig; passing the class object as the
            // target works because reading a static field ignores its target.
            final Field configsField = platformConfigClass.getDeclaredField("configs");
            configsField.setAccessible(true);
            final Map<?, ?> configs = (Map<?, ?>) configsField.get(platformConfigClass);
            final Class<?> shareMediaClass = Class.forName("com.umeng.socialize.bean.SHARE_MEDIA");
            if (configs == null) {
                return "";
            }
            final Field weixinField = shareMediaClass.getDeclaredField("WEIXIN");
            weixinField.setAccessible(true);
            // The map is keyed by the WEIXIN enum constant, and the entry's appId field is read
            // through reflection; a missing class, field or entry throws and ends in the empty
            // string.
            final Object weixinObj = configs.get((Enum<?>) weixinField.get(shareMediaClass));
            final Field appIdField = Class.forName("com.umeng.socialize.PlatformConfig$APPIDPlatform").getDeclaredField("appId");
            appIdField.setAccessible(true);
            final Object appIdObj = appIdField.get(weixinObj);
            // An appId that is not a String, including null, falls through to the empty result.
            if (appIdObj instanceof String) {
                return (String) appIdObj;
            }
        } catch (Throwable t) {
            Logger.d(TAG, "getWxAppIdByUMeng failed " + t.getMessage());
        }
        return "";
    }

    /**
     * 1. 判断微信版本
     */
    public static boolean checkOpenSdkVersion(Context context) {
        try {
            final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.tencent.mm", PackageManager.GET_META_DATA);
            final Bundle metaData = applicationInfo.metaData;
            final int sdkVersion = metaData.getInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0);
        } catch (Throwable t) {
        }
        return true;
    }

    /**
     * 2. 获取 wxappid , 获取优先级： UMeng -> OneKey -> 来源极光统一
     */
    public static String getWxAppId(Context context) {
        // Each later source is tried only while the result is still null or empty, so the first
        // non-empty value wins and the final result may be empty.
        String wxAppId = getWxAppIdFromUMeng();
        if (TextUtils.isEmpty(wxAppId)) {
            wxAppId = getWxAppIdFromOneKey(context);
        }
        if (TextUtils.isEmpty(wxAppId)) {
            wxAppId = getWxAppIdFromJiGuang(context);
        }
        return wxAppId;
    }

    /**
     * 2.3 尝试从 jiguang share 中获取
     */
    public static String getWxAppIdFromJiGuang(Context context) {
        try {
            // Class.forName throws when JShare is absent, and the catch turns that into an empty
            // string, so none of the sources below is read without it.
            final Class<?> clazz = Class.forName("cn.jiguang.share.android.api.JShareInterface");
            if (clazz == null) {
                return "";
            }
            //2.3.1 优先尝试从 【Manifest】 关键字：wxAppId 获取
            final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle metaData = applicationInfo.metaData;
            String wxAppId = metaData.getString("wxAppId");
            if (!TextUtils.isEmpty(wxAppId)) {
                return wxAppId;
            }
            //2.3.2 尝试从 【JGShareSDK.xml】 关键字：Wechat，AppId 获取
            wxAppId = readAssetValue(context, "JGShareSDK.xml",
                    "Wechat", "AppId");
            if (!TextUtils.isEmpty(wxAppId)) {
                return wxAppId;
            }
            //2.3.3 尝试从 【JGShareSDK.conf】 关键字：Wechat，AppId 获取
            wxAppId = readAssetValue(context, "JGShareSDK.conf",
                    "Wechat", "AppId");
            // The .conf asset is parsed with the same XML reader, so it only yields a value if its
            // content is XML with a Wechat element.
            if (!TextUtils.isEmpty(wxAppId)) {
                return wxAppId;
            }
            //2.3.4 尝试从 JShareInterface 的字段中进行提取
            Field[] fields = clazz.getDeclaredFields();
            // As a last resort, walks each field of JShareInterface, reads its value with the
            // class as target, then checks every field of that value for a HashMap whose Wechat
            // entry is itself a HashMap. The first such map's AppId is returned; a non-String
            // there throws ClassCastException and ends in the empty string.
            for (Field field : fields) {
                field.setAccessible(true);
                final Object fieldObj = field.get(clazz);
                // A null field value has no nested fields to search.
                if (fieldObj == null) {
                    continue;
                }
                final Field[] subFields = fieldObj.getClass().getDeclaredFields();
                for (final Field sub : subFields) {
                    sub.setAccessible(true);
                    final Object subObj = sub.get(fieldObj);
                    if (subObj instanceof HashMap) {
                        HashMap<?, ?> map = (HashMap<?, ?>) subObj;
                        final Object wxobj = map.get("Wechat");
                        if (wxobj instanceof HashMap) {
                            HashMap<?, ?> wxmap = (HashMap<?, ?>) wxobj;
                            return (String) wxmap.get("AppId");
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.d(TAG, "getWxAppIdByJiGuang failed " + t.getMessage());
        }
        return "";
    }

    public static String readAssetValue(Context context, String fileName, String tag, String attr) {
        InputStream inputStream = null;
        try {
            final AssetManager assetManager = context.getAssets();
            inputStream = assetManager.open(fileName);
            final XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            final XmlPullParser xmlPullParser = pullParserFactory.newPullParser();
            xmlPullParser.setInput(inputStream, StandardCharsets.UTF_8.toString());
            // 循环分析文件
            int eventType = xmlPullParser.getEventType();
            // The end check comes before next(), so the initial START_DOCUMENT event is stepped
            // past and the loop stops once next() reports END_DOCUMENT.
            while (true) {
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                eventType = xmlPullParser.next();
                if (eventType == XmlPullParser.START_TAG) {
                    final String tagName = xmlPullParser.getName();
                    // Only the first start tag with this name that carries the attribute produces
                    // a value; matching tags without it are passed over and the scan continues.
                    if (TextUtils.equals(tagName, tag)) {
                        final int attrCount = xmlPullParser.getAttributeCount();
                        for (int i = 0; i < attrCount; ++i) {
                            final String attrName = xmlPullParser.getAttributeName(i);
                            // Values are trimmed, so AppId=" abc " yields "abc".
                            final String attrValue = xmlPullParser.getAttributeValue(i).trim();
                            if (attrName.equals(attr)) {
                                return attrValue;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // A missing asset, an unreadable stream or malformed XML lands here and the method
            // returns the empty string, as it does when the document ends without a match.
            Logger.d(TAG, "getValueFromAssetFile failed " + t.getMessage());
        } finally {
            // The stream is closed in every case, including the early return from inside the loop.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.w(TAG, "getValueFromAssetFile failed " + e.getMessage());
                }
            }
        }
        return "";
    }

    /**
     * 2.2 尝试从 OneKey 中获取
     */
    public static String getWxAppIdFromOneKey(Context context) {
        try {
            // The OnekeyShare class only gates the lookup; the value itself comes from the
            // ShareSDK.xml asset.
            final Class<?> clazz = Class.forName("cn.sharesdk.onekeyshare.OnekeyShare");
            if (clazz == null) {
                return "";
            }
            // 尝试从 【ShareSDK.xml】 关键字：Wechat，AppId 获取
            return readAssetValue(context, "ShareSDK.xml",
                    "Wechat", "AppId");
        } catch (Throwable t) {
            Logger.d(TAG, "getWxAppIdByOneKey failed " + t.getMessage());
        }
        return "";
    }
}
