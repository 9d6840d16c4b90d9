/*
 * Checks what HomeRotoItemView shows on a city page. Each test stores an attention city for an
 * area code, builds the robot through RobotService and waits for the greeting-visibility callback;
 * tips then reads the current texts of each page of the robot's flipper. Weather records come from
 * the WeatherStandIn rule, loaded from records.json with the app database attached, and a test may
 * load more records before building the robot. The last test goes through WeatherFragment and its
 * home holder instead, and checks the date each day tip passes to the page it starts.
 */
package com.weather.robot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jaldatec.module.weather.main.fragment.mvp.ui.WeatherFragment;
import com.jaldatec.module.weather.main.holder.HomeItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.robot.listen.TipsOnclickCallBack;
import com.weather.robot.mvp.ui.item.HomeRotoItemView;
import com.weather.robot.service.RobotService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AttentionCityManager;
import weatherserver.WeatherStandIn;

/** The home robot answers "what is the weather now?" from the loaded weather of its page's city. */
@RunWith(RobolectricTestRunner.class)
public class RobotJobTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();
    /**
     * Visibility values reported through onGreetVisiblity, in order. The list is cleared before
     * each robot is built, so the wait loop and the assertions see only that robot's reports.
     */
    private final List<Integer> shown = new ArrayList<>();

    private HomeRotoItemView robotOf(String areaCode) throws InterruptedException {
        return robotOf(areaCode, 0);
    }

    /**
     * The city is saved as the default, with isPosition marking the located city, before the robot
     * is built, so the attention-city manager knows it when the robot looks it up.
     */
    private HomeRotoItemView robotOf(String areaCode, int isPosition) throws InterruptedException {
        AttentionCityEntity city = new AttentionCityEntity();
        city.areaCode = areaCode;
        city.isDefault = 1;
        city.isPosition = isPosition;
        AttentionCityManager.getInstance().saveOrUpdateAttentionCities(Collections.singletonList(city));
        return robotOnPage(areaCode);
    }

    /** The robot on the page of the city of the area code, once it has its tips (or hid them). */
    private HomeRotoItemView robotOnPage(String areaCode) throws InterruptedException {
        shown.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeRotoItemView robot = (HomeRotoItemView) new RobotService().getHomeRobotView(activity, areaCode, new TipsOnclickCallBack() {
            @Override
            public void activityCallBack(String type, String code) {
            }

            @Override
            public void onGreetVisiblity(int visible) {
                shown.add(visible);
            }
        });
        // Waits at most 100 rounds of a 20 ms sleep plus 20 ms of looper time, about 2 s, and
        // stops at the first visibility report. If none comes, the robot is returned anyway and
        // the caller's checks on shown fail.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return robot;
    }

    private static List<String> tips(HomeRotoItemView robot) {
        List<String> pages = new ArrayList<>();
        // Only flipper children holding a txtContext switcher count as tip pages. Each one becomes
        // "greeting | button text", built from the two switchers' current views.
        for (int i = 0; i < robot.flipper.getChildCount(); i++) {
            TextSwitcher greet = robot.flipper.getChildAt(i).findViewById(R.id.txtContext);
            TextSwitcher button = robot.flipper.getChildAt(i).findViewById(R.id.txtRight);
            if (greet != null) {
                pages.add(((TextView) greet.getCurrentView()).getText() + " | " + ((TextView) button.getCurrentView()).getText());
            }
        }
        return pages;
    }

    @Test
    public void theRobotTellsTheWeatherNow() throws Exception {
        HomeRotoItemView robot = robotOf("110101");
        // The last visibility reported must be VISIBLE. The record's -2.4 °C is expected to show
        // as -2°C.
        assertEquals(View.VISIBLE, (int) shown.get(shown.size() - 1));
        // the record's realTime: clear, -2.4 °C, humidity 31%, AQI 38 (优)
        assertEquals(Arrays.asList("现在晴，气温-2°C，湿度31% | 查看天气", "空气质量优，AQI 38 | 立即查看"), tips(robot));
    }

    @Test
    public void eachCityPageTellsItsOwnCitysWeather() throws Exception {
        // 110101 is the default city; the pages of 310101 and of an area without weather are others
        robotOf("110101");
        // 310101's realTime: light rain, 9 °C, humidity 86%, AQI 72 (良)
        assertEquals("现在小雨，气温9°C，湿度86%，出门记得带伞 | 查看天气", tips(robotOnPage("310101")).get(0));
        // An area without weather reports only GONE. robotOnPage cleared shown first, so that
        // single GONE comes from this page alone.
        robotOnPage("999999");
        assertEquals(Collections.singletonList(View.GONE), shown);
    }

    @Test
    public void theLocatedCitysDueRainComesFirst() throws Exception {
        // Extra records are loaded before the robot is built. isPosition 1 marks 330106 as the
        // located city, and its rain tip must be on the flipper's first page.
        weather.server().loadFile(new java.io.File("stubs/weatherserver/rain-records.json"));
        HomeRotoItemView robot = robotOf("330106", 1);
        TextView rain = robot.flipper.getChildAt(0).findViewById(R.id.txtTitle);
        assertEquals("15分钟后开始下小雨，持续1小时", rain.getText().toString());
    }

    /** 查看天气 on a today tip opens the day page on today, on a tomorrow tip (type 6) on tomorrow: each day's midnight, as the days are dated. */
    @Test
    @org.robolectric.annotation.Config(application = com.jess.arms.base.BaseApplication.class)
    public void theDayTipsOpenTheirDaysPage() throws Exception {
        // Takes 110101's record from records.json and adds two first-page greetings, type 1 for
        // today and type 6 for tomorrow. The record is then loaded back under the same area.
        com.google.gson.JsonObject record = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/weatherserver/records.json")), "UTF-8")).getAsJsonObject().getAsJsonObject("areas").getAsJsonObject("110101");
        record.add("greet_first_page", com.google.gson.JsonParser.parseString("[{\"type\":1,\"greet\":\"今天晴\"},{\"type\":6,\"greet\":\"明天晴\"}]"));
        weather.server().load("110101", record.toString());
        // A FragmentActivity is used so the fragment can be added through the support fragment
        // manager.
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        WeatherFragment page = WeatherFragment.newInstance(new AttentionCityEntity("110101", "东城区", 0, 0, 0, 1));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Blocks until the fragment has its real-time data and list items, so position 0 has a
        // home item to bind.
        WeatherStandIn.waitFor(() -> page.mRealTimeBean != null && !page.mDataList.isEmpty());
        // The list is laid out by hand on a tall 20000 px area so the holder for position 0
        // exists.
        page.mBinding.weatherFragmentRecyclerview.measure(0, 0);
        page.mBinding.weatherFragmentRecyclerview.layout(0, 0, 1080, 20000);
        // the robot comes once the home's dialogs are done (none are shown here)
        HomeItemHolder home = (HomeItemHolder) page.mBinding.weatherFragmentRecyclerview.findViewHolderForAdapterPosition(0);
        // Calling showRobotView directly takes the place of the home's dialogs finishing.
        home.showRobotView();
        HomeRotoItemView robot = (HomeRotoItemView) home.robotView;
        // Waits for two flipper pages, one for each greeting.
        WeatherStandIn.waitFor(() -> robot.flipper != null && robot.flipper.getChildCount() == 2);
        List<String> dates = new ArrayList<>();
        for (int tip = 0; tip < 2; tip++) {
            // Each tap starts an activity. The shadow hands back the started intents in order, and
            // each one's date extra is read as a string.
            robot.flipper.getChildAt(tip).findViewById(R.id.llyTips).performClick();
            dates.add(shadowOf(activity).getNextStartedActivity().getStringExtra("date"));
        }
        // These are the midnights of today and tomorrow in the default zone, as decimal epoch
        // milliseconds. On a day with no clock change, tomorrow's value is today's plus
        // 86,400,000.
        java.time.ZonedDateTime today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault());
        assertEquals(Arrays.asList(today.toInstant().toEpochMilli() + "", today.plusDays(1).toInstant().toEpochMilli() + ""), dates);
    }

    @Test
    public void anAreaWithoutWeatherHidesTheTips() throws Exception {
        // An area with no weather record reports only GONE, so the tips stay hidden.
        robotOf("999999");
        assertEquals(Collections.singletonList(View.GONE), shown);
    }
}
