/*
 * Opens the major weather tab, the 45-day calendar, the farming weather page and the fishing site
 * page under Robolectric with the app database, and checks what they show for records served by
 * area code. setUp loads record() for 110101, so tests that only insert that area as the attended
 * city all see the same farming and fishing data; tests that need other data load their own record
 * first. texts() and shows() read visible TextViews from the window's view tree, and await() polls
 * and then asserts, so a text that never shows fails at that line. The presenter tests build the
 * 45-day and fishing presenters by hand, over models that return given observables. The
 * 4000dp-high screen gives long pages room to lay out their lower rows.
 */
package com.weather.majorweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_sdk.base.response.BaseResponse;
import unnamed.AppHolder;
import com.comm.widget.title.CommonTitleLayout;
import com.component.editcity.service.DBSubDelegateService;
import com.jaldatec.agriculture.activity.AgricultureWeatherActivity;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseApplication;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;
import com.weather.angling.slte.bean.AnglingSiteBean;
import com.weather.angling.slte.mvp.contract.AnglingSiteContract;
import com.weather.angling.slte.mvp.ui.activity.AnglingSiteActivity;
import com.comm.fortyfive.FortyFiveDaysService;
import com.weather.majorweather.delegate.ServiceDelegate;
import com.weather.module_days.mvp.contract.MainContract;
import com.weather.module_days.mvp.entity.D45AllWeather;
import com.weather.module_days.mvp.presenter.AnglingSitePresenter;
import com.weather.module_days.mvp.presenter.MainPresenter;
import com.weather.module_days.mvp.ui.activity.FortyFiveDaysActivity;
import com.weather.majorweather.mvp.ui.fragment.MajorWeatherFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import weatherserver.WeatherStandIn;

