package com.jaldatec.module.weather.main.fragment.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherHomeModel;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import unnamed.RealTimeCache;
import unnamed.WeatherHomeContract;
import weatherserver.WeatherStandIn;

/** The home tab loads the weather now of each attended city into its cache; a city the server doesn't know gets none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherHomePresenterTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json");
    private WeatherHomePresenter presenter;
    private final List<AttentionCityEntity> cities = Arrays.asList(
            new AttentionCityEntity("110101", "东城区", 1, 0, 0, 1),
            new AttentionCityEntity("999999", "无名", 0, 0, 0, 0));

    /** The home tab as the presenter sees it: the attended cities it shows. */
    private class Home implements WeatherHomeContract.HomeMainView {
        /**
         * Set only by refreshDefaultCityNotification, and null until then, which is what the wait
         * loop below polls.
         */
        RealTimeWeatherBean notified;

        @Override public Activity getParentActivity() { return null; }
        @Override public void setAttentionCity(List<AttentionCityEntity> list) { }
        @Override public void refreshAttentionCitys(List<AttentionCityEntity> data) { }
        @Override public void updateDefCity() { }
        @Override public void refreshDefaultCityNotification(RealTimeWeatherBean bean) { notified = bean; }
        @Override public void deleteAttentionCityComplete(AttentionCityEntity city) { }
        @Override public void noAttentionCity() { }
        @Override public void updateLocationFailure() { }
        @Override public void updateLocationSuccess(AttentionCityEntity city) { }
        /**
         * The presenter's source of cities: the two entries of the cities field, in that order.
         */
        @Override public List<AttentionCityEntity> getCity() { return cities; }
        @Override public void onMessage(String key, Object object) { }
        @Override public void showMessage(String message) { }
    }

    private final Home home = new Home();

    @Before
    public void setUp() throws Exception {
        // ARouter is set up with the test's application before the presenter is built and asked
        // for cities.
        ARouter.init(RuntimeEnvironment.getApplication());
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        presenter = new WeatherHomePresenter(new WeatherHomeModel(app.repositoryManager()), home);
        // The handler and application fields are filled from the same app component whose
        // repository manager feeds the model.
        presenter.mErrorHandler = app.rxErrorHandler();
        presenter.mApplication = app.application();
    }

    @Test
    public void attendedCitiesGetTheirWeatherNow() throws Exception {
        presenter.requestAttentionCityInfo();
        // Polls for at most ten seconds, idling the main looper every 20 ms so results posted to
        // it are delivered. A timeout leaves notified null, and the next line then fails with a
        // NullPointerException.
        long end = System.currentTimeMillis() + 10_000;
        while (home.notified == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the default city's notification is told, and its weather is kept for its page
        assertEquals(-2.4, home.notified.getTemperature(), 0.01);
        RealTimeWeatherBean cached = RealTimeCache.get(null, "110101", null);
        assertEquals(-2.4, cached.getTemperature(), 0.01);
        assertEquals("东城区", cached.cityName);
        // The extra wait and looper drain give the unknown city's request time to answer, so the
        // null below means nothing was cached rather than not yet.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(RealTimeCache.get(null, "999999", null));
    }
}
