/*
 * Checks WaterDetailActivity and TyphoonDetailActivity against records.json, with the rule also
 * joining the app database. openWater puts an area code and coordinates into shared singletons,
 * resolves the route through ARouter's LogisticsCenter into a launch intent, and waits until both
 * the description and the real-time text are filled. openTyphoon saves one default attended city,
 * sets it as current and waits for the update text. Each page is tried with area 110101, which the
 * tests expect to have data, and with 310101, which they expect to have none.
 */
package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldatec.module.weather.modules.waterDetail.mvp.ui.TyphoonDetailActivity;
import com.jaldatec.module.weather.modules.waterDetail.mvp.ui.WaterDetailActivity;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import unnamed.AttentionCityManager;
import unnamed.CoordinateUtils;
import unnamed.CurrentCityManager;
import weatherserver.WeatherStandIn;

/**
 * The minute-rain page (opened by its route) and the typhoon page, from the weather stand-in:
 * a city's minute rain and radar, a typhoon's track; and the pages of a city without them.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterTyphoonDetailTest {
    /**
     * withAppDatabase is needed because openTyphoon writes the default city into the
     * attended-cities database.
     */
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();

    /** The minute-rain page of the city at the located coordinates, as NavUtil opens it. */
    private WaterDetailActivity openWater(String areaCode, String lon, String lat) throws InterruptedException {
        // These values are set before the activity is built, so its requests see this area and
        // these coordinates and not values left by an earlier test.
        CurrentCityManager.getInstance().setAreaCode(areaCode);
        CoordinateUtils.setLongitude(lon);
        CoordinateUtils.setLatitude(lat);
        Postcard postcard = ARouter.getInstance().build("/app/WaterDetailActivity").withString("district", "东城区");
        // completion resolves the route path to its destination class, and the Intent below needs
        // that class.
        LogisticsCenter.completion(postcard);
        // The Intent is built by hand instead of navigating, so Robolectric can build the activity
        // with the postcard's district extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
        WaterDetailActivity activity = Robolectric.buildActivity(WaterDetailActivity.class, intent).setup().get();
        // Returns once both texts are non-empty. The radar image is waited for separately in the
        // test that checks it.
        WeatherStandIn.waitFor(() -> activity.tvDescription.length() > 0 && activity.tvRealTime.length() > 0);
        return activity;
    }

    /** The typhoon page of the default city, which the home shows. */
    private TyphoonDetailActivity openTyphoon(String defaultAreaCode) throws InterruptedException {
        // The city is saved with isDefault 1 and the same area code that is set as current next.
        AttentionCityEntity city = new AttentionCityEntity();
        city.areaCode = defaultAreaCode;
        city.isDefault = 1;
        AttentionCityManager.getInstance().saveOrUpdateAttentionCities(Collections.singletonList(city));
        CurrentCityManager.getInstance().setAreaCode(defaultAreaCode);
        // Built with no extras, so the area the page uses can only come from the state set above.
        TyphoonDetailActivity activity = Robolectric.buildActivity(TyphoonDetailActivity.class).setup().get();
        WeatherStandIn.waitFor(() -> activity.binding.tvUpdate.length() > 0);
        return activity;
    }

    @Test
    public void theCitysMinuteRainIsShown() throws Exception {
        WaterDetailActivity activity = openWater("110101", "116.416", "39.928");
        assertEquals("东城区", activity.tvTitle.getText().toString());
        assertEquals("未来两小时不会下雨", activity.tvDescription.getText().toString());
        assertEquals("-2° 晴", activity.tvRealTime.getText().toString());
        // The radar image can become visible later than the texts, so it gets its own wait before
        // the assertion.
        WeatherStandIn.waitFor(() -> activity.ivRadar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.ivRadar.getVisibility());
    }

    @Test
    public void aCityWithoutMinuteRainSaysSo() throws Exception {
        WaterDetailActivity activity = openWater("310101", "121.47", "31.23");
        assertEquals("暂无分钟级降水数据", activity.tvDescription.getText().toString());
    }

    @Test
    public void theTyphoonsTrackAndLatestPointAreShown() throws Exception {
        TyphoonDetailActivity activity = openTyphoon("110101");
        // The records give this typhoon three track points. The labels below show the time,
        // position, strength and movement that the page picks.
        assertEquals(3, activity.typhoons.get(0).points.size());
        assertEquals("2611 海葵", activity.binding.tvTitle.getText().toString());
        assertEquals("2026-09-01 20:00", activity.binding.typhoonPublishTv.getText().toString());
        assertEquals("129.0°E 22.2°N", activity.binding.typhoonLocation.getText().toString());
        assertEquals("强台风 14级", activity.binding.mostTyphoonLevel.getText().toString());
        assertEquals("西北偏西 15km/h", activity.binding.windDirection.getText().toString());
        // The news flipper fills after tvUpdate, which is why it needs its own wait.
        WeatherStandIn.waitFor(() -> activity.binding.middleNewsFlipper.getChildCount() > 0);
        assertTrue(activity.binding.middleNewsFlipper.getChildCount() > 0);
    }

    @Test
    public void withoutTyphoonsThePageSaysNoneIsActive() throws Exception {
        TyphoonDetailActivity activity = openTyphoon("310101");
        assertTrue(activity.typhoons.isEmpty());
        // With no typhoon, tvUpdate still gets a text, and that is what lets openTyphoon's wait
        // finish.
        assertEquals("当前无活跃台风", activity.binding.tvUpdate.getText().toString());
        assertEquals(View.GONE, activity.binding.typhoonBottomView.getVisibility());
    }
}
