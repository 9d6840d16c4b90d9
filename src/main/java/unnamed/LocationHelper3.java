package unnamed;

import android.text.TextUtils;

import com.service.agreendb.entity.AttentionCityEntity;
import com.tencent.mmkv.MMKV;

/**
 * The located city as last saved: its area codes, names and address, and the coordinates of the
 * last fix.
 */
public class LocationHelper3 {
    private static final LocationHelper3 INSTANCE = new LocationHelper3();
    private static final String NAME = "weather_located_city";

    public static LocationHelper3 getInstance() {
        return INSTANCE;
    }

    private MMKV store() {
        return MMKV.mmkvWithID(NAME, MMKV.SINGLE_PROCESS_MODE);
    }

    /** Saves the located city; its parent area code becomes the cached code. */
    public void saveLocationCity(AttentionCityEntity city) {
        if (city == null) {
            return;
        }
        store().putString("areaCode", city.getAreaCode());
        store().putString("parentAreaCode", city.getParentAreaCode());
        store().putString("city", city.getCity());
        store().putString("district", city.getDistrict());
        store().putString("detailAddress", city.getDetailAddress());
    }

    public String getAreaCode() {
        return store().getString("areaCode", "");
    }

    public String getCachedCode() {
        return store().getString("parentAreaCode", "");
    }

    public String getCity() {
        return store().getString("city", "");
    }

    public String getDistrict() {
        return store().getString("district", "");
    }

    public String getDetailAddress() {
        return store().getString("detailAddress", "");
    }

    /** The district, or the city when no district is known. */
    public String getLocationName() {
        String district = getDistrict();
        return TextUtils.isEmpty(district) ? getCity() : district;
    }

    public String getLocationDetail() {
        return getDetailAddress();
    }

    public void setLatitude(String latitude) {
        store().putString("latitude", latitude);
    }

    public void setLongitude(String longitude) {
        store().putString("longitude", longitude);
    }
}
