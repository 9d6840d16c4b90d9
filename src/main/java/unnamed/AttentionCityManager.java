package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.agreendb.DBServerDelegateSub;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The attended cities, kept by the city database module found through ARouter; without it there
 * are none.
 */
public final class AttentionCityManager {
    private static final AttentionCityManager INSTANCE = new AttentionCityManager();

    private AttentionCityManager() {
    }

    public static AttentionCityManager getInstance() {
        return INSTANCE;
    }

    private DBServerDelegateSub db() {
        return ARouter.getInstance().navigation(DBServerDelegateSub.class);
    }

    /** The city the user made the default, or null. */
    public AttentionCityEntity getDefaultCity() {
        DBServerDelegateSub db = db();
        return db == null ? null : db.queryDefaultedCity();
    }

    /** The city found by location (isPosition 1), or null. */
    public AttentionCityEntity getPositionAttentionCity() {
        for (AttentionCityEntity city : getAttentionCities()) {
            if (city.isPosition == 1) {
                return city;
            }
        }
        return null;
    }

    public List<AttentionCityEntity> getAttentionCities() {
        DBServerDelegateSub db = db();
        List<AttentionCityEntity> cities = db == null ? null : db.queryAllAttentionCitys();
        return cities == null ? new ArrayList<>() : cities;
    }

    public List<AttentionCityEntity> queryAllAttentionCities() {
        return getAttentionCities();
    }

    /** Stores the cities, each in place of the row of its area code. */
    public void saveOrUpdateAttentionCities(List<AttentionCityEntity> cities) {
        DBServerDelegateSub db = db();
        if (db != null && cities != null) {
            db.insertOrUpdateAllCitys(cities);
        }
    }

    public void deleteCity(AttentionCityEntity city) {
        DBServerDelegateSub db = db();
        if (db != null && city != null) {
            db.deleteCity(city);
        }
    }

    public AttentionCityEntity getByAreaCode(String areaCode) {
        DBServerDelegateSub db = db();
        return db == null ? null : db.queryCityByAreaCode(areaCode);
    }

    public AttentionCityEntity getAttentionCity(String areaCode) {
        return getByAreaCode(areaCode);
    }

    public AttentionCityEntity getCityByAreaCode(String areaCode) {
        return getByAreaCode(areaCode);
    }

    public AttentionCityEntity queryCity(String areaCode) {
        return getByAreaCode(areaCode);
    }

    /** The located city, or null. */
    public AttentionCityEntity getPositionCity() {
        DBServerDelegateSub db = db();
        return db == null ? null : db.queryLocationedCity();
    }

    /** The cities are read from the database each time, so there is nothing to reload. */
    public void refresh() {
    }

    /** The first attended city in the cities' order, or null. */
    public AttentionCityEntity getFirstCity() {
        List<AttentionCityEntity> cities = getAttentionCities();
        if (cities.isEmpty()) {
            return null;
        }
        Collections.sort(cities);
        return cities.get(0);
    }

    /** The city the home tab shows now, or null. */
    public AttentionCityEntity getCurrentCity() {
        return getByAreaCode(CurrentCityManager.getInstance().getAreaCode());
    }
}
