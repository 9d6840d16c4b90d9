/*
 * Turns an attended city into a PushCityBean, and adds latitude and longitude when location info
 * is given. A null argument leaves its fields at the bean's defaults.
 */
package unnamed;

import com.quatatec.locationservice.bean.LocationCityInfo;
import com.service.agreendb.entity.AttentionCityEntity;

/**
 * Makes the desktop push's city from an attended city, and from the location it was found at.
 */
public class CityInfoBuilder {
    private static final CityInfoBuilder INSTANCE = new CityInfoBuilder();

    public static CityInfoBuilder getInstance() {
        return INSTANCE;
    }

    public PushCityBean build(AttentionCityEntity city) {
        PushCityBean bean = new PushCityBean();
        // For a null city, the bean comes back with only its default field values.
        if (city != null) {
            bean.areaCode = city.getAreaCode();
            bean.cityName = city.getCityName();
            bean.province = city.getProvince();
            bean.city = city.getCity();
            bean.district = city.getDistrict();
            bean.isLocationCity = city.isPositionCity();
        }
        return bean;
    }

    public PushCityBean build(LocationCityInfo info, AttentionCityEntity city) {
        // Reuses the city-only build so the copied fields stay the same, then adds the coordinates
        // taken from info.
        PushCityBean bean = build(city);
        if (info != null) {
            bean.latitude = info.getLatitude();
            bean.longitude = info.getLongitude();
        }
        return bean;
    }
}
