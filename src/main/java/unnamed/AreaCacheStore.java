package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * What the home page keeps for its notification: the default city's real-time weather (in the
 * areas' real-time cache, RealTimeCacheStore) and which area that is, the city's name, and a few
 * switches.
 */
public class AreaCacheStore {
    private static final String NAME = "weather_area_cache";
    private static final String KEY_CURRENT_AREA = "current_area_code";
    private static final String KEY_CITY_NAME = "current_city_name";

    private static MMKV store() {
        return MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE);
    }

    /** Keeps the area's real-time weather; the area becomes the current one. */
    public static void saveRealTime(String areaCode, String json) {
        RealTimeCacheStore.save(areaCode, json);
        store().putString(KEY_CURRENT_AREA, areaCode);
    }

    public static void removeRealTime(String areaCode) {
        RealTimeCacheStore.save(areaCode, "");
    }

    public static String getRealTimeJson(String areaCode) {
        return RealTimeCacheStore.getRealTimeCache(areaCode);
    }

    /** The area whose real-time weather was kept last, "" when none. */
    public static String getCurrentAreaCode() {
        return store().getString(KEY_CURRENT_AREA, "");
    }

    public static void saveCityName(String cityName) {
        store().putString(KEY_CITY_NAME, cityName);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().putBoolean(key, value);
    }
}
