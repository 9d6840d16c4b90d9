/*
 * Checks the moon data end to end under Robolectric. setUp loads one area record into the
 * WeatherStandIn rule's server and builds a MoonModel from the application's repository manager.
 * The tests then fetch the moon list for an area code and compare each day's phase name with
 * MoonPhaseCalculator's index into NAMES. One test taps a MoonCalendarAdapter cell and uses the
 * index the listener reports to pick the matching day from the fetched list. Others bind every
 * cell twice and compare the results, and turn CalendarActivity's months from month-end dates.
 */
package com.weather.moon.phase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseApplication;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.service.moon.bean.Moon;
import com.quatatec.service.moon.bean.MoonBean;
import com.weather.moon.phase.mvp.model.MoonModel;
import com.weather.moon.phase.mvp.ui.activity.CalendarActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import unnamed.MoonCalendarAdapter;
import unnamed.MoonPhaseCalculator;
import weatherserver.WeatherStandIn;

/** The moon phase of today and of a day picked on the moon calendar, fetched as the moon page fetches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MoonJobTest {
    /**
     * Expected phase names, indexed by MoonPhaseCalculator.getPhaseIndex. There are eight entries,
     * so an index outside 0..7 makes assertPhase throw ArrayIndexOutOfBoundsException instead of
     * failing an equality check.
     */
    private static final String[] NAMES = {"新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月"};
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn();
    /**
     * Rebuilt in setUp before each test from that test's own Robolectric application, so no model
     * or repository state carries over between tests.
     */
    private MoonModel model;

    @Before
    public void setUp() throws Exception {
        // This is the only record this setUp loads, so the area code passed to getMoonData in
        // todayAndAPickedDay must be this one.
        weather.server().load("110101", "{\"lon\": 116.41, \"lat\": 39.93}");
        Application app = RuntimeEnvironment.getApplication();
        // The cast assumes the application configured by @Config is an App, so its component can
        // hand over the repository manager the model fetches through.
        model = new MoonModel(((App) app).getAppComponent().repositoryManager());
    }

    /**
     * Converts a day's epoch-millisecond date to its day of year in the default time zone, so a
     * fetched day can be matched to a calendar day whatever its time of day; any instant on 1
     * February gives 32.
     */
    private static int dayOfYear(Moon moon) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(moon.getDate());
        return c.get(GregorianCalendar.DAY_OF_YEAR);
    }

    /**
     * Holds a day to three rules. Its phase name must equal the one computed locally from the same
     * date, rise must be HH:MM or the placeholder --:--, and fraction must lie in the closed range
     * 0 to 1.
     */
    private static void assertPhase(Moon moon) {
        assertEquals(NAMES[MoonPhaseCalculator.getPhaseIndex(new Date(moon.getDate()))], moon.getPhase_name());
        assertTrue(moon.getRise().matches("\\d\\d:\\d\\d|--:--"));
        assertTrue(moon.getFraction() >= 0 && moon.getFraction() <= 1);
    }

    @Test
    public void todayAndAPickedDay() {
        // blockingFirst waits for the observable's first emission, so the fetch completes before
        // any assertion runs; the area code is the only query parameter.
        BaseResponse<MoonBean> response = model.getMoonData("moon", Collections.singletonMap("areaCode", "110101")).blockingFirst();
        assertTrue(response.isSuccess());
        List<Moon> days = response.getData().getMoon();
        // The list must start with today, which is what lets a calendar index be used directly as
        // a list index further down.
        assertEquals(new GregorianCalendar().get(GregorianCalendar.DAY_OF_YEAR), dayOfYear(days.get(0)));
        assertPhase(days.get(0));

        // the calendar hands back the index of the tapped day among its marked days (today first)
        MoonCalendarAdapter adapter = new MoonCalendarAdapter(RuntimeEnvironment.getApplication(), new GregorianCalendar());
        // This is a one-element array so the lambda can store the reported index; -1 remains if no
        // click reaches the listener.
        int[] picked = {-1};
        adapter.setListener(index -> picked[0] = index);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View fourth = null;
        GregorianCalendar fourthDay = null;
        // Every cell is bound with no recycled view. A cell counts as a marked day only when it
        // has a click listener, and the test expects the fourth marked day to carry tag 4 and to
        // be reported as index 3.
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, parent);
            if (cell.hasOnClickListeners() && Integer.valueOf(4).equals(cell.getTag())) {
                fourth = cell;
                // days is read at the same position as the cell, so fourthDay is the date that
                // cell shows.
                fourthDay = adapter.days[i];
            }
        }
        assertNotNull(fourth);
        fourth.performClick();
        // Index 3 is used directly into the fetched list, which requires the list's entries to
        // line up with the calendar's marked days, with today at 0.
        assertEquals(3, picked[0]);
        Moon day = days.get(picked[0]);
        assertEquals(fourthDay.get(GregorianCalendar.DAY_OF_YEAR), dayOfYear(day));
        assertPhase(day);
    }

    /** The calendar's cells bound again, as the grid does on each layout, keep their marks and indices. */
    @Test
    public void aSecondBindingKeepsTheMarks() {
        // Binding every position twice with no recycled view must give the same click state and
        // tag each time. Each cell is recorded as one string, such as "true 4" or "false null".
        MoonCalendarAdapter adapter = new MoonCalendarAdapter(RuntimeEnvironment.getApplication(), new GregorianCalendar());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] first = new String[adapter.getCount()];
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, parent);
            first[i] = cell.hasOnClickListeners() + " " + cell.getTag();
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, parent);
            assertEquals(first[i], cell.hasOnClickListeners() + " " + cell.getTag());
        }
    }

    /** The moon calendar's months, turned on from the 31st of January and back from the 31st of March. */
    @Test
    public void theCalendarTurnsToTheNextAndPreviousMonth() {
        // setup() drives the activity through create, start and resume, so the title and the month
        // buttons exist and respond to clicks.
        CalendarActivity page = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        TextView title = page.findViewById(R.id.tvTitle);
        // The 31st has no counterpart in February. If the day were kept unclamped, 31 February
        // 2025 would roll over to 3 March and the title would read 2025年3月, so both turns must
        // land on February.
        page.month.set(2025, GregorianCalendar.JANUARY, 31);
        page.findViewById(R.id.nextMonth).performClick();
        assertEquals("2025年2月", title.getText().toString());
        page.month.set(2025, GregorianCalendar.MARCH, 31);
        page.findViewById(R.id.lastMonth).performClick();
        assertEquals("2025年2月", title.getText().toString());
    }

    @Test
    public void anAreaWithoutWeatherGetsNoMoon() {
        // 999999 has no record loaded here; the stream still emits a response, which must report
        // failure.
        BaseResponse<MoonBean> response = model.getMoonData("moon", Collections.singletonMap("areaCode", "999999")).blockingFirst();
        assertFalse(response.isSuccess());
    }
}
