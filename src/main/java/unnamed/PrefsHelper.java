/*
 * Static shortcuts over the ConfigStore singleton. The generic typed getters and setters pass the
 * key and default straight through. The named helpers use fixed keys for the keep-live city, area
 * code and default attention city, or build keys from a prefix. Each call fetches
 * ConfigStore.getInstance() anew, so this class holds no state.
 */
package unnamed;

public class PrefsHelper {
    /**
     * 返回用户某个key的布尔值
     *
     * @param key      要查找的key
     * @param defValue 默认值
     * @return 返回用户某个key的布尔值
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return ConfigStore.getInstance().getBoolean(key, defValue);
    }

    public static String getKeepLiveCity() {
        // A missing key comes back as an empty string, so an empty result cannot be told apart
        // from a saved empty value.
        return ConfigStore.getInstance().getString("keeplive_city","");
    }

    public static String getDefaultAttentionCity() {
        return ConfigStore.getInstance().getString("DEFAULT_ATTENTION_CITY", "");
    }

    /**
     * 返回用户某个key的整型值
     *
     * @param key      要查找的key值
     * @param defValue 默认值
     * @return 返回用户某个key的整型值
     */
    public static int getInt(String key, int defValue) {
        return ConfigStore.getInstance().getInt(key, defValue);
    }

    /**
     * 返回用户某个key的长整型值
     *
     * @param key      要查找的key值
     * @param defValue 默认值
     * @return 返回用户某个key的长整型值
     */
    public static long getLong(String key, long defValue) {
        return ConfigStore.getInstance().getLong(key, defValue);
    }

    public static String getKeepLiveAreaCode() {
        return ConfigStore.getInstance().getString("keeplive_areaCode","");
    }

    public static String getKeepLiveRealtime(String cityName) {
        // The key is built by appending the name: cityName "Paris" reads
        // "keeplive_realtime_Paris", and a null name gives "keeplive_realtime_null".
        return ConfigStore.getInstance().getString("keeplive_realtime_" + cityName, "");
    }

    /**
     * 返回用户某个key的字符串的值
     *
     * @param key      要查找的key
     * @param defValue 默认值
     * @return 返回用户某个key的字符串的值
     */
    public static String getString(String key, String defValue) {
        return ConfigStore.getInstance().getString(key, defValue);
    }

    /**
     * Same key scheme as getKeepLiveRealtime with the "keeplive_water_" prefix; setKeepLiveWater
     * writes under the identical key.
     */
    public static String getKeepLiveWater(String prefix) {
        return ConfigStore.getInstance().getString("keeplive_water_" + prefix, "");
    }

    public static void remove(String key) {
        ConfigStore.getInstance().remove(key);
    }

    public static void putBoolean(String key, boolean value) {
        ConfigStore.getInstance().putBoolean(key, value);
    }

    /**
     * Writes the key that getKeepLiveCity reads; the two literals must stay identical, or reads
     * fall back to the empty default.
     */
    public static void setKeepLiveCity(String city) {
        ConfigStore.getInstance().putString("keeplive_city",city);
    }

    public static void setDefaultAttentionCity(String city) {
        ConfigStore.getInstance().putString("DEFAULT_ATTENTION_CITY", city);
    }

    public static void putInt(String key, int value) {
        ConfigStore.getInstance().putInt(key, value);
    }

    public static void putLong(String key, long value) {
        ConfigStore.getInstance().putLong(key, value);
    }

    public static void setKeepLiveAreaCode(String areaCode) {
        ConfigStore.getInstance().putString("keeplive_areaCode",areaCode);
    }

    /**
     * Builds the key the same way as getKeepLiveRealtime, so a value saved for one city is
     * invisible when another name is looked up.
     */
    public static void setKeepLiveRealtime(String cityName, String value) {
        ConfigStore.getInstance().putString("keeplive_realtime_" + cityName, value);
    }

    public static void putString(String key, String value) {
        ConfigStore.getInstance().putString(key, value);
    }

    public static void setKeepLiveWater(String prefix, String value) {
        ConfigStore.getInstance().putString("keeplive_water_" + prefix, value);
    }
}
