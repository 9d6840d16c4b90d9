package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device ids for the feed requests: the advertising id (none without a provider) and a uuid made
 * once and kept.
 */
public class DeviceIdUtils {
    public static String oaid = "";

    public static String getOaid() {
        return oaid;
    }

    public static String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
