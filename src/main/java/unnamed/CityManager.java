package unnamed;

import com.service.agreendb.entity.AttentionCityEntity;

import java.util.List;

/**
 * The attended cities as the watch link and the widgets see them.
 */
public final class CityManager {
    private static final CityManager INSTANCE = new CityManager();

    private CityManager() {
    }

    public static CityManager getInstance() {
        return INSTANCE;
    }

    public List<AttentionCityEntity> getCityList() {
        return AttentionCityManager.getInstance().getAttentionCities();
    }

    /** The default city, or null. */
    public AttentionCityEntity getCurrentCity() {
        return AttentionCityManager.getInstance().getDefaultCity();
    }
}
