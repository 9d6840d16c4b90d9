/*
 * Reads the device ID through TelephonyManager, giving "" when there is none or reading fails.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's IMEI where the system still gives it, else "".
 */
public class ImeiUtils {
    @SuppressWarnings("MissingPermission")
    public static String getImei(Context context) {
        // Any exception, such as a SecurityException when the permission is missing, also yields
        // "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
