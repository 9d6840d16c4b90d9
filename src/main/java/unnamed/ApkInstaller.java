package unnamed;

import android.content.Context;

/** Installs a downloaded APK for DownIntentService, through the install intent the ad downloader already builds. */
public class ApkInstaller {
    private static final ApkInstaller INSTANCE = new ApkInstaller();

    public static ApkInstaller getInstance() {
        return INSTANCE;
    }

    public void install(Context context, String path) {
        cn.jiguang.ads.core.ApkInstaller.installApk(context, path);
    }
}
