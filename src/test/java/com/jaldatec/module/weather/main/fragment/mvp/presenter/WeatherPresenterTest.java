package com.jaldatec.module.weather.main.fragment.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.main.bean.item.Days16ItemBean;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherModel;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quatatec.locationservice.bean.LocationCityInfo;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.AttentionCityManager;
import unnamed.WeatherContract;
import weatherserver.WeatherStandIn;

/** A city page's load through the presenter, the model and the app's weather API; a city the server has no record of ends in the failed state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherPresenterTest {
    /**
     * The section keys passed to requestWeatherData; the real-time weather is requested
     * separately, through requestRealTimeData.
     */
    private static final String KEYS_OTHER = "d45_home_page,h24_weather,alert,living_list,typhoon";
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();
    private WeatherPresenter presenter;
    private final Page page = new Page();

    /** Records what the presenter hands the page. */
    private static class Page implements WeatherContract.WeatherView2 {
        /**
         * Each Page, and so each test, gets its own started activity, since JUnit builds a fresh
         * test instance for every method.
         */
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CommItemBean> cards;
        /**
         * Boxed so that null means the presenter has not answered yet; otherwise it holds the
         * success flag passed to onResponseData.
         */
        Boolean fromNet;
        RealTimeWeatherBean realTime;
        WaterEntity minutelyRain;

        @Override public Activity getActivity() { return activity; }
        @Override public void onResponseData(List<CommItemBean> dataList, boolean isSuccess) { cards = dataList; fromNet = isSuccess; }
        @Override public void initRealTimeData(RealTimeWeatherBean bean) { realTime = bean; }
        @Override public void showMinutelyRain(WaterEntity entity) { minutelyRain = entity; }
        @Override public void showWeatherForecastBanner(List<WeatherVideoBean> list) { }
        @Override public void updateLocationFailure() { }
        AttentionCityEntity located;
        @Override public void updateLocationSuccess(AttentionCityEntity locationCity) { located = locationCity; }
        @Override public void showMessage(String message) { }
    }

    @Before
    public void setUp() throws Exception {
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        WeatherModel model = new WeatherModel(app.repositoryManager());
        presenter = new WeatherPresenter(model, page);
        // The presenter is built by hand, so its error handler is taken from the same app
        // component as the model's repository manager.
        presenter.mErrorHandler = app.rxErrorHandler();
    }

    @Test
    public void loadedCityGivesTheNetworkCardsAndTheRealTimeWeather() throws InterruptedException {
        AttentionCityEntity city = new AttentionCityEntity("110101", "东城区", 0, 0, 0, 1);
        // as the city page's requestData does: the cards and, apart, the real-time weather
        presenter.requestWeatherData(city, KEYS_OTHER);
        presenter.requestRealTimeData(city, "realTime");
        // The two requests answer independently, so the wait needs all three fields before any
        // assertion runs.
        WeatherStandIn.waitFor(() -> page.fromNet != null && page.cards != null && page.realTime != null);
        assertTrue(page.fromNet);
        assertEquals(-2.4, page.realTime.getTemperature(), 0.01);
        // The first card is the home card, holding 24 hours; the 15-day card is then found by
        // type, wherever it sits among the cards.
        assertEquals(24, ((HomeItemBean) page.cards.get(0)).hour24Data.size());
        Days16ItemBean days = (Days16ItemBean) page.cards.stream().filter(c -> c instanceof Days16ItemBean).findFirst().get();
        assertEquals(15, days.day16List.size());
    }

    /** The located city's minute rain is asked for where it stands, and its words reach the page. */
    @Test
    public void minuteRainOfWhereTheUserStands() throws InterruptedException {
        // 116.41 and 39.93 are the same longitude and latitude the area-code test below sets. The
        // trailing true is what comes back as the entity's isFirst.
        presenter.requestMinutelyRain("110101", "116.41", "39.93", true);
        WeatherStandIn.waitFor(() -> page.minutelyRain != null);
        assertEquals("未来两小时不会下雨", page.minutelyRain.getDescription());
        assertTrue(page.minutelyRain.isFirst);
    }

    /** The located city, stored once per area code, is the default city the other tabs ask for. */
    @Test
    public void locatedCityIsStoredOnceAsTheDefaultCity() throws InterruptedException {
        LocationCityInfo info = new LocationCityInfo();
        info.setLatitude("39.93");
        info.setLongitude("116.41");
        info.setDistrict("东城区");
        for (int i = 0; i < 2; i++) {
            // Cleared before each pass, so the wait sees the second answer and not the one left
            // over from the first pass.
            page.located = null;
            presenter.requestAreaCode(info);
            WeatherStandIn.waitFor(() -> page.located != null);
        }
        // Two lookups of the same district leave a single stored city, and that city is the
        // default.
        assertEquals(1, AttentionCityManager.getInstance().getAttentionCities().size());
        assertEquals("110101", AttentionCityManager.getInstance().getDefaultCity().getAreaCode());
        assertTrue(page.located.isDefaultCity());
    }

    @Test
    public void unknownCityEndsInTheFailedState() throws InterruptedException {
        AttentionCityEntity city = new AttentionCityEntity("999999", "无名", 0, 0, 0, 1);
        presenter.requestWeatherData(city, KEYS_OTHER);
        // A failed load still hands the page a card list; fromNet is false and the home card has
        // no real-time weather.
        WeatherStandIn.waitFor(() -> page.fromNet != null && page.cards != null);
        assertFalse(page.fromNet);
        assertNull(((HomeItemBean) page.cards.get(0)).realTime);
    }
}
