package unnamed;

import com.service.agreendb.entity.AttentionCityEntity;

/**
 * Actions of the left drawer (the attended-city list) handed to the home screen.
 */
public interface LeftDrawerListener {
    void leftLocationCity();

    void clickAddCity(boolean topAdd);

    void operateDrawer(boolean open, int gravity);

    void clickItem(String areaCode);

    void deleteAttentionCity(AttentionCityEntity cityEntity);

    void updateDefCity();
}
