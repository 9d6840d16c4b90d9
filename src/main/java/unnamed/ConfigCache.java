/*
 * Persists remote-config state in an MMKV store named ConfigCacheUtils. It holds the config
 * version and payload strings, plus the times of the last config request and the last ad-config
 * request, and the two expiry checks are derived from those times. Every read and write goes
 * through getPrefs, which on first use copies an older SharedPreferences file of the same name
 * into MMKV and clears that file. Single config values are kept in ConfigStore instead.
 * ConfigEditorCompat offers an apply-with-fallback helper for any SharedPreferences editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.comm.common_res.config.AppConfigMgr;
import com.jaldatec.module.weather.app.MainApp;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

public class ConfigCache {

    /**
     * Serves as the MMKV id and as the legacy SharedPreferences file name, and it prefixes the
     * migration flag key.
     */
    public static final String CACHE_ID = "ConfigCacheUtils";

    /**
     * String 读/写
     */
    public static void setConfigVersion(String version) {
        edit().putString("Zx_ConfigVersion", version);
    }

    public static void setConfigData(String configData) {
        edit().putString("Zx_ConfigData", configData);
    }

    public static String getConfigVersion() {
        // Returns "0" before any version has been stored, while getConfigData returns an empty
        // string in the same case.
        return getPrefs().getString("Zx_ConfigVersion", "0");
    }

    public static String getConfigData() {
        return getPrefs().getString("Zx_ConfigData", "");
    }

    /**
     * ConfigRequestTime
     */
    public static void setConfigRequestTime(Long latest) {
        // A null Long fails with NullPointerException when it is unboxed for putLong. The stored
        // value is read back by isCardCacheExpired.
        edit().putLong("ConfigRequestTime", latest);

        LogUtils.d("dkk", "保存配置的时间:" + latest);
    }

    /**
     * AdConfigRequestTime
     */
    public static void setAdRequestTime(Long latest) {
        // Uses its own key so that isAdCacheExpired tracks ad-config freshness separately from the
        // card config.
        edit().putLong("AdConfigRequestTime", latest);

        LogUtils.d("dkk", "保存广告配置的时间:" + latest);
    }

    /**
     * 获取最后一次请求配置的时间
     */
    public static long getConfigRequestTime() {
        return getPrefs().getLong("ConfigRequestTime", 0L);
    }

    /**
     * 配置缓存是否过期(卡片配置)
     *
     * @return true 表示过期
     */
    public static boolean isCardCacheExpired() {
        // The limit is read before the try block, so an exception from AppConfigMgr reaches the
        // caller instead of yielding true.
        int lockCardRefeshTime = AppConfigMgr.getLockCardRefeshTime();
        try {
            // Falls back to 0 when no request time was saved. The comparison is strict, so with a
            // limit of 30 an elapsed value of 30 still returns false.
            long tempTimeMills = getPrefs().getLong("ConfigRequestTime", 0L);
            if (TimeUtils.elapsedSince(tempTimeMills) > lockCardRefeshTime) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading or measuring throws, so any failure is reported as expired.
        return true;
    }

    /**
     * 广告配置缓存是否过期(锁屏配置)
     *
     * @return true 表示过期
     */
    public static boolean isAdCacheExpired() {
        // Works like isCardCacheExpired, but uses the ad limit and the AdConfigRequestTime entry.
        int lockAdRefeshTime = AppConfigMgr.getLockAdRefeshTime();
        try {
            long tempTimeMills = getPrefs().getLong("AdConfigRequestTime", 0L);
            if (TimeUtils.elapsedSince(tempTimeMills) > lockAdRefeshTime) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static String getConfigValue(String key) {
        // Single keys live in ConfigStore, not in this class's MMKV store, and read "0" when
        // absent.
        return ConfigStore.getInstance().getString(key, "0");
    }

    public static void putConfigValue(String key, String value) {
        ConfigStore.getInstance().putString(key, value);
    }

    public static class ConfigEditorCompat {
        /**
         * Resolved once when the class initialises, and null if Editor has no apply method.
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
         * Invokes apply reflectively. If that invocation throws, the edit is committed on a new
         * single-thread executor, so commit's synchronous write stays off the caller's thread.
         */
        public static void applyEditor(final SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception ignored) {
                // apply 调用失败时在后台线程 commit
                ExecutorFactory.newSingleThreadExecutor("\u200bcom.fzy.module.weather.utils.ConfigCacheUtils$SharedPreferencesCompat").execute(new Runnable() {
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

    public static SharedPreferences getPrefs() {
        // Runs on every read and write, so the migration check happens each time; after the first
        // pass the flag skips it.
        MMKV mmkv = MMKV.mmkvWithID(CACHE_ID, Context.MODE_PRIVATE);
        // The flag key is "ConfigCacheUtils_migration" and defaults to true, so a fresh store
        // migrates. The import runs before the old file is cleared, so no data is dropped between
        // the two steps. The flag is written last, so a failure before it repeats the import on
        // the next call.
        if (mmkv.getBoolean(CACHE_ID + "_migration", true)) {
            SharedPreferences sp = PreferenceUtils.getSharedPreferences(MainApp.getContext(), CACHE_ID, Context.MODE_PRIVATE);
            mmkv.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
            mmkv.putBoolean(CACHE_ID + "_migration", false);
        }
        return mmkv;
    }
}
