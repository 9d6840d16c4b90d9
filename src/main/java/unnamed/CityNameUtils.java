package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Each area's cached 15-day forecast and life indexes (as JSON), its district and detail address,
 * and the "history today" list.
 */
public class CityNameUtils {
    private static final String NAME = "weather_city";
    /** A cached forecast older than this is loaded again. */
    private static final long REFRESH_MILLIS = 30 * 60 * 1000L;

    private static MMKV store() {
        return MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE);
    }

    public static void saveDays16(String areaCode, String json) {
        store().putString("days16_" + areaCode, json);
        store().putLong("days16_time_" + areaCode, System.currentTimeMillis());
    }

    /** The cached 15-day JSON of the area, or "". */
    public static String getDays16(String areaCode) {
        return store().getString("days16_" + areaCode, "");
    }

    /** The day pages' own 15 days (the full d45_weather days), apart from the home page's. */
    public static void saveDays16Data(String areaCode, String json) {
        store().putString("days16data_" + areaCode, json);
        store().putLong("days16data_time_" + areaCode, System.currentTimeMillis());
    }

    public static String getDays16Data(String areaCode) {
        return store().getString("days16data_" + areaCode, "");
    }

    /** The area's cached 15-day JSON, which stands for the city in the callers' names. */
    public static String getCityName(String areaCode) {
        return getDays16(areaCode);
    }

    /** True when the day pages have no 15 days of the area cached or they are older than half an hour. */
    public static boolean needRefresh(String areaCode) {
        long saved = store().getLong("days16data_time_" + areaCode, 0L);
        return System.currentTimeMillis() - saved > REFRESH_MILLIS;
    }

    public static void saveLiving(String areaCode, String json) {
        store().putString("living_" + areaCode, json);
    }

    public static String getLivingCache(String areaCode) {
        return store().getString("living_" + areaCode, "");
    }

    /** The cached life indexes of the area, or null. */
    public static List<LivingEntity> getLiving(String areaCode) {
        String json = getLivingCache(areaCode);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<List<LivingEntity>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void saveDistrict(String areaCode, String district) {
        store().putString("district_" + areaCode, district);
    }

    public static void saveDetailAddress(String areaCode, String address) {
        store().putString("address_" + areaCode, address);
    }

    public static void saveHistoryTodayJson(String json) {
        store().putString("history_today", json);
    }

    public static String getHistoryTodayJson() {
        return store().getString("history_today", "");
    }
}
