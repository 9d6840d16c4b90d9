/*
 * Opens AlertWarnDetailActivity the way an ARouter route reaches it. It builds the
 * /app/AlertWarnDetailActivity postcard with an area code, an alert id and a from value, and lets
 * LogisticsCenter resolve the postcard's destination. It then starts the activity with Robolectric
 * from an intent made out of that postcard. open waits until the activity has created its pager
 * adapter. The tests check the titles, page count and city name for 110101, and an empty pager for
 * 310101.
 */
package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldatec.module.weather.modules.alertDetail.mvp.ui.AlertWarnDetailActivity;
import com.jess.arms.base.BaseApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import weatherserver.WeatherStandIn;

/** The alert page, opened by its route with an area code: the area's alerts, or none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AlertWarnDetailTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json");

    @Before
    public void setUp() throws Exception {
        // ARouter has to be initialised before getInstance, build or LogisticsCenter.completion
        // can be used.
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    private AlertWarnDetailActivity open(String areaCode) throws InterruptedException {
        // the route as the agriculture page builds it; ARouter's own start goes through the
        // support library's ActivityCompat, which isn't here, so the intent is made from the route
        Postcard postcard = ARouter.getInstance().build("/app/AlertWarnDetailActivity")
                .withString("areaCode", areaCode)
                .withString("currentAlertId", "a1")
                .withInt("from", 2);
        // completion resolves the path to its destination class, which is what makes
        // getDestination usable on the next line.
        LogisticsCenter.completion(postcard);
        // The extras are the three values put on the postcard, so the activity reads them just as
        // a routed start would give them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
        AlertWarnDetailActivity activity = Robolectric.buildActivity(AlertWarnDetailActivity.class, intent).setup().get();
        // At most 100 rounds of 20 ms sleep and 20 ms of looper time, about 2 s of sleeping; it
        // stops early once the pager adapter exists.
        for (int i = 0; i < 100 && activity.warnFragmentPagerAdapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    @Test
    public void theAreasAlertIsShown() throws Exception {
        AlertWarnDetailActivity activity = open("110101");
        // titleLists holds one title per alert; for 110101 the records give a single one, matching
        // the pager's single page below.
        assertEquals(Collections.singletonList("寒潮蓝色预警"), activity.titleLists);
        assertEquals(1, activity.alertWarnDetailPager.getAdapter().getCount());
        // 东城区 is the same name that EverydayDetailTest passes for area 110101.
        assertEquals("东城区", activity.tvAlertWarnDetailCityName.getText().toString());
    }

    @Test
    public void anAreaWithoutAlertsShowsNoPage() throws Exception {
        AlertWarnDetailActivity activity = open("310101");
        // The adapter exists even for an area without alerts, only with zero pages, so getAdapter
        // is not null here.
        assertEquals(0, activity.alertWarnDetailPager.getAdapter().getCount());
    }
}
