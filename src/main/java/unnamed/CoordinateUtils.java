package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The last located coordinates and address, and each area's cached hourly weather.
 */
public class CoordinateUtils {
    private static final String NAME = "weather_location";

    private static MMKV store() {
        return MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE);
    }

    public static String getLatitude() {
        return store().getString("latitude", "");
    }

    public static void setLatitude(String latitude) {
        store().putString("latitude", latitude);
    }

    public static String getLongitude() {
        return store().getString("longitude", "");
    }

    public static void setLongitude(String longitude) {
        store().putString("longitude", longitude);
    }

    public static void setAddress(String address) {
        store().putString("address", address);
    }

    public static String getCacheKey(String areaCode) {
        return "hours_" + areaCode;
    }

    public static void saveHours(String areaCode, String json) {
        store().putString(getCacheKey(areaCode), json);
    }

    /** The cached hours JSON of the area, or "". */
    public static String getHours(String areaCode) {
        return getHoursByKey(getCacheKey(areaCode));
    }

    /** The cached hours JSON under a key made by getCacheKey, or "". */
    static String getHoursByKey(String key) {
        return store().getString(key, "");
    }

    /** Replaces the area's cached hours with the given value ("" clears them). */
    public static void clearCoordinate(String areaCode, String value) {
        saveHours(areaCode, value);
    }
}
