/*
 * Opens the life-index list and detail pages by calling LifeIndexServerDelegate, which ARouter
 * supplies, with a plain home activity as the caller. The area code comes from CurrentCityManager:
 * service() sets it before each navigation, and tearDown resets it to empty so one test's area
 * does not carry into the next. started() takes the Intent that the service asked home to start,
 * builds that activity from it and runs about 800 ms of real and looper time so the page's
 * requests can return. Results are read from the built activity's indicator list, its holders, its
 * status view or its detail fragment.
 */
package com.module.lifeindex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.module.lifeindex.activity.LifeIndexTabActivity;
import com.module.lifeindex.activity.LifeindexDetailActivity;
import com.module.lifeindex.fragment.LifeIndexDetailFragment;
import com.pelvivel.jk.weabxzl.R;
import com.service.lifeindex.LifeIndexServerDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.CurrentCityManager;
import weatherserver.WeatherStandIn;

/** The life-index pages, opened through the life-index service for the home tab's city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LifeIndexPagesTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/life-tide-records.json");
    /**
     * Robolectric records this activity's startActivity calls instead of launching anything, which
     * started() then reads.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        CurrentCityManager.getInstance().setAreaCode("");
    }

    /**
     * The area is set before the service is looked up and called, so the opened page reads this
     * code from CurrentCityManager.
     */
    private LifeIndexServerDelegate service(String areaCode) {
        CurrentCityManager.getInstance().setAreaCode(areaCode);
        return ARouter.getInstance().navigation(LifeIndexServerDelegate.class);
    }

    private <T extends FragmentActivity> T started(Class<T> type) throws InterruptedException {
        // Takes the next Intent that home recorded; each call consumes one, in the order they were
        // started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The same pacing as elsewhere: forty rounds of a 20 ms sleep plus 20 ms of main-looper
        // time.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    /**
     * Returns the text of the first visible TextView among the group's direct children, or null if
     * there is none; nested children are not searched.
     */
    private static String shownText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theListShowsOneTabAGroup() throws Exception {
        service("310115").goToLifeListActivity(home);
        LifeIndexTabActivity activity = started(LifeIndexTabActivity.class);
        // Two groups give two tab titles and two holders, in the order the server returns them.
        assertEquals(Arrays.asList("穿衣", "运动"), activity.getIndicatorList());
        assertEquals(2, activity.getHolderList().size());
    }

    @Test
    public void anAreaWithoutIndexesShowsTheEmptyState() throws Exception {
        service("110101").goToLifeListActivity(home);
        LifeIndexTabActivity activity = started(LifeIndexTabActivity.class);
        assertEquals("暂无数据", shownText(activity.findViewById(R.id.jkStatusView)));
        // In the empty state no tabs are made at all.
        assertEquals(0, activity.getIndicatorList().size());
    }

    @Test
    public void aCityWithoutAnAreaCodeShowsTheEmptyStateNotTheLoading() throws Exception {
        WeatherStandIn.joinAppDatabase(); // no attended city either
        service("").goToLifeListActivity(home);
        LifeIndexTabActivity activity = started(LifeIndexTabActivity.class);
        assertEquals("暂无数据", shownText(activity.findViewById(R.id.jkStatusView)));
    }

    /**
     * Opens the detail page for one index code and name with lifelist_page as the source, then
     * returns the li_tv_name text of the first LifeIndexDetailFragment attached, or null if none
     * is attached; requireView throws if that fragment has no view yet.
     */
    private String firstDayOf(String livingCode, String livingName) throws InterruptedException {
        service("310115").goToLifeDetailActivity(home, livingCode, livingName, "lifelist_page");
        LifeindexDetailActivity activity = started(LifeindexDetailActivity.class);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LifeIndexDetailFragment) {
                return ((TextView) fragment.requireView().findViewById(R.id.li_tv_name)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void anIndexDetailShowsItsDays() throws Exception {
        // Each call opens a new detail page from the same home, and started() consumes each Intent
        // in turn, so the second call builds the sport page.
        assertEquals("穿衣 较冷", firstDayOf("dressing", "穿衣"));
        assertEquals("运动 较不宜", firstDayOf("sport", "运动"));
    }
}
