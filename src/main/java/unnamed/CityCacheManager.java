/*
 * Stores the last located area code and its parent, along with the province, city and district
 * names, in one single-process MMKV file. Only the area code is read back, with "" returned when
 * nothing has been saved.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The area codes and names of the last location.
 */
public class CityCacheManager {
    private static final CityCacheManager INSTANCE = new CityCacheManager();
    private static final String NAME = "weather_city_cache";

    public static CityCacheManager getInstance() {
        return INSTANCE;
    }

    private MMKV store() {
        // Each call opens the store by its id, so every put and get goes through this lookup.
        return MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE);
    }

    public void saveAreaCode(String areaCode, String parentAreaCode) {
        store().putString("areaCode", areaCode);
        store().putString("parentAreaCode", parentAreaCode);
    }

    public String getCityCode() {
        // Returns "" before saveAreaCode has been called.
        return store().getString("areaCode", "");
    }

    public void saveLocation(String province, String city, String district) {
        store().putString("province", province);
        store().putString("city", city);
        store().putString("district", district);
    }
}
