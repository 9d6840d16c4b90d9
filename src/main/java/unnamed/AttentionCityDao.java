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

    /** Stores the city in place of the row of its area code. */
    public void insertOrReplace(AttentionCityEntity city) {
        if (city != null) {
            AttentionCityManager.getInstance().saveOrUpdateAttentionCities(Collections.singletonList(city));
        }
    }
}
