package unnamed;

import android.text.TextUtils;

import com.service.agreendb.entity.AttentionCityEntity;
import com.tencent.mmkv.MMKV;

/**
 * What the notification and the pages keep of cities: the located city, the area the
 * notification shows, and each area's last minute-rain text.
 */
public class CityStore {
    private static final String NAME = "weather_city_store";

    private static MMKV store() {
        return MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE);
    }

    /** The located city as last saved, or null when none was located. */
    public static AttentionCityEntity getLocationInfo() {
        LocationHelper3 located = LocationHelper3.getInstance();
        if (TextUtils.isEmpty(located.getAreaCode())) {
            return null;
        }
        AttentionCityEntity city = new AttentionCityEntity();
        city.setAreaCode(located.getAreaCode());
        city.setCityName(located.getLocationName());
        city.setIsPosition(1);
        return city;
    }

    public static String getLocationName(AttentionCityEntity city) {
        return city == null ? getDefaultCityName() : city.getCityName();
    }

    /** The located city's area code, or the one the notification showed last. */
    public static String getLocationAreaCode(AttentionCityEntity city) {
        return city == null ? store().getString("notify_area_code", "") : city.getAreaCode();
    }

    public static void saveAreaCode(String areaCode) {
        store().putString("notify_area_code", areaCode);
    }

    /** The name of the city the home tab shows. */
    public static String getDefaultCityName() {
        return CurrentCityManager.getInstance().getCityName();
    }

    public static void saveMinutelyDescription(String areaCode, String description) {
        store().putString("minutely_" + areaCode, description);
    }

    public static String getMinutelyDescription(String areaCode) {
        return store().getString("minutely_" + areaCode, "");
    }
}
