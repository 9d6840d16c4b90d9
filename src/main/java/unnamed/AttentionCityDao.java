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
     * Stores the city in place of the row of its area code, which keeps its default flag; a first
     * city becomes the default.
     */
    public void insertOrReplace(AttentionCityEntity city) {
        if (city != null) {
            AttentionCityEntity row = AttentionCityManager.getInstance().getByAreaCode(city.getAreaCode());
            if (row != null) {
                city.setId(row.getId());
                city.setIsDefault(row.getIsDefault());
            } else if (AttentionCityManager.getInstance().getDefaultCity() == null) {
                city.setIsDefault(1);
            }
            AttentionCityManager.getInstance().saveOrUpdateAttentionCities(Collections.singletonList(city));
        }
    }
}
