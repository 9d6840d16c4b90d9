package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Keeps each area's last alerts as JSON, and whether the user has read and checked them.
 */
public class AlertCache {
    private static final String NAME = "weather_alert";

    private static MMKV store() {
        return MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE);
    }

    public static void save(String areaCode, String json) {
        store().putString("alert_" + areaCode, json);
    }

    /** The cached alerts JSON, or "" when none are. */
    public static String get(String areaCode) {
        return store().getString("alert_" + areaCode, "");
    }

    public static void markRead(String areaCode, boolean read) {
        store().putBoolean("read_" + areaCode, read);
    }

    public static void setWarningChecked(String areaCode, boolean checked) {
        store().putBoolean("checked_" + areaCode, checked);
    }

    public static boolean isWarningChecked(String areaCode) {
        return store().getBoolean("checked_" + areaCode, false);
    }
}
