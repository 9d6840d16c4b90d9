package unnamed;

import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.editcity.EditCityServerDelegate;

import java.util.List;

/**
 * Joins the home page to the attended-city drawer of the edit-city module: the page hears the
 * drawer's actions, the drawer shows the page's cities, and choosing a city opens the drawer (or
 * locates, for the location city).
 */
public class CitySelectManager {
    private static final CitySelectManager INSTANCE = new CitySelectManager();
    private LeftDrawerListener listener;

    public static CitySelectManager getInstance() {
        return INSTANCE;
    }

    private EditCityServerDelegate delegate() {
        return ARouter.getInstance().navigation(EditCityServerDelegate.class);
    }

    public void register(LeftDrawerListener listener) {
        this.listener = listener;
        EditCityServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.setLeftDrawerListener(listener);
        }
    }

    public void updateCityList(List<AttentionCityEntity> cities) {
        EditCityServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.updateLeftDrawerUI(cities);
        }
    }

    public void openSelectCity(boolean isLocation, List<AttentionCityEntity> cities) {
        if (listener == null) {
            return;
        }
        if (isLocation) {
            listener.leftLocationCity();
        } else {
            updateCityList(cities);
            listener.operateDrawer(true, Gravity.LEFT);
        }
    }
}
