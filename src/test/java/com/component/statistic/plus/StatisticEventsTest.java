/*
 * Simulates a widget tap by creating DispatcherActivity with the goToMainActivity source and index
 * 0, then counts the recorded events equal to "click:" plus WIDGETS_CLICK in the statistics API's
 * event list. The "user_click_protocol" preference decides the outcome: when it is true, one tap
 * adds exactly one such event; when it is false, the count stays the same. Each count is compared
 * with the count taken before the tap, so events left by earlier tests do not matter.
 */
package com.component.statistic.plus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.data.plus.statistic.plus.ProjectXNPlusAPI;
import com.module.main.weather.modules.desktoptools.act.DispatcherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.ClickDebouncer;
import unnamed.PreferenceHelper;

/** The app's statistics events reach the statistics SDK's collector (its stand-in records them). */
@RunWith(RobolectricTestRunner.class)
public class StatisticEventsTest {

    private static void tapWidget() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class)
                .putExtra(DispatcherActivity.KEY_SOURCE, DispatcherActivity.goToMainActivity)
                .putExtra(DispatcherActivity.KEY_INDEX, 0);
        Robolectric.buildActivity(DispatcherActivity.class, tap).create();
    }

    private static List<String> widgetClicks() {
        return ProjectXNPlusAPI.getInstance().getEvents().stream()
                .filter(e -> e.equals("click:" + NPConstant.EventCode.WIDGETS_CLICK)).collect(Collectors.toList());
    }

    @Test
    public void aWidgetTapReachesTheCollector() {
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", true);
        // Reset before each tap so that a tap time left by another test does not suppress this
        // one.
        ClickDebouncer.lastClickTime = 0;
        int before = widgetClicks().size();

        tapWidget();

        assertEquals(before + 1, widgetClicks().size());
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", false);
    }

    @Test
    public void aWidgetTapBeforeConsentSendsNoEvent() {
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", false);
        ClickDebouncer.lastClickTime = 0;
        int before = widgetClicks().size();

        tapWidget(); // to the splash instead

        assertEquals(before, widgetClicks().size());
    }
}
