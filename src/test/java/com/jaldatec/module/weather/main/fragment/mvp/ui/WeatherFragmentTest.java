package com.jaldatec.module.weather.main.fragment.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.main.bean.item.Days16ItemBean;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jess.arms.base.BaseApplication;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import unnamed.FloatView;
import weatherserver.WeatherStandIn;

/** A city's page, shown for an attended city, loads its cards through its own presenter and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherFragmentTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();

    @After
    public void clearLocation() {
        System.clearProperty("location");
    }

    /** Shows the page in an activity, its home page answering through a recorder, and waits for it. */
    private WeatherFragment show(AttentionCityEntity city, java.util.function.Predicate<WeatherFragment> done) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherFragment page = WeatherFragment.newInstance(city);
        // Any method of the interface may be called on the proxy. It returns 0 or false for int
        // and boolean results, since a null returned for a primitive result throws, and null for
        // everything else.
        page.setOnChildScrollLisener((FloatView) Proxy.newProxyInstance(FloatView.class.getClassLoader(), new Class<?>[]{FloatView.class}, (proxy, method, args) -> {
            // The only call recorded: its city argument goes into the test's located field.
            if (method.getName().equals("updateLocationSuccess")) located = (AttentionCityEntity) args[0];
            return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
        // commitNow attaches the page synchronously, so it is in place before the wait starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WeatherStandIn.waitFor(() -> done.test(page));
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Null until the page reports a located city; each new test instance starts with it null.
     */
    private AttentionCityEntity located;

    /** The fast-tap guard's last tap, left by earlier taps in this process, is forgotten: the next tap counts. */
    private static void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = unnamed.ClickUtils.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, -1000L);
    }

    @Test
    public void loadedCityListsItsCards() throws Exception {
        // The page is ready once it holds the real-time weather and a non-empty card list.
        WeatherFragment page = show(new AttentionCityEntity("110101", "东城区", 0, 0, 0, 1), p -> p.mRealTimeBean != null && !p.mDataList.isEmpty());
        // The home card comes first and carries the real-time weather and the 24 hours.
        HomeItemBean home = (HomeItemBean) page.mDataList.get(0);
        assertEquals(-2.4, home.realTime.getTemperature(), 0.01);
        assertEquals(24, home.hour24Data.size());
        Days16ItemBean days = null;
        for (CommItemBean card : page.mDataList) {
            // The last 15-day card found is kept; if there is none, days stays null and the
            // assertion below fails.
            if (card instanceof Days16ItemBean) days = (Days16ItemBean) card;
        }
        assertEquals(15, days.day16List.size());
        // the list shows them: the home card first, the 15 days among the rows
        assertEquals(page.mDataList.size(), page.mMultiTypeAdapter.getItemCount());
        page.mBinding.weatherFragmentRecyclerview.measure(0, 0);
        page.mBinding.weatherFragmentRecyclerview.layout(0, 0, 1080, 20000);
        com.jaldatec.module.weather.main.holder.HomeItemHolder homeCard = (com.jaldatec.module.weather.main.holder.HomeItemHolder) page.mBinding.weatherFragmentRecyclerview.findViewHolderForAdapterPosition(0);
        assertEquals("-2", homeCard.motionTempTv.getText().toString());
        // the hours name their sky
        androidx.recyclerview.widget.RecyclerView hours = (androidx.recyclerview.widget.RecyclerView) homeCard.mHour24ItemView.getChildAt(0);
        // The first hour's row is built and bound straight from the adapter, so the inner list
        // never needs to be laid out.
        androidx.recyclerview.widget.RecyclerView.ViewHolder hour = hours.getAdapter().createViewHolder(hours, 0);
        hours.getAdapter().bindViewHolder(hour, 0);
        // Hour, temperature and sky, one per line: midnight at -6°.
        assertEquals("00:00\n-6°\n晴", ((android.widget.TextView) hour.itemView).getText().toString());
        assertTrue(page.mBinding.weatherFragmentRecyclerview.findViewHolderForAdapterPosition(page.mDataList.indexOf(days)) instanceof com.jaldatec.module.weather.main.holder.Days16ItemHolder);
    }

    /** The top right shows today's low and high as whole degrees, from the day dated today: here the second, after yesterday. */
    @Test
    public void theTopRightShowsTheDayDatedToday() throws Exception {
        // The relative path resolves against the working directory, so the test must run from the
        // project directory.
        com.google.gson.JsonObject record = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/weatherserver/records.json")), "UTF-8")).getAsJsonObject().getAsJsonObject("areas").getAsJsonObject("110101");
        com.google.gson.JsonArray days = record.getAsJsonObject("d45_home_page").getAsJsonArray("dayInfos");
        for (int i = 0; i < days.size(); i++) {
            // Each day's dateStr becomes epoch milliseconds at local midnight of today plus i-1
            // days: index 0 is yesterday, 1 is today and 2 is tomorrow.
            days.get(i).getAsJsonObject().addProperty("dateStr", String.valueOf(java.time.LocalDate.now().plusDays(i - 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }
        // Loaded before the page is shown, so the page's first load already sees the rewritten
        // dates.
        weather.server().load("110101", record.toString());
        WeatherFragment page = show(new AttentionCityEntity("110101", "东城区", 0, 0, 0, 1), p -> p.mRealTimeBean != null && !p.mDataList.isEmpty());
        page.mBinding.weatherFragmentRecyclerview.measure(0, 0);
        page.mBinding.weatherFragmentRecyclerview.layout(0, 0, 1080, 20000);
        com.jaldatec.module.weather.main.holder.HomeItemHolder homeCard = (com.jaldatec.module.weather.main.holder.HomeItemHolder) page.mBinding.weatherFragmentRecyclerview.findViewHolderForAdapterPosition(0);
        // yesterday -7~3°, today -8~2°
        assertEquals("-8° 2°", homeCard.motionTempDescTv.getText() + " " + homeCard.motionMaxTempDescTv.getText());
    }

    /** A pull on the page loads the city again: what the server answers now shows. */
    @Test
    public void pullToRefreshLoadsTheCityAgain() throws Exception {
        WeatherFragment page = show(new AttentionCityEntity("110101", "东城区", 0, 0, 0, 1), p -> p.mRealTimeBean != null && !p.mDataList.isEmpty());
        com.google.gson.JsonObject record = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/weatherserver/records.json")), "UTF-8")).getAsJsonObject().getAsJsonObject("areas").getAsJsonObject("110101");
        // The real-time temperature becomes 5.0, loaded after the first load, so only a second
        // load can show it.
        record.getAsJsonObject("realTime").addProperty("temp", 5.0);
        weather.server().load("110101", record.toString());
        // a finger pulls the list down from its top by 180dp and lets go
        android.view.View root = page.getActivity().getWindow().getDecorView();
        float density = root.getResources().getDisplayMetrics().density;
        long down = android.os.SystemClock.uptimeMillis();
        // The finger goes down at 100dp. Each of the ten moves follows 16 ms of looper time and
        // goes 18dp lower, from 118dp through 280dp, and the finger lifts at 280dp.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, root.getWidth() / 2f, 100 * density, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, root.getWidth() / 2f, (100 + 18 * i) * density, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, root.getWidth() / 2f, 280 * density, 0));
        // The page keeps its bean from the first load until the refresh replaces it with the 5.0
        // answer.
        WeatherStandIn.waitFor(() -> page.mRealTimeBean.getTemperature() == 5.0);
        assertEquals(5.0, page.mRealTimeBean.getTemperature(), 0.01);
    }

    /** A day row of the 15-day card opens that day's detail; the home card's air chip opens the air quality page. */
    @Test
    public void tappingADayOrTheAirChipOpensItsDetail() throws Exception {
        WeatherFragment page = show(new AttentionCityEntity("110101", "东城区", 0, 0, 0, 1), p -> p.mRealTimeBean != null && !p.mDataList.isEmpty());
        androidx.recyclerview.widget.RecyclerView list = page.mBinding.weatherFragmentRecyclerview;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        com.jaldatec.module.weather.main.holder.Days16ItemHolder days = null;
        // The list is laid out tall enough for the 15-day card to get a view holder; the last one
        // found is kept.
        for (int i = 0; i < page.mDataList.size(); i++) {
            if (list.findViewHolderForAdapterPosition(i) instanceof com.jaldatec.module.weather.main.holder.Days16ItemHolder) {
                days = (com.jaldatec.module.weather.main.holder.Days16ItemHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        days.recyclerView.measure(0, 0);
        days.recyclerView.layout(0, 0, 1080, 5000);
        forgetLastTap();
        // Child 1 is the second row laid out, compared below with entry 1 of the holder's own
        // list.
        days.recyclerView.getChildAt(1).findViewById(com.pelvivel.jk.weabxzl.R.id.ll_item).performClick();
        android.content.Intent day = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals("com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.EverydayDetailActivity", day.getComponent().getClassName());
        // The started day detail carries that row's dateStr under the "date" key.
        assertEquals(days.innerList.get(1).getDateStr(), day.getExtras().getString("date"));

        com.jaldatec.module.weather.main.holder.HomeItemHolder home = (com.jaldatec.module.weather.main.holder.HomeItemHolder) list.findViewHolderForAdapterPosition(0);
        // Cleared again, since the day tap just set the guard's last tap.
        forgetLastTap();
        home.airView.performClick();
        assertEquals("com.jaldatec.module.weather.modules.airquality.mvp.ui.activity.AirQualityActivity",
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The located city's page asks the location service, and the place it answers becomes the located city. */
    @Test
    public void positionCityIsLocatedThroughTheLocationService() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("location", "39.93,116.41,北京市,北京市,东城区");
        // The area code and name are empty, so the code and name asserted below can come only from
        // the location answer.
        show(new AttentionCityEntity("", "", 1, 1, 0, 4), p -> located != null);
        assertEquals("110101", located.getAreaCode());
        assertEquals("东城区", located.getCityName());
    }

    /** Without a place to answer, the located city's page still loads the city it holds. */
    @Test
    public void failedLocationLoadsTheCityHeld() throws Exception {
        // Only coarse location is granted, and no location property is set here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WeatherFragment page = show(new AttentionCityEntity("110101", "东城区", 1, 1, 0, 4), p -> p.mRealTimeBean != null && !p.mDataList.isEmpty());
        assertEquals(-2.4, page.mRealTimeBean.getTemperature(), 0.01);
        // The proxy was never told of a located city.
        assertEquals(null, located);
    }
}
