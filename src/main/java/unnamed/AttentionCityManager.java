package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.agreendb.DBServerDelegateSub;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.ArrayList;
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
}
