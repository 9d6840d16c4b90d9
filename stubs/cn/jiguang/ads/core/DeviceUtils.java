// Stand-in for the JAd SDK's device helper (an ad service's SDK, not served by the registries
// here): ROM version, screen metrics and app version, from the platform.
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The ROM's version: the build's incremental version (the vendor names no other here). */
    public static String getRomVersion(Context context, String vendor) {
        return Build.VERSION.INCREMENTAL == null ? "" : Build.VERSION.INCREMENTAL;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getAppVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (Throwable e) {
            return "";
        }
    }
}
