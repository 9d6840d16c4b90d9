/*
 * Drives DebugActivity and DebugApiSetActivity directly, with no application config and no server
 * rule, only the app database joined. setUp clears ClickUtils2's last-click time so that the first
 * tap of each test counts. One test follows the change-API tap into the setting page and picks the
 * test environment; the other checks that a second tap made 100 ms after the first starts nothing.
 */
package com.module.main.weather.adtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvivel.jk.weabxzl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import unnamed.AppEnvironment;
import unnamed.ClickUtils2;
import weatherserver.WeatherStandIn;

/** The debug screens (nothing in the program opens them): the server environment chosen is kept. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    private DebugActivity debug;

    @Before
    public void setUp() {
        // The database is joined before the activity is built, since setup runs its onCreate.
        WeatherStandIn.joinAppDatabase();
        ClickUtils2.lastClickTime = -1L;
        debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
    }

    @Test
    public void theDebugPageSwitchesToTheTestEnvironment() {
        debug.findViewById(R.id.change_api_tv).performClick();
        // The click only records an Intent; the test builds the setting page from it itself.
        Intent opened = shadowOf(debug).getNextStartedActivity();
        assertEquals(DebugApiSetActivity.class.getName(), opened.getComponent().getClassName());
        DebugApiSetActivity set = Robolectric.buildActivity(DebugApiSetActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the tap's debounce ends

        set.findViewById(R.id.btn_test).performClick();

        // The choice is read back as AppEnvironment's current value, and the setting page then
        // finishes itself.
        assertEquals(AppEnvironment.Environment.Test, AppEnvironment.getCurrent());
        assertTrue(set.isFinishing());
    }

    @Test
    public void aSecondTapWithinTheFastClickWindowIsDropped() {
        debug.findViewById(R.id.change_api_tv).performClick();
        shadowOf(debug).getNextStartedActivity();
        // Runs whatever the first tap posted before the clock is moved on.
        shadowOf(Looper.getMainLooper()).idle();
        // Only 100 ms of clock time passes, and the second tap has to fall inside the window in
        // which ClickUtils2 drops repeats.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));

        debug.findViewById(R.id.change_api_tv).performClick();

        // Null means the second click started no activity.
        assertNull(shadowOf(debug).getNextStartedActivity());
        // Drains what the dropped tap posted, so nothing from it runs after the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
