/*
 * Opens EverydayDetailActivity through its launch method from a plain activity, with area 110101
 * and a chosen date, and waits until the page's fragment has its adapter and its list of day
 * fragments. textOf lays out a day fragment's RecyclerView and reads one view from its first item.
 * The tests check that 15 days are paged with the chosen day current, and that a shorter cached
 * set of days does not replace the server's full days. They also check that the video banner's
 * button starts WeatherForecastActivity with the cached video. A last test checks that
 * ConstellationAdapter logs each row's exposure with that row's own position.
 */
package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.config.AppConfigMgr;
import com.component.statistic.plus.NPStatistic;
import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.jaldatec.module.weather.main.holder.HomeVideoBannerItemHolder;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.forecast.mvp.ui.WeatherForecastActivity;
import com.jaldatec.module.weather.modules.weatherdetail.adapter.ConstellationAdapter;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.fragment.WeatherDetailsFragment;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.EverydayDetailActivity;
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
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CityNameUtils;
import unnamed.PreferenceHelper;

import weatherserver.WeatherStandIn;

/**
 * A day's detail, opened as the home page's day rows open it: the 15 days are paged, the chosen
 * day is the page shown, and its card tells that day's weather.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EverydayDetailTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();

    @Before
    public void setUp() throws Exception {
        // the app's config turns the day page's news card off (the news service is another part's)
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfigMgr.FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("switchNewsEveryday", false).commit();
    }

    /**
     * Launches the day page for the date given as milliseconds in a string and returns it once the
     * day fragments are in place or 10 s have passed.
     */
    private EverydayDetailActivity open(String date) throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        EverydayDetailActivity.launch(home, "0", "110101", "东城区", date, "home_page");
        // launch only records the intent on the home activity's shadow; the page is built from
        // that intent next.
        Intent intent = shadowOf(home).getNextStartedActivity();
        EverydayDetailActivity page = Robolectric.buildActivity(EverydayDetailActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        // Waits for both the adapter and a non-empty fragment list, since the tests index into the
        // list right after.
        while ((page.fragment.mAdapter == null || page.fragment.mFragmentList.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs what the last round posted, such as moving the pager to the chosen
        // day.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, since a spec of 0 is that mode with size 0; the
     * 1080×5000 layout then creates the item views, and only the first item, the day's card, is
     * searched for id.
     */
    private static String textOf(WeatherDetailsFragment day, int id) {
        RecyclerView list = day.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void theChosenDayIsShownAmongTheFifteen() throws Exception {
        EverydayDetailActivity first = open("1797379200000");
        assertEquals(15, first.fragment.mFragmentList.size());
        assertEquals(0, first.fragment.viewPager.getCurrentItem());
        // -7~3° is the minimum and maximum joined by "~", the same -7 and 3 that the cached JSON
        // in the next test holds for this date.
        assertEquals("-7~3°", textOf(first.fragment.mFragmentList.get(0), R.id.tv_wendu));

        // This date is 86,400,000 ms, one day, after the first one, so it opens on page 1 instead
        // of page 0.
        EverydayDetailActivity second = open("1797465600000");
        assertEquals(1, second.fragment.viewPager.getCurrentItem());
        WeatherDetailsFragment day = second.fragment.mFragmentList.get(1);
        assertEquals("-8~2°", textOf(day, R.id.tv_wendu));
        assertEquals("晴", textOf(day, R.id.tv_weather_status));
        assertEquals("32%", textOf(day, R.id.tv_s2));
    }

    @Test
    public void theDayPageDoesNotTakeTheHomePagesShorterDays() throws Exception {
        // the home page has cached its 15 days (d45_home_page: no humidity, pressure, sunrise ...)
        CityNameUtils.saveDays16("110101", "{\"dayInfos\":[{\"dateStr\":\"1797379200000\",\"maxTemp\":3,\"minTemp\":-7},"
                + "{\"dateStr\":\"1797465600000\",\"maxTemp\":2,\"minTemp\":-8}]}");
        // The cache holds two days and lacks the extra fields, yet the page still has the server's
        // 15, and day 1's tv_s2 keeps the server's 32%.
        EverydayDetailActivity second = open("1797465600000");
        assertEquals(15, second.fragment.mFragmentList.size());
        assertEquals("32%", textOf(second.fragment.mFragmentList.get(1), R.id.tv_s2));
    }

    @Test
    public void theDaysVideoOpensTheForecastVideoPage() throws Exception {
        // the day page shows the videos the home page cached, with its news switched on
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfigMgr.FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("switchNewsEveryday", true).commit();
        // One cached video with id v1; its subtitle is what the started intent has to carry back.
        PreferenceHelper.getInstance().putString("HOME_WEATHER_FORECAST_VIDEO_LIST", "[{\"videoId\":\"v1\",\"subTitle\":\"寒潮来袭\"}]");
        EverydayDetailActivity page = open("1797379200000");
        WeatherDetailsFragment day = page.fragment.mFragmentList.get(0);
        // Called only to measure and lay out the list so its items are bound; the returned text is
        // unused, and the banner holder is read after it.
        textOf(day, R.id.tv_wendu);
        HomeVideoBannerItemHolder banner = day.mAdapter.videoBannerItemHolder;
        banner.buttonWatchMore.performClick();
        // The click starts the next activity from the page itself, so the intent is taken from the
        // page's shadow.
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(WeatherForecastActivity.class.getName(), video.getComponent().getClassName());
        // The video travels as a Serializable extra under the activity's own key; its subTitle
        // ties it to the cached entry.
        WeatherVideoBean opened = (WeatherVideoBean) video.getSerializableExtra(WeatherForecastActivity.weatherForecastResponseEntityKey);
        assertEquals("寒潮来袭", opened.subTitle);
    }

    @Test
    public void eachConstellationRowReportsItsOwnPosition() throws Exception {
        List<SimpleFortuneData> signs = new ArrayList<>();
        for (String name : new String[]{"金牛座", "双子座", "巨蟹座"}) {
            SimpleFortuneData sign = new SimpleFortuneData();
            sign.starZhName = name;
            signs.add(sign);
        }
        // Built outside any page: the adapter and a RecyclerView in a bare activity are enough to
        // bind the rows.
        ConstellationAdapter adapter = new ConstellationAdapter();
        adapter.setNewData(signs);
        RecyclerView list = new RecyclerView(Robolectric.setupActivity(Activity.class));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // The log is cleared just before layout so that the exposures collected come from binding
        // these three rows.
        ShadowLog.clear();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // each row's exposure (the statistics log of its event) names the row's sign and position
        List<String> shown = new ArrayList<>();
        // Each NPStatistic log line carries the event's fields as quoted key-value text; the two
        // patterns pull element_position and element_content, and only lines with fortune_show are
        // kept.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(NPStatistic.TAG)) {
            Matcher position = Pattern.compile("\"element_position\":\"(\\d+)\"").matcher(item.msg);
            Matcher content = Pattern.compile("\"element_content\":\"([^\"]*)\"").matcher(item.msg);
            if (item.msg.contains("fortune_show") && position.find() && content.find()) {
                shown.add(content.group(1) + " " + position.group(1));
            }
        }
        // Positions 0, 1 and 2 follow the data order, so each row reports its own index with its
        // own sign.
        assertEquals(Arrays.asList("金牛座 0", "双子座 1", "巨蟹座 2"), shown);
    }
}
