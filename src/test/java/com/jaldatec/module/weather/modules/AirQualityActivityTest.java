/*
 * Exercises AirQualityActivity end to end: it sets the current city's area code, launches the page
 * through AirQualityActivity.launch from a plain activity, and builds the started intent with
 * Robolectric. open waits until the fragment has its real-time bean or its status view is hidden.
 * It then lays out the RecyclerView so its item views exist for the assertions. Area 110101 fills
 * the list from the records file, and 310101 leaves the status view in its error state. A separate
 * test recreates the activity and checks that one fragment remains.
 */
package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.config.AppConfigMgr;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.activity.AirQualityActivity;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.fragment.NewAirQualityFragment;
import com.jess.arms.base.BaseApplication;
import com.pelvivel.jk.weabxzl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import unnamed.CurrentCityManager;
import weatherserver.WeatherStandIn;

/**
 * The air quality page of the current city, opened as the day card's AQI opens it: the AQI now
 * with its six pollutants, and the stations ranked; a city without AQI data shows the error view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AirQualityActivityTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();

    @Before
    public void setUp() throws Exception {
        // Turns the page's news card off through the shared config file before any activity is
        // built; commit writes synchronously, so the setting is in place when the page reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfigMgr.FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("switchNewsEveryday", false).commit();
    }

    /**
     * Launches the page for areaCode and returns its fragment once loaded or after 10 s, with the
     * list measured and laid out.
     */
    private NewAirQualityFragment open(String areaCode) throws InterruptedException {
        // launch takes no area code, so the city has to be put on CurrentCityManager before the
        // page starts.
        CurrentCityManager.getInstance().setAreaCode(areaCode);
        android.app.Activity dayPage = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AirQualityActivity.launch(dayPage);
        // launch only records the started intent on the day page's shadow; the real activity is
        // built and set up here from that intent.
        AirQualityActivity page = Robolectric.buildActivity(AirQualityActivity.class, shadowOf(dayPage).getNextStartedActivity()).setup().get();
        // The page is expected to hold its single NewAirQualityFragment at index 0.
        NewAirQualityFragment fragment = (NewAirQualityFragment) page.getSupportFragmentManager().getFragments().get(0);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        // Stops once the real-time bean arrives or the status view is hidden; if neither happens,
        // it waits the whole 10 s before going on.
        while (fragment.mRealTimeWeatherBean == null && fragment.mStatusView.getVisibility() == View.VISIBLE
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs anything posted during the last round before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.mRecyclerView;
        // A RecyclerView creates no item views until measured and laid out; 1080 wide exactly and
        // up to 20000 tall gives room for the cards read below, so getChildAt(0) and the station
        // list exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return fragment;
    }

    @Test
    public void theAirNowAndTheRankedStationsAreShown() throws Exception {
        NewAirQualityFragment page = open("110101");
        // The first item is the top card carrying the AQI number, its grade and the pollutant
        // values.
        View top = page.mRecyclerView.getChildAt(0);
        assertEquals("38", ((TextView) top.findViewById(R.id.tv_aqi_number)).getText().toString());
        assertEquals("优", ((TextView) top.findViewById(R.id.tv_kongqi_grade)).getText().toString());
        // 21 and 0.4 are entries 0 and 4 of the pollutant array {21, 38, 3, 25, 0.4, 52} that the
        // presenter test checks, so tv_value0 and tv_value4 show those two entries.
        assertEquals("21", ((TextView) top.findViewById(R.id.tv_value0)).getText().toString());
        assertEquals("0.4", ((TextView) top.findViewById(R.id.tv_value4)).getText().toString());
        View stations = page.mRecyclerView.findViewById(R.id.air_position_list);
        // 天坛 leads because the stations are ranked by rising AQI, 天坛 having the lowest at 35 in
        // the presenter test.
        assertEquals("天坛", ((TextView) ((android.view.ViewGroup) stations).getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aRecreatedPageKeepsOneAirQualityScreen() throws Exception {
        // Same launch steps as open, but the controller is kept so the activity can be recreated.
        CurrentCityManager.getInstance().setAreaCode("110101");
        android.app.Activity dayPage = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AirQualityActivity.launch(dayPage);
        org.robolectric.android.controller.ActivityController<AirQualityActivity> controller =
                Robolectric.buildActivity(AirQualityActivity.class, shadowOf(dayPage).getNextStartedActivity()).setup();
        // turned, the page is made again from its saved state: the restored screen is the only one
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation restores fragments from the saved state, so a count of 1 shows that the page
        // added no second fragment beside the restored one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aCityWithoutAirDataShowsTheErrorView() throws Exception {
        // 310101 is the area that the presenter test shows ending its load with no real-time AQI.
        NewAirQualityFragment page = open("310101");
        assertEquals(View.VISIBLE, page.mStatusView.getVisibility());
        assertTrue(page.mStatusView.isErrorState());
    }
}
