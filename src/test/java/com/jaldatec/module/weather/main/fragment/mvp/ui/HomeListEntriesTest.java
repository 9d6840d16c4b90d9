package com.jaldatec.module.weather.main.fragment.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.module.weather.main.holder.HomeItemHolder;
import com.jaldatec.module.weather.main.holder.LivingItemHolder;
import com.jess.arms.base.BaseApplication;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import weatherserver.WeatherStandIn;

/** The home list's entries to the life indexes, the calendar and the minute rain open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeListEntriesTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();

    /**
     * Writes -1000 into the click guard's static lastClick field by reflection, so the previous
     * tap no longer counts against the next one.
     */
    private static void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = unnamed.ClickUtils.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, -1000L);
    }

    @Test
    public void lifeCardAndCalendarStripOpenTheirScreens() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherFragment page = WeatherFragment.newInstance(new AttentionCityEntity("110101", "东城区", 0, 0, 0, 1));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Waits for both the real-time weather and the card list before touching the list.
        WeatherStandIn.waitFor(() -> page.mRealTimeBean != null && !page.mDataList.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.mBinding.weatherFragmentRecyclerview;
        // A 1080 by 20000 layout is tall enough for rows down to the life card to get view
        // holders; findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        HomeItemHolder home = (HomeItemHolder) list.findViewHolderForAdapterPosition(0);
        LivingItemHolder living = null;
        // If several rows are living cards, the last one found wins; if none is found, living
        // stays null.
        for (int i = 0; i < page.mDataList.size(); i++) {
            if (list.findViewHolderForAdapterPosition(i) instanceof LivingItemHolder) {
                living = (LivingItemHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        living.mTextButtonReadMore.performClick();
        // This screen is started at once, so it is read without waiting, unlike the detail screen
        // below.
        assertEquals("com.module.lifeindex.activity.LifeIndexTabActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        living.mGridView.measure(0, 0);
        living.mGridView.layout(0, 0, 1080, 5000);
        forgetLastTap();
        living.mGridView.getChildAt(0).findViewById(com.pelvivel.jk.weabxzl.R.id.layoutContainer).performClick();
        // The grid item's screen is started later, so the looper is drained inside the wait until
        // a start is queued.
        WeatherStandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity takes the intent off the queue that peekNextStartedActivity only
        // looked at.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.module.lifeindex.activity.LifeindexDetailActivity", detail.getComponent().getClassName());

        forgetLastTap();
        home.llyRl.performClick();
        assertEquals("com.daldato.calendar.ui.index.CalendarIndexActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the robot's minute-rain item (shown when rain is due) opens the minute-rain page, through
        // ARouter started with this test's application (it keeps the first one of the process)
        java.lang.reflect.Field started = com.alibaba.android.arouter.launcher.ARouter.class.getDeclaredField("hasInit");
        started.setAccessible(true);
        started.setBoolean(null, false);
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
        home.tips.activityCallBack("minuteleve", "");
        // Read from the application, the context ARouter was just started with, not from the
        // activity.
        Intent water = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.jaldatec.module.weather.modules.waterDetail.mvp.ui.WaterDetailActivity", water.getComponent().getClassName());
        assertEquals("东城区", water.getStringExtra("district"));
    }
}
