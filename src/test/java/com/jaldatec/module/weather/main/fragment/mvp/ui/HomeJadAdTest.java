package com.jaldatec.module.weather.main.fragment.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.core.AdCoreManager;

import com.component.jad.JadInitializer;
import com.module.main.weather.main.activity.MainActivity;
import com.pelvivel.jk.weabxzl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.AdServer;

/** The home page's floating ad ("jike_home_left"), asked from the ad SDK as the home page resumes. */
@RunWith(RobolectricTestRunner.class)
public class HomeJadAdTest {
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = AdServer.start();
        JAdGlobal.getBundle().putString(AdCoreManager.LINK_URL, server.url());
        // the SDK's reports go to this server, not to one an earlier start was given
        JAdGlobal.getBundle().remove("global_event_url");
        JadInitializer.initialize(RuntimeEnvironment.getApplication());
        // Runs whatever the initialisation posted to the main looper before the test body starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        JAdGlobal.getBundle().remove(AdCoreManager.LINK_URL);
        server.stop();
    }

    @Test
    public void theAdEntryIsShownOnTheHomePageAndReportedShown() throws Exception {
        server.load("{\"ads\": [{\"position\": \"jike_home_left\", \"id\": \"h1\", \"title\": \"Spring sale\","
                + " \"image\": \"" + server.url() + "/h1.png\", \"landing\": \"https://example.org/sale\"}]}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ad = null;
        // Up to 150 rounds of 20 ms each, about three seconds, until the float image view exists.
        for (int i = 0; i < 150 && ad == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ad = main.findViewById(R.id.iv_float_image);
        }
        assertNotNull(ad);
        assertEquals(View.VISIBLE, main.findViewById(R.id.jad_ad_container).getVisibility());
        // the SDK reports the ad's exposure (1210) once it has been on screen
        boolean exposed = false;
        for (int i = 0; i < 100 && !exposed; i++) {
            // Each round advances the looper clock by 100 ms, so the loop can give the ad up to
            // ten seconds of screen time.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            exposed = server.reports().toString().contains("\"msg_id\":\"h1\",\"position\":\"jike_home_left\"");
            exposed &= server.reports().toString().contains("\"result\":1210");
        }
        assertTrue(exposed);
    }
}
