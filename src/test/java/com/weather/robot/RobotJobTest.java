package com.weather.robot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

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
    private final List<Integer> shown = new ArrayList<>();

    private HomeRotoItemView robotOf(String areaCode) throws InterruptedException {
        return robotOf(areaCode, 0);
    }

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
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return robot;
    }

    private static List<String> tips(HomeRotoItemView robot) {
        List<String> pages = new ArrayList<>();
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
        robotOnPage("999999");
        assertEquals(Collections.singletonList(View.GONE), shown);
    }

    @Test
    public void theLocatedCitysDueRainComesFirst() throws Exception {
        weather.server().loadFile(new java.io.File("stubs/weatherserver/rain-records.json"));
        HomeRotoItemView robot = robotOf("330106", 1);
        TextView rain = robot.flipper.getChildAt(0).findViewById(R.id.txtTitle);
        assertEquals("15分钟后开始下小雨，持续1小时", rain.getText().toString());
    }

    @Test
    public void anAreaWithoutWeatherHidesTheTips() throws Exception {
        robotOf("999999");
        assertEquals(Collections.singletonList(View.GONE), shown);
    }
}
