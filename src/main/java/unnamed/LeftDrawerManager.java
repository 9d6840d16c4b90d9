package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.entity.D45WeatherX;
import com.service.editcity.EditCityServerDelegate;

/**
 * The main screen's city drawer, made by the edit-city module found through ARouter. Without that
 * module there is no drawer.
 */
public final class LeftDrawerManager {
    private static final LeftDrawerManager INSTANCE = new LeftDrawerManager();

    private LeftDrawerManager() {
    }

    public static LeftDrawerManager getInstance() {
        return INSTANCE;
    }

    private EditCityServerDelegate delegate() {
        return ARouter.getInstance().navigation(EditCityServerDelegate.class);
    }

    public FrameLayout createDrawerView(Context context) {
        EditCityServerDelegate delegate = delegate();
        return delegate == null ? null : delegate.getLeftDrawerView(context);
    }

    public void setDrawerCallback(LeftDrawerListener listener) {
        EditCityServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.setLeftDrawerListener(listener);
        }
    }

    /** The drawer opened: it loads its ad. */
    public void onDrawerOpened() {
        EditCityServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.requestLeftDrawerAd();
        }
    }

    /** Shows today's weather of the city in the drawer, by redrawing its city list. */
    public void refreshTodayWeather(String city, D45WeatherX weather) {
        EditCityServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.updateLeftDrawerUI(delegate.getCurrentAttentionList());
        }
    }
}
