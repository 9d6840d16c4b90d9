/*
 * Reads the package name and version from the package manager through AppHolder's context, and the
 * device model and MAC address from Build and DeviceInfoUtils.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;


/**
 * Facts about the installed app and the device.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getPackageName() {
        return AppHolder.getInstance().getContext().getPackageName();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // An unreadable package or a missing version name gives an empty string, so callers can
        // concatenate the result without null checks.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersion() {
        PackageInfo info = packageInfo();
        // versionCode is the older int field; 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getMacAddress(Context context) {
        return DeviceInfoUtils.getMacAddress(context);
    }

    public static String getMacAddress() {
        return DeviceInfoUtils.getMacAddressLegacy();
    }

    private static PackageInfo packageInfo() {
        try {
            return AppHolder.getInstance().getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
