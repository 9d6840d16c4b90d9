package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.daldato.calendar.toolkit.downloaderhelper.DownloadHelper;
import com.daldato.calendar.toolkit.downloaderhelper.mvp.ApkDownLoadActivity;
import com.daldato.calendar.toolkit.downloaderhelper.utils.ApkFileUtils;
import com.pelvivel.jk.weabxzl.R;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * The promoted calendar app as the calendar screens offer it. The SDK's start fetches its download
 * config (SDK API) and keeps it; a config handed in by a screen is kept too. The app is installed,
 * its APK downloaded (the file of the config's md5, whole), or neither: a click opens the app,
 * installs the APK, or shows the download dialog (ApkDownLoadActivity). A null package name means
 * the kept config's.
 */
public class DownloadHelper2 {
    public static final String KEY_DOWNLOAD_CONFIG = "download_config";

    /** Fetches and keeps the download config; a failed request keeps the last one. */
    public static void start(Context context, String appKey, String versionCode) {
        new FortuneRepository().getDownloadConfig(appKey, versionCode)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        keep(response.getData());
                    }
                }, throwable -> CalendarLogger.error("下载配置获取失败 " + throwable));
    }

    public static boolean isDownloading(Context context) {
        return DownloadHelper.getInstance().isDownloading();
    }

    public static PackageStatus getPackageStatus(Context context, String packageName) {
        DownloadConfigData config = keptConfig();
        if (TextUtils.isEmpty(packageName) && config != null) {
            packageName = config.getPackageName();
        }
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return PackageStatus.PAGEAGE_INSTALL;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        if (config != null && ApkFileUtils.isFileMd5Equal(context, apkFile(context, config), config.getMd5Code())) {
            return PackageStatus.PAGEAGE_EXISTENT;
        }
        return PackageStatus.PAGEAGE_NON_EXISTENT;
    }

    /** The words of the lock mask's button for the app's status. */
    public static String getMaskText(Context context, String packageName) {
        switch (getPackageStatus(context, packageName)) {
            case PAGEAGE_INSTALL:
                return context.getString(R.string.jrl_banner_download_label_open);
            case PAGEAGE_EXISTENT:
                return context.getString(R.string.jrl_banner_download_label_install);
            default:
                return context.getString(R.string.jrl_banner_download_label_download);
        }
    }

    public static void showDownloadDialog(Activity activity, String packageName, DownloadConfigData config) {
        downloadOrInstall(activity, packageName, config);
    }

    public static void startDownload(Activity activity, String packageName, DownloadConfigData config) {
        downloadOrInstall(activity, packageName, config);
    }

    /** Opens the app, installs its downloaded APK, or offers the download. No config, nothing. */
    public static void downloadOrInstall(Activity activity, String packageName, DownloadConfigData config) {
        if (config == null) {
            return;
        }
        keep(config);
        switch (getPackageStatus(activity, packageName)) {
            case PAGEAGE_INSTALL:
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(
                        TextUtils.isEmpty(packageName) ? config.getPackageName() : packageName);
                if (launch != null) {
                    activity.startActivity(launch);
                }
                break;
            case PAGEAGE_EXISTENT:
                ApkFileUtils.installApk(activity, apkFile(activity, config));
                break;
            default:
                ApkDownLoadActivity.startActivity(activity, config);
        }
    }

    private static File apkFile(Context context, DownloadConfigData config) {
        return ApkFileUtils.getSavePathByTag(context, config.getMd5Code());
    }

    private static void keep(DownloadConfigData config) {
        PreferenceStore.putString(KEY_DOWNLOAD_CONFIG, GsonHolder.gson.toJson(config));
    }

    private static DownloadConfigData keptConfig() {
        String json = PreferenceStore.getString(KEY_DOWNLOAD_CONFIG, "");
        try {
            return TextUtils.isEmpty(json) ? null : GsonHolder.gson.fromJson(json, DownloadConfigData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
