package com.quatatec.anim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.weatheranim.service.WeatherBgService;
import com.quatatec.anim.skycon.SkyconPaths;
import com.quatatec.anim.skycon.SkyconStaticChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weather background and animation chosen for the weather now, through /weatheranim/bg. */
@RunWith(RobolectricTestRunner.class)
public class WeatherBackgroundTest {

    private static int top(Object drawable) {
        return ((GradientDrawable) drawable).getColors()[0];
    }

    @Test
    public void theSkyPicksItsBackgroundAndAnimation() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        WeatherBgService service = ARouter.getInstance().navigation(WeatherBgService.class);
        // light rain shows the rain background; a clear night the night sky, not the day's
        assertEquals(top(service.moderateRainBg(app, false)), top(service.getBble(app, "LIGHT_RAIN", "LIGHT_RAIN")));
        assertEquals(top(service.clearBg(app, true)), top(service.getBble(app, "CLEAR_NIGHT", "CLEAR_DAY")));
        assertTrue(top(service.clearBg(app, true)) != top(service.clearBg(app, false)));
        assertEquals(top(service.weatherUnknow(app)), top(service.getBble(app, "DUST", "DUST")));

        // clear skies and heavy rain are animated, day and night apart; other skies stay static
        assertEquals("clear_day_sun", SkyconPaths.getAnimName("CLEAR_DAY", false));
        assertEquals("clear_night_forward", SkyconPaths.getAnimName("CLEAR_DAY", true));
        assertEquals("heavy_rain_top", SkyconPaths.getAnimName("STORM_RAIN", false));
        assertFalse(SkyconStaticChecker.isStaticSkycon("HEAVY_RAIN"));
        assertTrue(SkyconStaticChecker.isStaticSkycon("CLOUDY"));
    }
}
