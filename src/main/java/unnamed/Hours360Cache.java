/*
 * Caches weather data in an MMKV store named Hours360Cache. It holds area info, longitude and
 * latitude, a cesuan string, health advice per city code, generic booleans, and forecast JSON per
 * key together with the time it was saved. Forecast JSON is read back either raw or parsed into
 * Hours72Bean with the app-wide Gson, and isValid judges freshness from the saved time. Most
 * setters push their edit through HoursEditorCompat.applyEditor. All access goes through getPrefs,
 * which moves an older SharedPreferences file of the same name into MMKV on first use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

public class Hours360Cache {

    public static final String CACHE_NAME = "Hours360Cache";

    public static final String AREA_INFO_KEY = "areaInfo";
    /**
     * Appended to a forecast key to name its timestamp entry. For example, the key "abc" stores
     * its JSON under "JK_360_abc" and its time under "JK_360_abc_validTime".
     */
    public static final String VALID_TIME_SUFFIX = "_validTime";

    public static void setAreaInfo(String areaInfoJson) {
        SharedPreferences.Editor kv = edit();
        kv.putString(AREA_INFO_KEY, areaInfoJson);
        HoursEditorCompat.applyEditor(kv);
    }

    public static String getAreaInfo() {
        return getPrefs().getString(AREA_INFO_KEY, "");
    }

    public static void setLon(String lon) {
        SharedPreferences.Editor kv = edit();
        kv.putString("lon", lon);
        HoursEditorCompat.applyEditor(kv);
    }

    public static String getCesuan() {
        return getPrefs().getString("cesuan", "");
    }

    public static void setCesuan(String cesuan) {
        SharedPreferences.Editor kv = edit();
        kv.putString("cesuan", cesuan);
        HoursEditorCompat.applyEditor(kv);
    }


    public static String getLon() {
        return getPrefs().getString("lon", "");
    }

    public static String getLat() {
        return getPrefs().getString("lat", "");
    }

    public static void setLat(String lat) {
        SharedPreferences.Editor kv = edit();
        kv.putString("lat", lat);
        HoursEditorCompat.applyEditor(kv);
    }

    /**
     * Returns null both when nothing is stored for the key and when the read or the Gson parse
     * throws, so a caller cannot tell a miss from broken JSON.
     */
    public static Hours72Bean getHours72Bean(String key) {
        try {
            Hours72Bean data = null;
            String bodyJson = getHours360Json(key);
            if (!TextUtils.isEmpty(bodyJson)) {
                // Gson comes from the app component reached through MainApp's context, so parsing
                // uses that component's configuration.
                Gson gson = ArmsUtils.obtainAppComponentFromContext(MainApp.getContext()).gson();
                data = gson.fromJson(bodyJson, Hours72Bean.class);
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves the JSON together with System.currentTimeMillis(), so isValid measures age from the
     * moment of this save.
     */
    public static void setHours360Json(String key, String json) {
        SharedPreferences.Editor kv = edit();
        kv.putString("JK_360_" + key, json);
        kv.putLong("JK_360_" + key + VALID_TIME_SUFFIX, System.currentTimeMillis());
    }

    /**
     * Exceptions are swallowed and reported as an empty string, which is the same value a missing
     * key gives.
     */
    public static String getHours360Json(String key) {
        try {
            return getPrefs().getString("JK_360_" + key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A key that was never saved reads a time of 0. TimeUtils.isStillValid makes the decision, and
     * any exception counts as not valid.
     */
    public static boolean isValid(String key) {
        try {
            long validTime = getPrefs().getLong("JK_360_" + key + VALID_TIME_SUFFIX, 0);
            return TimeUtils.isStillValid(validTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setHealthAdvice(String cityCode, String health) {
        SharedPreferences.Editor kv = edit();
        // Keyed per city code, so advice for different cities is stored in separate entries.
        kv.putString("New_Health_Advice_" + cityCode, health);
        HoursEditorCompat.applyEditor(kv);
    }

    public static String getHealthAdvice(String cityCode) {
        try {
            return getPrefs().getString("New_Health_Advice_" + cityCode, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor kv = edit();
        kv.putBoolean(key, value);
        HoursEditorCompat.applyEditor(kv);
    }

    /**
     * Unset keys read false. The same store holds every other entry, so a key here must not
     * collide with "lon", "lat", "cesuan", "areaInfo" or the JK_360_ and New_Health_Advice_
     * prefixes.
     */
    public static boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static class HoursEditorCompat {
        /**
         * Looked up once when the class initialises, and null when Editor lacks apply.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        /**
         * Calls apply reflectively. If that invocation throws, commit runs on a new single-thread
         * executor so the synchronous write does not block the caller.
         */
        public static void applyEditor(final SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception ignored) {
                // apply 调用失败时在后台线程 commit
                ExecutorFactory.newSingleThreadExecutor("\u200bcom.fzy.module.weather.utils.Hours360CacheUtils$SharedPreferencesCompat").execute(new Runnable() {
                    @Override
                    public void run() {
                        editor.commit();
                    }
                });
            }
        }
    }

    public static SharedPreferences.Editor edit() {
        return getPrefs().edit();
    }

    /**
     * Runs on every access. The "Hours360Cache_migration" flag defaults to true, so the first call
     * imports the legacy file, clears it and then sets the flag. Clearing only after the import
     * keeps the data, and a failure before the flag is written repeats the import next time.
     */
    public static SharedPreferences getPrefs() {
        MMKV mmkv = MMKV.mmkvWithID(CACHE_NAME, Context.MODE_PRIVATE);
        if (mmkv.getBoolean(CACHE_NAME + "_migration", true)) {
            SharedPreferences sp = PreferenceUtils.getSharedPreferences(MainApp.getContext(), CACHE_NAME, Context.MODE_PRIVATE);
            mmkv.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
            mmkv.putBoolean(CACHE_NAME + "_migration", false);
        }
        return mmkv;
    }
}
