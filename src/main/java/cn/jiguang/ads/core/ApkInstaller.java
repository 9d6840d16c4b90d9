/*
 * Starts the system package installer for a downloaded APK, or hands a download URL to a browser,
 * and reports the outcome as numeric codes or flags. installApk chooses between a FileProvider
 * content URI and a plain file URI, using the same SDK and target test as FileUriUtil.getFileUri.
 * checkInstallType decides up front whether system installation can proceed, and falls back to
 * installByWeb when it cannot. installApk, installByWeb, checkInstallType and
 * checkInstallEnvironment return early when JAdGlobal.IG is set, and every method catches failures
 * and returns a code or flag instead of throwing.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;

import java.io.File;

public class ApkInstaller {

    /**
     * Returns 0 once an installer activity has been started, and a non-zero code otherwise; with
     * JAdGlobal.IG set it returns 1450 without touching the file.
     */
    public static int installApk(Context context, String path) {
        if (JAdGlobal.IG) {
            Logger.d("JAIUtil", "google play not allowed");
            return 1450;
        }
        int code;
        if (Build.VERSION.SDK_INT >= 29 || Build.VERSION.SDK_INT >= 24 && context.getApplicationInfo().targetSdkVersion >= 24) {
            code = installByFileProvider(context, path);
        } else {
            code = installByIntent(context, path);
        }
        return code;
    }

    public static int installByIntent(Context context, String filePath) {
        try {
            File file = new File(filePath);
            // 给安装包文件赋权限
            {
                // Makes the file readable by other users so the installer, running in another
                // process, can open it. waitFor makes sure the mode is applied before the intent
                // is sent, and destroy releases the child process either way.
                String[] command = {"chmod", "644", file.toString()};
                ProcessBuilder builder = new ProcessBuilder(command);
                Process process = builder.start();
                try {
                    process.waitFor();
                } finally {
                    process.destroy();
                }
            }
            Uri uri = Uri.fromFile(file);
            if (uri == null) {
                Logger.w("JAIUtil", "startInstall fromFile uri is null");
                return 1457;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
            // NEW_TASK is needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return 0;
        } catch (Throwable th) {
            Logger.w("JAIUtil", "[startInstall] error, " + th.getMessage());
            return 1459;
        }
    }

    /** Android 7.0 安装适配 */
    public static int installByFileProvider(Context context, String filePath) {
        // Returns 1452 when no URI could be built, 1486 when no activity resolves the intent, 1455
        // on any exception, and 0 after starting the installer.
        boolean isSuccess;
        try {
            // FileUriUtil tries the app's .fileprovider authority first and then .JAdFileProvider.
            Uri apkUri = FileUriUtil.getFileUri(context, new File(filePath));
            if (apkUri == null) {
                Logger.w("JAIUtil", "startInstallN apkUri is null");
                return 1452;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            // Grants read access on the content URI so the installer in another process can open
            // it.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Together with NEW_TASK, this starts the installer in a fresh task.
            install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // 只有能找到处理该 Intent 的 Activity 时才启动安装
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(install, 0);
            isSuccess = (resolveInfo != null);
            if (isSuccess) {
                context.startActivity(install);
                Logger.d("JAIUtil", "startInstallN success");
                return 0;
            } else {
                Logger.e("JAIUtil", "startInstallN failed");
                return 1486;
            }
        } catch (Throwable th) {
            Logger.w("JAIUtil", "[startInstallN] FileProvider start install failed, error: " + th.getMessage());
            return 1455;
        }
    }

    /**
     * 调用系统浏览器安装 apk 并上报结果
     *
     * @param context  Context
     * @param apkUrl   String 安装包下载链接
     * @param pkgName  String 应用包名
     * @param baseInfo NativeAdInfo 广告消息对象
     * @return boolean
     */
    public static boolean installByWeb(Context context, String apkUrl, String pkgName, NativeAdInfo baseInfo) {
        if (JAdGlobal.IG) {
            return false;
        }
        // The built-in browser is tried first through its explicit component. If it is not
        // installed, the thrown Throwable lands in the catch, which parses apkUrl as a generic
        // intent and lets the system pick a handler. If context is null or apkUrl is empty,
        // neither path runs, success stays false and a failure is still reported below.
        boolean success = false;
        try {
            if (context != null && !TextUtils.isEmpty(apkUrl)) {
                if (PackageUtil.isPackageInstalled(context, "com.android.browser")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(apkUrl);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    intent.putExtra("infoProvider", "JPush");
                    context.startActivity(intent);
                    success = true;
                } else {
                    Logger.dd("JAIUtil", "install apk not found com.android.browser,user will choose other browser");
                    throw new Throwable("not found com.android.browser,user will choose other browser");
                }
            }
        } catch (Throwable th) {
            try {
                Intent intent = PackageUtil.parseSafeIntent(apkUrl, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("infoProvider", "JPush");
                context.startActivity(intent);
                success = true;
            } catch (Throwable next) {
                Logger.w("JAIUtil", "[installByWeb] start install apk fail by web error:" + next.getMessage());
            }
        }

        // 上报结果
        DownloadEvent fail = new DownloadEvent()
                .setInfo(baseInfo).setCode(success ? 1275 : 1274);
        // The same event is reported on every outcome, with code 1275 on success and 1274
        // otherwise.
        AdReportHelper2.reportRecord(context, fail);

        // On success, baseInfo must be non-null because toJson is called on it; the dispatcher
        // receives action 9002 with the ad JSON and the package name.
        if (success) {
            Bundle data = new Bundle();
            data.putInt("what", 9002);
            data.putString("base_info", baseInfo.toJson());
            data.putString("package_name", pkgName);
            DownloadServiceDispatcher.getInstance().handleAction(context, data);
        }

        return success;
    }

    /**
     * The first value is 1001 on the system-install paths and 1002 on the browser paths; the
     * second says whether that path is usable or was started. For example, with useSystem true on
     * SDK 30, a missing FileProvider and allowBrowser false, the result is (1002, false) and no
     * browser opens, because && short-circuits.
     */
    public static Pair<Integer, Boolean> checkInstallType(Context context, boolean useSystem, boolean allowBrowser, DownloadEntry entity) {
        try {
            if (JAdGlobal.IG) {
                Logger.d("JAIUtil", "google play not allowed");
                return new Pair<>(1001, false);
            }
            String downloadUrl = entity.downloadUrl;
            String pkgName = entity.appPkgName;
            if (!useSystem) {
                // use browser download
                Logger.d("JAIUtil", "use browser install, not to download apk, url: " + downloadUrl);
                boolean b = installByWeb(context, downloadUrl, pkgName, entity.getBaseInfo());
                return new Pair<>(1002, b);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (checkInstallEnvironment(context, entity)) {
                    // can use system download
                    return new Pair<>(1001, true);
                } else {
                    // can't use system download, consider browser download
                    boolean b = allowBrowser && installByWeb(context, downloadUrl, pkgName, entity.getBaseInfo());
                    return new Pair<>(1002, b);
                }
            } else {
                // can use system << 7.0
                return new Pair<>(1001, true);
            }
        } catch (Throwable th) {
            // Any exception, such as a null entity, yields (1001, false).
            Logger.w("JAIUtil", "[checkUseSysInstallType] failed, " + th.getMessage());
            return new Pair<>(1001, false);
        }
    }

    /**
     * Checks, in order, that a FileProvider resolves and, on API 26 and above, that
     * REQUEST_INSTALL_PACKAGES is declared. The first missing item is reported with code 1451 or
     * 1281 and false is returned, so one call reports at most one event.
     */
    public static boolean checkInstallEnvironment(Context context, DownloadEntry entity) {
        if (JAdGlobal.IG) {
            return false;
        }
        if (!PackageUtil.hasFileProviderResolves(context)) {
            Logger.ww("JAIUtil", "AndroidManifest.xml missing required FileProvider or meta-data is wrong");
            DownloadEvent event = new DownloadEvent().setInfo(entity.getBaseInfo()).setPkgName(JAdGlobal.getCurrentPage()).setCode(1451);
            AdReportHelper2.reportRecord(context, event);
            return false;
        }

        if (Build.VERSION.SDK_INT >= 26 && !PackageUtil.hasPermissionDefined(context, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            Logger.ww("JAIUtil", "AndroidManifest.xml missing install required installs permission");
            DownloadEvent event = new DownloadEvent().setInfo(entity.getBaseInfo()).setPkgName(JAdGlobal.getCurrentPage()).setCode(1281);
            AdReportHelper2.reportRecord(context, event);
            return false;
        }

        return true;
    }

}
