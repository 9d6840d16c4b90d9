/*
 * Tests the home page's news row by building a NewsFlipperViews inside a bare Robolectric
 * activity, asking it for data, and pumping the main looper until the row shows or a time limit
 * passes. With records loaded into the weather server, the flipper gets three children, and the
 * first child's title is checked. With nothing loaded, the row stays gone and the flipper stays
 * empty.
 */
package com.jaldatec.module.weather.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jess.arms.base.BaseApplication;
import com.pelvivel.jk.weabxzl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.function.BooleanSupplier;

import weatherserver.WeatherStandIn;

/** The home page's flipping news row loads the server's articles; a failed load hides the row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewsFlipperViewsTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn();
    /**
     * Made fresh in setUp for each test and set as the activity's content, so findViewById on it
     * reaches the flipper and the row.
     */
    private NewsFlipperViews views;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        views = new NewsFlipperViews(activity);
        activity.setContentView(views);
    }

    /**
     * Polls done, advancing the main looper's clock by 100 ms per round and sleeping 20 ms so work
     * on other threads can post back; on timeout it returns without a signal and leaves the
     * assertions to fail.
     */
    private void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheFirstPageOfArticles() throws Exception {
        // Loaded before requestData so the very first request already finds the articles.
        weather.server().loadFile(new File("stubs/weatherserver/records.json"));
        ViewFlipper flipper = views.findViewById(R.id.middle_news_flipper);
        View row = views.findViewById(R.id.rl_news_item_root);
        views.requestData();
        // The row turning visible is taken as the end of the load; 10 s is the upper bound.
        await(() -> row.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(3, flipper.getChildCount());
        // Each flipper child is a NewsFlipperChildView whose first child is the title TextView.
        TextView first = (TextView) ((NewsFlipperChildView) flipper.getChildAt(0)).getChildAt(0);
        assertEquals("寒潮来袭 北方多地气温骤降", first.getText().toString());
    }

    @Test
    public void noArticlesKeepTheRowHidden() throws Exception {
        ViewFlipper flipper = views.findViewById(R.id.middle_news_flipper);
        View row = views.findViewById(R.id.rl_news_item_root);
        // the server has no articles: it answers a failed request
        views.requestData();
        // No condition can end this wait early, so the failed request always gets the full 2 s to
        // settle before the checks that nothing was shown.
        await(() -> false, 2_000);
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(0, flipper.getChildCount());
    }
}
