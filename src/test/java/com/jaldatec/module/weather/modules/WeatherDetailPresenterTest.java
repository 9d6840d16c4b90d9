/*
 * Exercises WeatherDetailPresenter and WeatherDetailModel against records.json. Page implements
 * the 15-day view contract and keeps only the days list, the refresh result and whether the status
 * view was shown. request builds a fresh presenter on the shared page, asks for 15 days and waits
 * until refreshFinish has been called. The first test reads the days' fields and then asks a
 * second presenter for the cached list. The second test uses an unknown area, and the third calls
 * WeatherdetailsModel directly for one day's hours and for a day without any.
 */
package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.model.WeatherdetailsModel;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.model.WeatherDetailModel;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.WeatherCityContract;
import weatherserver.WeatherStandIn;

/**
 * The 15-day detail's days through its presenter, model and the weather server, and a day's
 * hours through the day page's model; an area the server has no days of gets the status view and no days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherDetailPresenterTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();
    private AppComponent app;
    /**
     * Each test instance gets its own Page, so all its fields start unset.
     */
    private final Page page = new Page();

    /** Records what the presenter hands the 15-day page. */
    private static class Page implements WeatherCityContract.View2 {
        /**
         * getActivity returns this built activity, which gives the presenter a real Activity
         * instead of null.
         */
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<D45WeatherX> days;
        /**
         * Boxed so that null means refreshFinish has not been called yet; request waits on exactly
         * that.
         */
        Boolean refreshed;
        boolean statusShown;

        @Override public Activity getActivity() { return activity; }
        @Override public void initCurrentData() { }
        @Override public void setBottomMargin(boolean isAdjust) { }
        @Override public void setRealTimeWeatherBean(RealTimeWeatherBean realTimeBean) { }
        @Override public RealTimeWeatherBean getRealTimeWeatherBean() { return null; }
        @Override public String getAreaCode() { return null; }
        @Override public String getPublishTime() { return null; }
        /**
         * Only the list is kept; the isRefresh flag is ignored.
         */
        @Override public void initWeather16DayList(List<D45WeatherX> list, boolean isRefresh) { days = list; }
        @Override public void initWeather2DayList(List<D45WeatherX> list) { }
        /**
         * Only sets a flag. The unknown-area test checks it together with days staying null.
         */
        @Override public void showStatusView() { statusShown = true; }
        @Override public void refreshFinish(boolean success) { refreshed = success; }
        @Override public void showMessage(String message) { }
    }

    @Before
    public void setUp() throws Exception {
        app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
    }

    private void request(String areaCode) throws InterruptedException {
        // Built by hand, so the error handler comes from the app component, the same as with the
        // home presenter.
        WeatherDetailPresenter presenter = new WeatherDetailPresenter(new WeatherDetailModel(app.repositoryManager()), page);
        presenter.mErrorHandler = app.rxErrorHandler();
        presenter.request15DaysData(areaCode, "", true);
        // Blocks until refreshFinish runs, whether the request succeeded or failed.
        WeatherStandIn.waitFor(() -> page.refreshed != null);
    }

    @Test
    public void fifteenDaysArriveEachWithItsDetails() throws Exception {
        request("110101");
        assertTrue(page.refreshed);
        // The records for 110101 hold 15 days. Days 0 and 1 are checked field by field through the
        // entity's formatting getters.
        assertEquals(15, page.days.size());
        D45WeatherX first = page.days.get(0);
        D45WeatherX second = page.days.get(1);
        assertEquals("多云", first.getWeatherStatus(false));
        assertEquals("-7~3°", first.getTempScopeValue());
        assertEquals("北风", first.getWindDirection());
        assertEquals("1026", first.getPressureValue());
        // Sunrise and sunset are joined with a slash only so that one assertion can compare both.
        assertEquals("07:27/16:51", first.getSunrise() + "/" + first.getSunset());
        assertEquals("晴", second.getWeatherStatus(false));
        assertEquals("-8~2°", second.getTempScopeValue());
        assertEquals("32%", second.getHumidityValue());
        assertEquals("3级", second.getWindValue());
        assertEquals("17km", second.getVisibleDistanceValue());
        // the page asked for its list again gets the days from the cache the request left
        page.days = null;
        // A second presenter on the same page, with no error handler set and no request made.
        WeatherDetailPresenter cached = new WeatherDetailPresenter(new WeatherDetailModel(app.repositoryManager()), page);
        cached.getDay15WeatherList("110101");
        assertEquals(15, page.days.size());
    }

    @Test
    public void anAreaWithoutDaysShowsTheStatusViewWithoutDays() throws Exception {
        // There are no days for 999999, so the presenter is expected to show the status view and
        // never call initWeather16DayList.
        request("999999");
        assertTrue(page.statusShown);
        assertNull(page.days);
    }

    @Test
    public void aDayPageGetsTheHoursOfItsOwnDay() throws Exception {
        WeatherdetailsModel model = new WeatherdetailsModel(app.repositoryManager());
        String tomorrow = "1797465600000";
        // blockingFirst waits for the Observable's first emission, so no looper idling is needed
        // here.
        BaseResponse<List<Hours72Bean.HoursEntity>> hours = model.requestOneDay24HourData("110101", tomorrow).blockingFirst();
        assertTrue(hours.isSuccess());
        assertEquals(24, hours.getData().size());
        assertEquals("00:00", hours.getData().get(0).time);
        // The date of the first hour must be the same epoch-millisecond value that was requested.
        assertEquals(Long.parseLong(tomorrow), Long.parseLong(hours.getData().get(0).date));
        // For a timestamp with no hours in the records, the answer is an unsuccessful response
        // carrying a message, not an Rx error.
        BaseResponse<List<Hours72Bean.HoursEntity>> none = model.requestOneDay24HourData("110101", "1798588800000").blockingFirst();
        assertFalse(none.isSuccess());
        assertNotNull(none.getMsg());
    }
}
