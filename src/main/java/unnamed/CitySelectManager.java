package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.component.editcity.mvp.ui.activity.AddCityActivity;
import com.jess.arms.integration.AppManager;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.editcity.EditCityServerDelegate;

import java.util.List;

/**
 * Joins the home page to the attended-city drawer of the edit-city module: the page hears the
 * drawer's actions, the drawer shows the page's cities, and choosing a city opens the add-city page.
 */
public class CitySelectManager {
    private static final CitySelectManager INSTANCE = new CitySelectManager();

    public static CitySelectManager getInstance() {
        return INSTANCE;
    }

    private EditCityServerDelegate delegate() {
        return ARouter.getInstance().navigation(EditCityServerDelegate.class);
    }

    public void register(LeftDrawerListener listener) {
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

    /** Opens the add-city page over the top activity, the drawer showing the page's cities. */
    public void openSelectCity(boolean isLocation, List<AttentionCityEntity> cities) {
        updateCityList(cities);
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            top.startActivity(new Intent(top, AddCityActivity.class));
        }
    }
}
