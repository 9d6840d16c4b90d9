package unnamed;

import android.os.Build;

/**
 * Whether the device's system restricts floating windows and pop-ups opened from the background
 * (the Xiaomi, Vivo and Oppo systems do).
 */
public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    public static boolean isRestrictedDevice() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("xiaomi") || maker.contains("vivo") || maker.contains("oppo");
    }

    public static boolean isBackgroundPopupRestricted() {
        return isRestrictedDevice();
    }

    public static boolean needsBackgroundPopupPermission() {
        return isRestrictedDevice();
    }

    public static boolean hasBackgroundPopupSetting() {
        return isRestrictedDevice();
    }

    public static boolean isFloatWindowRestricted() {
        return isRestrictedDevice();
    }
}
