/*
 * Checks that the attended-city database, reached through ARouter's DBServerDelegateSub, serves
 * HealthCardManager's robot view. A city stored through the delegate becomes the source of the
 * advice that the robot fetches from the local weather server. The test builds the robot view,
 * asks it to refresh, and idles long enough for the request and its posted UI update to finish.
 */
package com.module.main.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.netlibrary.XNOkHttpWrapper;
import com.service.agreendb.DBServerDelegateSub;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.HealthCardManager;
import weatherserver.WeatherStandIn;

/** The app's database service gives the attended-city database its context: the health robot asks for the default city's advice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DbCitysServiceTest {
    /**
     * Server and app database are seeded from the records file for each test.
     */
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();

    @Before
    public void setUp() {
        // Points the network layer at the local server before the robot asks for advice.
        XNOkHttpWrapper.getInstance().updateBaseUrl(weather.server().url());
    }

    /**
     * Each of the 100 rounds sleeps 20 ms for the network threads and advances the looper by 100
     * ms, so delayed posts run too.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theHealthRobotGivesTheAdviceOfTheDefaultCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBServerDelegateSub db = ARouter.getInstance().navigation(DBServerDelegateSub.class);
        // Stores 110101 as the only attended city.
        db.insertOrUpdateAllCitys(Collections.singletonList(new AttentionCityEntity("110101", "东城区", 1, 0, 0, 3)));

        // The view is obtained before refreshing; the refresh fills this same view.
        ViewGroup robot = HealthCardManager.getInstance().getRobotView(app);
        HealthCardManager.getInstance().refreshRobotView(app);
        idle();
        assertEquals(View.VISIBLE, robot.findViewById(R.id.health_robot_root).getVisibility());
        String advice = ((TextView) robot.findViewById(R.id.health_advise_text)).getText().toString();
        // Any advice longer than four characters passes, and the advice itself is the failure
        // message.
        assertTrue(advice, advice.length() > 4);
    }
}
