/*
 * Drives the tide detail page under Robolectric by opening it as the app does: from a plain host
 * activity, through the tide service that ARouter looks up, and then reading the real views and
 * fragments the page builds. The WeatherStandIn rule answers each area code with a record from its
 * JSON file, and a test may load its own record for an area before opening the page. Every test
 * goes through open(), which waits for the port tides and lets the main looper run before any view
 * is read. Small helpers then find texts by id, by a search of the view tree, or among a status
 * view's children.
 */
package com.module.tide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.tide.service.TideServerDelegate;
import com.comm.widget.title.CommonTitleLayout;
import com.jess.arms.base.BaseApplication;
import com.module.tide.activity.TideDetailActivity;
import com.module.tide.fragment.TidePlaceDetailFragment;
import com.pelvivel.jk.weabxzl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import unnamed.ClickUtils2;
import weatherserver.WeatherStandIn;

/** The tide page, opened through the tide service: a port's chart and heights, another port, no ports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TideDetailActivityTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/life-tide-records.json");

    @Before
    public void setUp() throws Exception {
        // ARouter is initialised with the test application before open() asks it for
        // TideServerDelegate.
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The service only starts an activity from the host, so the test takes the started Intent from
     * the host's shadow and builds TideDetailActivity with it, keeping whatever extras the service
     * put in. The tides load asynchronously: waitFor polls until getPortTides() is set, and the
     * 100 ms of main looper time then lets the page run what it queued on arrival.
     */
    private TideDetailActivity open(String areaCode) throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(TideServerDelegate.class).turnToTideDetailPage(home, areaCode, "31.2", "121.5");
        Intent intent = shadowOf(home).getNextStartedActivity();
        TideDetailActivity activity = Robolectric.buildActivity(TideDetailActivity.class, intent).setup().get();
        WeatherStandIn.waitFor(() -> activity.getPortTides() != null);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * Throws if the id is missing or is not a TextView, and returns the text as shown, e.g.
     * "4.3m".
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aPortShowsItsChartAndHourlyHeights() throws Exception {
        TideDetailActivity activity = open("310115");
        MagicIndicator indicator = activity.findViewById(R.id.tide_indicator);
        // The indicator's adapter count is the number of ports, five for 310115, the same count
        // the presenter test reads.
        assertEquals(5, ((CommonNavigator) indicator.getNavigator()).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_more_places).getVisibility());
        View page = firstPortPage(activity);
        // the chart's axis: five steps up to the first port's highest water (429.7 cm)
        assertEquals("4.3m", text(page, R.id.text_zero));
        assertEquals("0.9m", text(page, R.id.text_fourth));
    }

    @Test
    public void theShareHandsOtherAppsAPictureTheyMayRead() throws Exception {
        TideDetailActivity activity = open("310115");
        ClickUtils2.lastClickTime = -1L;
        ((CommonTitleLayout) activity.findViewById(R.id.commonTitleLayout)).getRightLayout().performClick();
        // The started activity is a chooser, so the send Intent comes from its EXTRA_INTENT extra,
        // and the shared picture from that Intent's EXTRA_STREAM.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // With a content Uri and the read grant flag, the receiving app can open the picture
        // without file access of its own.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The query through the page's own content resolver must give a row whose
        // OpenableColumns.SIZE is above zero, which shows a non-empty picture was written before
        // sending. try-with-resources closes the cursor.
        try (Cursor saved = activity.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertTrue(saved.getLong(saved.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void aPortWithoutHourlyHeightsShowsAnEmptyChart() throws Exception {
        // One port with no hourly heights: the page still builds a port page, but has nothing to
        // scale its axis by.
        weather.server().load("310116", "{\"lon\": 121.3, \"lat\": 30.7, \"living\": [],"
                + " \"port_tide\": [{\"name\": \"金山嘴\", \"lastUpdate\": 1797346800000}]}");
        TideDetailActivity activity = open("310116");
        View page = firstPortPage(activity);
        // no heights: the page shows, its axis without values
        assertEquals("", text(page, R.id.text_zero));
        assertEquals("", text(page, R.id.text_fourth));
    }

    /** The view of the first port's page. */
    private static View firstPortPage(TideDetailActivity activity) {
        // Takes the first TidePlaceDetailFragment in the manager's list as the first port's page.
        // requireView throws if that fragment has no view yet, and null comes back when there is
        // no such fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TidePlaceDetailFragment) {
                return fragment.requireView();
            }
        }
        return null;
    }

    @Test
    public void anotherPortIsChosenInThePlaceDialog() throws Exception {
        TideDetailActivity activity = open("310115");
        activity.findViewById(R.id.iv_more_places).performClick();
        // The place list shows in a popup, so the test takes the application's latest PopupWindow;
        // the first child of its content view is the list, with one TextView per port in port
        // order.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup list = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals("洋山港", ((TextView) list.getChildAt(2)).getText().toString());
        // Child 2 is the third port, 洋山港. After the looper idles, both the ViewPager2 and the
        // page's own current position must be at index 2.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.tide_viewPager)).getCurrentItem());
        assertEquals(2, activity.getCurrentPos());
    }

    @Test
    public void aPortIsChosenByItsTitle() throws Exception {
        TideDetailActivity activity = open("310115");
        // The title is found by its text inside the indicator, not by its position; 外高桥 is the
        // fifth title, so its click selects page 4.
        View title = titled(activity.findViewById(R.id.tide_indicator), "外高桥");
        title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager2) activity.findViewById(R.id.tide_viewPager)).getCurrentItem());
    }

    /**
     * A depth-first search in child order for the first TextView whose text equals the given text
     * exactly. It returns null when nothing matches, and the caller then fails on performClick.
     */
    private static View titled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = titled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anAreaWithoutPortsShowsTheEmptyState() throws Exception {
        // Area 110101 has no ports in the life-tide records, the same empty list the presenter
        // test reads. The status view shows its no-data text and no places are kept.
        TideDetailActivity activity = open("110101");
        ViewGroup status = activity.findViewById(R.id.jkStatusView);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("暂无数据", shownText(status));
        assertEquals(0, activity.getTidePlaces().size());
    }

    /**
     * Looks only at direct children and returns the text of the first visible TextView, or null
     * when none is visible.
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
}
