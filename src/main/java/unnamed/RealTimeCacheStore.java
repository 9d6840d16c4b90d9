package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Keeps the last real-time weather of each area as JSON.
 */
public class RealTimeCacheStore {
    private static final String NAME = "weather_realtime";

    public static String getCacheKey(String areaCode) {
        return "realtime_" + areaCode;
    }

    public static void save(String areaCode, String json) {
        MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE).putString(getCacheKey(areaCode), json);
    }

    /** Same as save; an empty json clears the area's cache. */
    public static void saveAreaCache(String areaCode, String json) {
        save(areaCode, json);
    }

    /** The cached JSON, or "" when none is. */
    public static String getRealTimeCache(String areaCode) {
        return getByKey(getCacheKey(areaCode));
    }

    /** The cached JSON under a key made by getCacheKey, or "". */
    static String getByKey(String key) {
        return MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE).getString(key, "");
    }
}
