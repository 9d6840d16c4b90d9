/*
 * Drives the history-today flow under Robolectric, with the WeatherStandIn rule built from
 * records.json. The first test builds WeatherHomePresenter with a proxy view and waits until
 * CityNameUtils holds history JSON. It then goes from a bare activity through CalendarHelper to
 * CalendarDetailActivity, and from its history container's click into HistoryTodayActivity, where
 * it checks the tab. The second test opens the same calendar page and reads the festival label as
 * the month calendar jumps between dates. The third builds HistoryTodayActivity with no intent
 * extras and checks the empty tab layout and the back button.
 */
package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.jaldatec.module.weather.history.HistoryTodayActivity;
import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherHomeModel;
import com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherHomePresenter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvivel.jk.weabxzl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import unnamed.CityNameUtils;
import unnamed.WeatherHomeContract;
import weatherserver.WeatherStandIn;

/**
 * History today: the home presenter keeps the day's events from the weather server, and the page
 * opened with them from the calendar page's card shows one tab per event; without events it
 * shows only its back button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HistoryTodayTest {
    /**
     * JUnit applies this rule around each test, so the records.json data is set up before the
     * presenter or the pages ask for anything.
     */
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json");

    @Test
    public void theDaysEventsOpenAsTabs() throws Exception {
        // The app component supplies the repository manager for the model and the Rx error handler
        // for the presenter.
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        // the home page's view is not needed for this request: every call on it answers nothing
        WeatherHomeContract.HomeMainView view = (WeatherHomeContract.HomeMainView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WeatherHomeContract.HomeMainView.class}, (proxy, method, args) -> null);
        WeatherHomePresenter presenter = new WeatherHomePresenter(new WeatherHomeModel(app.repositoryManager()), view);
        // The presenter is built with new rather than injected, so its error handler has to be set
        // by hand before the request starts.
        presenter.mErrorHandler = app.rxErrorHandler();
        presenter.requestHistoryToday();
        // Polls for at most ten seconds of real time. Each pass drains the main looper so posted
        // results run, then sleeps 20 ms to let background work go on. If the JSON never arrives,
        // the loop just ends and the later assertions fail.
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (TextUtils.isEmpty(CityNameUtils.getHistoryTodayJson()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the robot's calendar tip opens the calendar page, whose history card opens the page
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
        // A plain activity acts as the launcher, so Robolectric records the intent that
        // openCalendarDetail starts and getNextStartedActivity can hand it to the calendar page.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        unnamed.CalendarHelper.openCalendarDetail(home, null);
        android.app.Activity calendar = Robolectric.buildActivity(com.jaldatec.module.weather.history.CalendarDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Up to 300 rounds, each advancing the main looper's clock 20 ms and sleeping 20 ms. The
        // loop stops once the history container exists and is shown, since it may be absent or
        // hidden right after setup.
        android.view.View history = null;
        for (int i = 0; i < 300 && (history == null || !history.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            history = calendar.findViewById(R.id.history_container);
        }
        // If the wait ran out while the view was still null, this call throws a
        // NullPointerException and the test fails here.
        history.performClick();
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        // The intent from the click carries the day's events. The records hold one event, so one
        // tab is expected, and its title is read from tab_tv in the tab's custom view.
        HistoryTodayActivity page = Robolectric.buildActivity(HistoryTodayActivity.class, intent).setup().get();
        assertEquals(1, page.binding.tab.getTabCount());
        TextView title = page.binding.tab.getTabAt(0).getCustomView().findViewById(R.id.tab_tv);
        assertEquals("莱特兄弟的飞机首次试飞成功", title.getText().toString());
    }

    @Test
    public void theCalendarPageNamesEachFestivalOnce() throws Exception {
        // Robolectric gives each test a fresh application, so ARouter is initialised again here.
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        unnamed.CalendarHelper.openCalendarDetail(home, null);
        android.app.Activity calendar = Robolectric.buildActivity(com.jaldatec.module.weather.history.CalendarDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Same bounded wait as the history card, this time for the month calendar to be present
        // and shown.
        com.necer.calendar.MonthCalendar month = null;
        for (int i = 0; i < 300 && (month == null || !month.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            month = calendar.findViewById(R.id.monthCalendar);
        }
        // The label is read right after each jumpDate with no looper idling, so the calendar has
        // to update it during the jump itself.
        TextView festival = calendar.findViewById(R.id.tv_current_day_festival);
        month.jumpDate("2027-2-6");
        assertEquals("春节", festival.getText().toString());
        // For this date the expected text is a week number rather than a festival; trim drops any
        // padding around it.
        month.jumpDate("2027-1-14");
        assertEquals("第2周", festival.getText().toString().trim());
    }

    @Test
    public void withoutEventsOnlyTheBackButtonShows() {
        // With no intent extras the page has no events to turn into tabs.
        HistoryTodayActivity page = Robolectric.buildActivity(HistoryTodayActivity.class).setup().get();
        assertEquals(0, page.binding.tab.getTabCount());
        // The back button is expected to call finish; isFinishing reports that without running the
        // teardown.
        page.binding.back.performClick();
        assertTrue(page.isFinishing());
    }
}
