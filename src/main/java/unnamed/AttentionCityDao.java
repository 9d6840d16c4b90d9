package unnamed;

import com.service.agreendb.entity.AttentionCityEntity;

import java.util.Collections;

/**
 * Writes attended cities to the city database, one row per area code.
 */
public class AttentionCityDao {
    private static final AttentionCityDao INSTANCE = new AttentionCityDao();

    public static AttentionCityDao getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the city in place of the row of its area code, keeping that row's default flag; a
     * city stored while there is no default city becomes the default.
     */
    public void insertOrReplace(AttentionCityEntity city) {
        if (city != null) {
            AttentionCityEntity row = AttentionCityManager.getInstance().getByAreaCode(city.getAreaCode());
            if (row != null) {
                city.setId(row.getId());
            }
            if (row != null ? row.isDefaultCity() : AttentionCityManager.getInstance().getDefaultCity() == null) {
                city.setIsDefault(1);
            }
            AttentionCityManager.getInstance().saveOrUpdateAttentionCities(Collections.singletonList(city));
        }
    }
}