/**
 * The major weather tab, the farming weather and the fishing site pages of the city on screen (the
 * default city before the home has shown one), loaded from the weather server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w400dp-h4000dp")
public class MajorDaysJobTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn().withAppDatabase();

    @Before
    public void setUp() {
        // Runs before each test; a test that loads another record for 110101 replaces this one.
        weather.server().load("110101", record());
    }

    /** Farming and fishing groups of an area, dated from yesterday's local midnight. */
    private static String record() {
        // Local midnight today in the default time zone, so the record's dates match each page's
        // idea of today at any hour the test runs.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        long day = 86400000L;
        StringBuilder days = new StringBuilder();
        // Worked: day i has a high of 8 + i and a low of −3 − i. Today is 8° and −3°; tomorrow is
        // 9° and −4° with 12.5 mm of rain, the value the farming page and the major tab look for.
        double[] rain = {0, 12.5, 0};
        for (int i = 0; i < 3; i++) {
            days.append(i == 0 ? "" : ",").append("{\"date\":").append(today + i * day)
                    .append(",\"temp\":{\"max\":").append(8 + i).append(",\"min\":").append(-3 - i)
                    .append("},\"precipitation\":").append(rain[i]).append("}");
        }
        // The first site has yesterday with index 1 and pressure 1010, and today with index 4 and
        // pressure 1026; the second site has no days. The fishing tests rely on yesterday being
        // dropped and on the second site being there to switch to.
        return "{\"lon\":116.41,\"lat\":39.93,"
                + "\"soil\":{\"farmAdvice\":\"可适时冬灌\",\"soilTemperature5cm\":2.5},"
                + "\"dayInfos\":{\"alert\":[],\"dayList\":[" + days + "]},"
                + "\"fish_farm\":[{\"name\":\"朝阳公园钓场\",\"info\":["
                + "{\"date\":" + (today - day) + ",\"fish\":1,\"pressure\":1010},"
                + "{\"date\":" + today + ",\"fish\":4,\"desc\":\"适宜钓鱼\",\"weather\":\"晴\",\"temp_max\":8,\"temp_min\":-3,\"pressure\":1026}]},"
                + "{\"name\":\"温榆河钓场\",\"info\":[]}]}";
    }

    private static void defaultCity(String areaCode) {
        // Adds the area as an attended city, named 东城区 whatever the code. Pages that have no city
        // on screen fall back to it.
        DBSubDelegateService.getInstance().insertCity(new AttentionCityEntity(areaCode, "东城区", 1, 0, 1, 4));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // waitFor also returns on timeout, so the condition is checked once more as an assertion.
        WeatherStandIn.waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(View view) {
        // A depth-first walk in child order. A TextView counts only when it is visible itself, but
        // ViewGroups are entered whatever their visibility, so text under a hidden parent is still
        // collected.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static boolean shows(Activity activity, String text) {
        // Matches against the list's toString, "[a, b, c]", so a search string may span
        // neighbouring texts joined by ", ". majorWeatherTabShowsItsCards uses this to find the
        // tab titles 农业 and 钓鱼 side by side.
        return texts(activity.getWindow().getDecorView()).toString().contains(text);
    }

    /** The major weather tab, chosen by the bottom tab, once its fishing card shows. */
    private static FragmentActivity openMajorWeatherTab() throws Exception {
        // the news service (news part) is not in this test
        AppHolder.getInstance().getContext().getSharedPreferences(AppConfigMgr.FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("switchNewsMeteorology", false).commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The delegate returns the fragment's class, which is made through its no-argument
        // constructor. It is added with commitNow, so its view exists before initCurrentData(0)
        // starts the load.
        MajorWeatherFragment fragment = (MajorWeatherFragment) new ServiceDelegate().provideMajorWeatherFragment(activity)
                .getDeclaredConstructor().newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.initCurrentData(0);
        // 钓鱼指数 4 is the first site's index for today, so the fishing card has its data when this
        // returns.
        await(() -> shows(activity, "钓鱼指数 4"));
        return activity;
    }

    @Test
    public void majorWeatherTabShowsItsCards() throws Exception {
        defaultCity("110101");
        FragmentActivity activity = openMajorWeatherTab();
        // one tab per card with data, in the page's order; the farming card has its days' rain
        assertTrue(texts(activity.getWindow().getDecorView()).toString().contains("农业, 钓鱼"));
        // The two spaces between the parts belong to the card's text.
        assertTrue(shows(activity, "朝阳公园钓场  钓鱼指数 4  适宜钓鱼"));
        await(() -> shows(activity, "12.5mm"));
    }

    @Test
    public void majorWeatherTabShowsTheCityOnScreen() throws Exception {
        defaultCity("110101");
        // the home shows another attended city, whose record has its own fishing site
        weather.server().load("310101", record().replace("朝阳公园钓场", "滴水湖钓场"));
        // The current city manager is reached through getInstance() and keeps its value across
        // tests, so the finally block blanks the code and the name; otherwise later tests would
        // open on 黄浦区.
        unnamed.CurrentCityManager.getInstance().setAreaCode("310101");
        unnamed.CurrentCityManager.getInstance().setCityName("黄浦区");
        try {
            FragmentActivity activity = openMajorWeatherTab();
            // the title and the cards are the same city's
            assertEquals("黄浦区", ((TextView) activity.findViewById(R.id.text_city_name)).getText().toString());
            assertTrue(shows(activity, "滴水湖钓场  钓鱼指数 4  适宜钓鱼"));
        } finally {
            unnamed.CurrentCityManager.getInstance().setAreaCode("");
            unnamed.CurrentCityManager.getInstance().setCityName("");
        }
    }

    @Test
    public void fortyFiveDaysCalendarShowsTodayAndAChosenDay() throws Exception {
        defaultCity("110101");
        // 45 days from now, each given as epoch milliseconds in a string. The high temperature
        // cycles through 5, 6 and 7, and the fourth day (i = 3) is the only rainy one.
        Calendar c = Calendar.getInstance();
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 45; i++) {
            days.append(i == 0 ? "" : ",").append("{\"dateStr\":\"").append(c.getTimeInMillis())
                    .append("\",\"maxTemp\":").append(5 + i % 3).append(",\"minTemp\":-2,\"skyDayValue\":\"CLEAR_DAY\",\"weatherStatus\":\"")
                    .append(i == 3 ? "小雨" : "晴").append("\"}");
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        weather.server().load("110101", "{\"d45_weather\":[" + days + "],\"d45_rain_trend\":[]}");
        // the entry card opens the page through the 45-day service
        Application app = RuntimeEnvironment.getApplication();
        // The service starts the page from the application context, so the Intent is taken from
        // the application's shadow.
        ARouter.getInstance().navigation(FortyFiveDaysService.class).turnToFortyFiveDaysPage(app, "home_page");
        Intent started = shadowOf(app).getNextStartedActivity();
        FortyFiveDaysActivity activity = Robolectric.buildActivity(FortyFiveDaysActivity.class, started).setup().get();
        TextView detail = activity.findViewById(R.id.text_day_detail);
        String today = new java.text.SimpleDateFormat("MM月dd日", java.util.Locale.CHINA).format(new java.util.Date());
        // The detail line must begin with today's date in MM月dd日 form, then two spaces and 晴.
        await(() -> detail.getText().toString().startsWith(today + "  晴"));
        // a tap on the fourth day's cell shows that day
        RecyclerView grid = activity.findViewById(R.id.calendar_recycler_view);
        // The grid counts from a week starting on Sunday. On a Wednesday, DAY_OF_WEEK is 4 and
        // todayCell is 3, so the fourth day of the list, three days on, is at position 6.
        int todayCell = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        grid.findViewHolderForAdapterPosition(todayCell + 3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth day is the only 小雨 day, so this text can only come from the tapped cell.
        assertTrue(detail.getText().toString().contains("小雨"));
    }

    @Test
    public void fortyFiveDaysWithoutDaysShowsNoData() throws Exception {
        defaultCity("110101");
        // The record has no d45_weather at all, and the activity is built without an Intent.
        weather.server().load("110101", "{\"lon\":116.41}");
        FortyFiveDaysActivity activity = Robolectric.buildActivity(FortyFiveDaysActivity.class).setup().get();
        await(() -> shows(activity, "暂无数据"));
    }

    /** A 45-day presenter whose model answers with the given observable; its view notes each call. */
    private static MainPresenter fortyFiveDaysPresenter(Observable<BaseResponse<D45AllWeather>> answer, List<String> calls) {
        // The model hands out the given observable unchanged, and the view adds "days" or "no
        // data" on each call, so a test sees both which branch ran and how many times.
        MainPresenter presenter = new MainPresenter(new MainContract.Model() {
            @Override
            public Observable<BaseResponse<D45AllWeather>> getWeatherData() {
                return answer;
            }

            @Override
            public void onDestroy() {
            }
        }, new MainContract.View() {
            @Override
            public void setWeatherData(D45AllWeather weather) {
                calls.add("days");
            }

            @Override
            public void setNoWeatherData() {
                calls.add("no data");
            }

            @Override
            public void showMessage(String message) {
            }
        });
        // Set by hand because the presenter is made with new.
        presenter.mErrorHandler = ((App) RuntimeEnvironment.getApplication()).getAppComponent().rxErrorHandler();
        return presenter;
    }

    @Test
    public void fortyFiveDaysAnsweredWithoutDataShowsNoData() throws Exception {
        // the server's success code with no data
        BaseResponse<D45AllWeather> answer = new BaseResponse<>();
        List<String> calls = new ArrayList<>();
        // Observable.just emits the bare response once and then completes.
        fortyFiveDaysPresenter(Observable.just(answer), calls).getWeather45Days();
        await(() -> !calls.isEmpty());
        // There is exactly one call, and it is setNoWeatherData, not setWeatherData.
        assertEquals(java.util.Collections.singletonList("no data"), calls);
    }

    @Test
    public void leavingTheFortyFiveDaysAndFishingPagesEndsTheirRequests() throws Exception {
        // both requests still unanswered when the pages close (their onDestroy destroys the presenter)
        PublishSubject<BaseResponse<D45AllWeather>> days = PublishSubject.create();
        // Subjects that never emit keep both requests waiting for an answer.
        MainPresenter daysPresenter = fortyFiveDaysPresenter(days, new ArrayList<>());
        PublishSubject<BaseResponse<AnglingSiteBean>> sites = PublishSubject.create();
        AnglingSitePresenter sitesPresenter = new AnglingSitePresenter(new AnglingSiteContract.Model() {
            @Override
            public Observable<BaseResponse<AnglingSiteBean>> getAnglingSiteData(String keys, java.util.Map<String, String> map) {
                return sites;
            }

            @Override
            public void onDestroy() {
            }
        }, new AnglingSiteContract.View() {
            @Override
            public void setAnglingSiteData(AnglingSiteBean anglingSiteBean) {
            }

            @Override
            public void showMessage(String message) {
            }
        });
        sitesPresenter.mErrorHandler = ((App) RuntimeEnvironment.getApplication()).getAppComponent().rxErrorHandler();
        daysPresenter.getWeather45Days();
        // The keys and area code go straight to the model, which ignores them here.
        sitesPresenter.getAnglingSiteData("fish_farm", java.util.Collections.singletonMap("areaCode", "320102"));
        // The test waits until both subjects have an observer, so it is sure the requests are
        // subscribed before it destroys the presenters.
        await(() -> days.hasObservers() && sites.hasObservers());
        // After onDestroy, neither subject has an observer, so a late emission has nowhere to go.
        daysPresenter.onDestroy();
        sitesPresenter.onDestroy();
        // no late answer can reach the cleared views
        assertTrue(!days.hasObservers() && !sites.hasObservers());
    }

    @Test
    public void farmingWeatherShowsAdviceAndFarmWorkDays() throws Exception {
        defaultCity("110101");
        // the home cached the weather now of its city (the record's realTime, humidity 31): the page's top shows it
        unnamed.CurrentCityManager.getInstance().setAreaCode("110101");
        // The realTime object is read from the shared records file and saved as a JSON string for
        // 110101, the cache the page shows at its top.
        unnamed.AreaCacheStore.saveRealTime("110101", com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/weatherserver/records.json")), "UTF-8")).getAsJsonObject().getAsJsonObject("areas").getAsJsonObject("110101").get("realTime").toString());
        AgricultureWeatherActivity activity = Robolectric.buildActivity(AgricultureWeatherActivity.class).setup().get();
        // 冬灌 comes from the soil advice 可适时冬灌 in record().
        await(() -> shows(activity, "冬灌"));
        // the farm-work days come half a second later: five days with their rain
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // After a second of looper time the farm-work list has its data; 12.5mm is tomorrow's
        // rain.
        await(() -> shows(activity, "12.5mm"));
        // 今天, -3° and 8° belong to today's row. 31% must be a whole text, so it is looked up in
        // the list rather than with shows().
        assertTrue(shows(activity, "今天") && shows(activity, "-3°") && shows(activity, "8°")
                && texts(activity.getWindow().getDecorView()).contains("31%"));
        // Clears the current city for the tests that follow.
        unnamed.CurrentCityManager.getInstance().setAreaCode("");
    }

    @Test
    public void farmingWeatherHandsItsEndOnToItsNewsList() throws Exception {
        defaultCity("110101");
        AgricultureWeatherActivity activity = Robolectric.buildActivity(AgricultureWeatherActivity.class).setup().get();
        await(() -> shows(activity, "冬灌"));
        // the news part makes the page's news list after the page has opened, under the page's tag
        unnamed.NewsServiceHub.getInstance().getNewsDelegate().createNewsView(activity, "健康", "1092", "home_page",
                "newsAgriculture", "baidu", activity.getLifecycle());
        // A very large scroll reaches the end of the list, where the news item added after the
        // page opened must be.
        activity.recyclerView.scrollBy(0, 100000);
        assertTrue(activity.recyclerView.isNewsItem());
    }

    @Test
    public void farmingWeatherShowsSoilReadingsThatAreEqualAndSmall() throws Exception {
        defaultCity("110101");
        // both depths at 1° and at 1%: the axis step stays 1, so the soil card shows 0..3 on each axis
        weather.server().load("110101", record().replace("\"soilTemperature5cm\":2.5",
                "\"soilTemperature5cm\":1,\"soilTemperature10cm\":1,\"soilHumidity10cm\":1,\"soilHumidity20cm\":1"));
        AgricultureWeatherActivity activity = Robolectric.buildActivity(AgricultureWeatherActivity.class).setup().get();
        await(() -> shows(activity, "冬灌"));
        // Waits for the axis ends, 0 and 3 on both axes. containsAll compares whole texts, so 1%
        // cannot match inside 31%.
        await(() -> texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("0°", "3°", "0%", "3%")));
        // The middle labels, 1 and 2, complete both four-value axes.
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1°", "2°", "1%", "2%")));
    }

    @Test
    public void fishingSiteShowsTheFirstSiteDayByDay() throws Exception {
        defaultCity("110101");
        AnglingSiteActivity activity = Robolectric.buildActivity(AnglingSiteActivity.class).setup().get();
        CommonTitleLayout title = activity.findViewById(R.id.commonTitleLayout);
        // The site name may show either in the title or in the page body, so either counts.
        await(() -> "朝阳公园钓场".equals(title.getTitleName()) || shows(activity, "朝阳公园钓场"));
        // from today on: yesterday's conditions are left out
        List<String> texts = texts(activity.getWindow().getDecorView());
        // Today's row begins with 今天 and index 4 and has 1026hPa in it; no text has index 1,
        // yesterday's value.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("今天  钓鱼指数 4") && t.contains("1026hPa")));
        assertTrue(texts.stream().noneMatch(t -> t.contains("钓鱼指数 1")));
        // The right-hand control is visible because record() has a second site to switch to.
        assertEquals(View.VISIBLE, title.getImgTxtRight().getVisibility());
    }

    @Test
    public void aRecordWithoutSitesShowsNoFishingSite() throws Exception {
        defaultCity("110101");
        // The record keeps a fish_farm field, but its list is empty.
        weather.server().load("110101", "{\"lon\":116.41,\"lat\":39.93,\"fish_farm\":[]}");
        AnglingSiteActivity activity = Robolectric.buildActivity(AnglingSiteActivity.class).setup().get();
        await(() -> shows(activity, "暂无数据"));
        // the page got through the empty list: no site to switch to
        assertEquals(View.GONE, ((CommonTitleLayout) activity.findViewById(R.id.commonTitleLayout)).getImgTxtRight().getVisibility());
    }

    @Test
    public void anAreaWithoutRecordShowsNoFishingSite() throws Exception {
        // No record is loaded for 999999, so the page may end on either its no-data text or its
        // failure text; the test needs only that no fishing index shows.
        defaultCity("999999");
        AnglingSiteActivity activity = Robolectric.buildActivity(AnglingSiteActivity.class).setup().get();
        await(() -> shows(activity, "暂无数据") || shows(activity, "加载失败"));
        assertTrue(!shows(activity, "钓鱼指数"));
    }
}
