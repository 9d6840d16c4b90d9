package unnamed;

import com.jaldatec.module.weather.main.fragment.mvp.ui.WeatherFragment;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.service.agreendb.entity.AttentionCityEntity;

/**
 * What a city page (WeatherFragment) tells the home page that holds it: its scrolling, refreshes,
 * real-time weather, background animation and located city; and what it asks of it (its position,
 * whether it is the current page).
 */
public interface FloatView extends OnNewGuideListener {
    int getFragmentPosition(WeatherFragment fragment);

    boolean isCurFragment(WeatherFragment fragment);

    void onAutoRefresh(int status);

    void onScroll(float ratio);

    void onBottomScroll(float ratio);

    void scrollStateChanged(int newState);

    void onNewsTitleVisible(boolean visible);

    void onUpateTitleTips(boolean show);

    void onUpdateBackgroundAnim(boolean isCache, int status);

    void onUpdateRealTime(RealTimeWeatherBean bean);

    void onWeatherRefresh(boolean success);

    void updateLocationSuccess(AttentionCityEntity locationCity);
}
