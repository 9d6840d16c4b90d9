package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.net.NetworkInterface;

/**
 * Facts about the installed app and the device, for the calendar SDK's and the news feed's requests.
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /** The calendar SDK runs on the devices the app runs on (Android 5.0 and later). */
    public static boolean isSupported(Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** This install's id: made once and kept in the SDK's preferences. */
    public static String getUuid() {
        String uuid = PreferenceStore.getString(PrefKeys.uuid, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PreferenceStore.putString(PrefKeys.uuid, uuid);
        }
        return uuid;
    }

    /** The app's first signing certificate, or no bytes when it has none. */
    public static byte[] readSignature() {
        Context context = CalendarSdk.getInstance().getContext();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return signatures == null || signatures.length == 0 ? new byte[0] : signatures[0].toByteArray();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return new byte[0];
        }
    }

    /** The md5 of the bytes. */
    public static byte[] digest(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }

    /** Upper-case hex, a colon between bytes, as signatures are shown. */
    public static String formatSign(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (byte b : bytes) {
            if (sign.length() > 0) sign.append(':');
            sign.append(String.format("%02X", b));
        }
        return sign.toString();
    }

    /** 0 on the day of the first request, 1 on later days; the first day is kept. */
    public static int getUserActive() {
        String first = PreferenceStore.getString(PrefKeys.userActiveTime, "");
        long now = System.currentTimeMillis();
        if (first.isEmpty()) {
            PreferenceStore.putString(PrefKeys.userActiveTime, String.valueOf(now));
            return 0;
        }
        return now - Long.parseLong(first) < 24L * 3600 * 1000 ? 0 : 1;
    }

    /** The Wi-Fi interface's hardware address ("aa:bb:..."), "" when the device shows none. */
    public static String getMacAddress(Context context) {
        return getMacAddressLegacy();
    }

    public static String getMacAddressLegacy() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppChannel() {
        return ChannelUtils.getChannel();
    }
}
