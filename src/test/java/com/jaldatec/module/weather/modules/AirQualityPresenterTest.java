/*
 * Drives AirQualityFragmentPresenter directly, with a real AirQualityModel over the app
 * component's repository manager and an anonymous page that records only the last collection and
 * its isEnd flag. load requests five data groups and pumps the main looper until the page is
 * called back or 10 s pass. For 110101 the test checks the real-time AQI, the pollutant array, and
 * the daily, health and hourly lists. It then binds the stations into the position card to check
 * their order and a distance. For 310101 it checks that the load ends without a real-time bean.
 */
package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldatec.module.weather.modules.airquality.mvp.model.AirQualityModel;
import com.jaldatec.module.weather.modules.airquality.mvp.presenter.AirQualityFragmentPresenter;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.holder.AirQualityPositionHolder;
import com.jaldatec.module.weather.modules.bean.AirQualityCollection;
import com.jaldatec.module.weather.modules.bean.AirQualityPositionBean;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvivel.jk.weabxzl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import unnamed.AirQualityContract;
import weatherserver.WeatherStandIn;

/**
 * The air quality page's data through its presenter, model and the weather server: the air now
 * with its pollutants, and the stations ranked; an area with no AQI now ends the load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AirQualityPresenterTest {
    /**
     * Comma-joined group names sent with each request, one per kind of data the collection is
     * checked for below.
     */
    private static final String GROUPS = "real_aqi,day_aqi,aqi_station,health_living,h24_weather";
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json");
    private AirQualityCollection received;
    /**
     * A Boolean rather than a boolean, so null means the callback has not run yet, which is what
     * load waits on; JUnit makes a new instance per test, so it starts null each time.
     */
    private Boolean ended;

    /**
     * Requests areaCode's groups and blocks until the page callback fires or 10 s pass.
     */
    private void load(String areaCode) throws InterruptedException {
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        AirQualityContract.AirQualityModuleDependency page = new AirQualityContract.AirQualityModuleDependency() {
            @Override
            public void setAirQualityCollection(AirQualityCollection collection, int loadType, boolean isSuccess, boolean isEnd,
                                                boolean isLoadMore, boolean isCache) {
                received = collection;
                ended = isEnd;
            }

            @Override
            public void showMessage(String message) {
            }
        };
        // The presenter is constructed by hand, so mErrorHandler is assigned from the app
        // component before the request is made.
        AirQualityFragmentPresenter presenter = new AirQualityFragmentPresenter(new AirQualityModel(app.repositoryManager()), page);
        presenter.mErrorHandler = app.rxErrorHandler();
        presenter.getWeatherGroup(areaCode, "", "", GROUPS, 2, false);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        // idle runs main-looper tasks queued by the request, and the sleep gives background work
        // time; on timeout, ended stays null and the assertions fail.
        while (ended == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theAirNowComesWithItsPollutantsAndRankedStations() throws Exception {
        load("110101");
        // A successful load reports isEnd false, the opposite of the 310101 case below.
        assertEquals(Boolean.FALSE, ended);
        assertEquals(38, received.getRealAqiBean().getAirAqi(), 0);
        // Delta 0 requires each pollutant to match exactly and in this order, the order the
        // activity test reads back through tv_value0 and tv_value4.
        assertArrayEquals(new double[]{21, 38, 3, 25, 0.4, 52}, received.getRealAqiBean().getPollutants(), 0);
        assertEquals(15, received.getDayAqiBeanList().size());
        assertEquals(2, received.getHealthAdviceBeanList().size());
        assertEquals(24, received.getHours72ItemBean().size());

        // the stations card lists them from the cleanest air to the worst
        AirQualityPositionBean bean = new AirQualityPositionBean();
        bean.aqiCityLatitude = received.getAqiCityLatitude();
        bean.aqiCityLongitude = received.getAqiCityLongitude();
        bean.mAqiPositionBeanList = received.getAqiPositionBeanList();
        View card = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.zx_air_quality_position, null);
        // bindData adds one row per station to air_position_list, and those rows are read back in
        // order below.
        new AirQualityPositionHolder(card, null).bindData(bean, null);
        LinearLayout rows = card.findViewById(R.id.air_position_list);
        String[] ranked = new String[rows.getChildCount()];
        // Each entry is a row's address and AQI joined by a space, e.g. "天坛 35".
        for (int i = 0; i < ranked.length; i++) {
            ranked[i] = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_address)).getText() + " "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.tv_number)).getText();
        }
        // Sorted by AQI ascending, 35 < 39 < 41 < 47.
        assertArrayEquals(new String[]{"天坛 35", "前门 39", "东四 41", "雍和宫 47"}, ranked);
        // Row 2 is 东四, shown as 0.1 km from the city's coordinates, with one decimal and a km
        // suffix.
        assertEquals("0.1km", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_distance)).getText().toString());
    }

    @Test
    public void anAreaWithoutAqiEndsTheLoadWithoutAirNow() throws Exception {
        load("310101");
        // assertTrue unboxes ended; had the callback never come, the null would throw here instead
        // of failing the assertion.
        assertTrue(ended);
        // The callback still passes a collection, so received is set; only its real-time bean is
        // absent.
        assertNull(received.getRealAqiBean());
    }
}
