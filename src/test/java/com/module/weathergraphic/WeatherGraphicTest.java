/*
 * Drives the weather graphic page and its map card under Robolectric with the app database,
 * opening the page through WeatherGraphicService from a plain host activity. Every activity a test
 * makes goes through show(), so closePages() can end it after the test. The page tests load RECORD
 * for area 110101 and poll the page's entity fields until the frames arrive. The card tests build
 * WeatherGraphicFragment directly from frames() and read its handler, index and entity fields,
 * which the card's worker thread moves on.
 */
package com.module.weathergraphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.entity.MinutelyShowerImages;
import com.component.editcity.service.DBSubDelegateService;
import com.jess.arms.base.BaseApplication;
import com.module.weathergraphic.activity.WeatherGraphicActivity;
import com.module.weathergraphic.widget.WeatherGraphicFragment;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.weathergraphic.WeatherGraphicService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.CurrentCityManager;
import weatherserver.WeatherStandIn;

/** The weather graphic: the rain, temperature, wind and humidity maps the weather server gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherGraphicTest {
    /**
     * Two rain frames with the same bounds, and one map time whose temperature, wind and humidity
     * images each give a single frame; the tests compare only the image strings.
     */
    private static final String RECORD = "{\"name\": \"东城区\","
            + " \"minutes_img\": {\"images\": [{\"url\": \"http://127.0.0.1:1/rain0.png\", \"lat1\": 10, \"lat2\": 55, \"lng1\": 72, \"lng2\": 136},"
            + " {\"url\": \"http://127.0.0.1:1/rain1.png\", \"lat1\": 10, \"lat2\": 55, \"lng1\": 72, \"lng2\": 136}]},"
            + " \"weather_map\": [{\"time\": \"08:00\", \"tem\": \"http://127.0.0.1:1/tem0.png\", \"wns\": \"http://127.0.0.1:1/wns0.png\", \"rhu\": \"http://127.0.0.1:1/rhu0.png\"}]}";

    private Application app;
    /** The pages a test opens. They are closed after it, so no map or frame thread of theirs runs on into the next test. */
    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn().withAppDatabase();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Adds 110101 as an attended city in the app database; it is the area the page tests load
        // RECORD for.
        DBSubDelegateService.getInstance().insertCity(new AttentionCityEntity("110101", "东城区", 1, 0, 1, 4));
        CurrentCityManager.getInstance().setAreaCode(""); // a city shown by an earlier test of this process
    }

    @After
    public void closePages() {
        for (ActivityController<? extends Activity> page : pages) {
            // A test may already have destroyed a page itself, as the refreshed-card test does
            // with its first host, so pages already destroyed are skipped rather than destroyed
            // twice.
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> ActivityController<T> show(ActivityController<T> page) {
        pages.add(page);
        return page;
    }

    private WeatherGraphicActivity open(String checked) throws InterruptedException {
        // The host goes into pages too, so it is closed along with the graphic page.
        Activity home = show(Robolectric.buildActivity(Activity.class).setup()).get();
        // The checked argument picks the tab the page opens on; "checked_water" makes the rain
        // frames the ones that play.
        ARouter.getInstance().navigation(WeatherGraphicService.class).turnToWeatherGraphicPage(home, checked);
        Intent intent = shadowOf(home).getNextStartedActivity();
        WeatherGraphicActivity page = show(Robolectric.buildActivity(WeatherGraphicActivity.class, intent).setup()).get();
        // entity is set once the page has picked the frames to play; the frames themselves can
        // come later, so the tests wait again on the image lists.
        WeatherStandIn.waitFor(() -> page.entity != null);
        return page;
    }

    @Test
    public void theMapsShowTheServedRainAndTemperature() throws Exception {
        weather.server().load("110101", RECORD);
        WeatherGraphicActivity page = open("checked_water");
        WeatherStandIn.waitFor(() -> page.waterEntity.images.size() == 2 && !page.tempEntity.images.isEmpty());
        // the rain frames, shown first as the page was asked to
        assertEquals(2, page.waterEntity.images.size());
        assertEquals("http://127.0.0.1:1/rain1.png", page.waterEntity.images.get(1).url);
        // It must be the same object, not an equal copy: the page plays waterEntity itself.
        assertTrue(page.entity == page.waterEntity);
        // the temperature frames of the map images
        assertEquals("http://127.0.0.1:1/tem0.png", page.tempEntity.images.get(0).url);
    }

    @Test
    public void aRefreshShowsTheNewRainFrames() throws Exception {
        weather.server().load("110101", RECORD);
        WeatherGraphicActivity page = open("checked_water");
        WeatherStandIn.waitFor(() -> page.waterEntity.images.size() == 2);
        // Only the second rain image changes, so a page that kept its old data fails the wait; the
        // refresh has to fetch the record again.
        weather.server().load("110101", RECORD.replace("rain1.png\"", "rain2.png\""));
        page.findViewById(R.id.weather_graphic_refresh).performClick();
        WeatherStandIn.waitFor(() -> page.waterEntity.images.size() == 2
                && "http://127.0.0.1:1/rain2.png".equals(page.waterEntity.images.get(1).url));
        // the frames that play are the refreshed ones
        assertEquals("http://127.0.0.1:1/rain2.png", page.entity.images.get(1).url);
    }

    @Test
    public void anAreaWithoutDataShowsNoFrames() throws Exception {
        // No record is loaded here, so the page gets no frames; 500 ms of main looper time lets
        // any answer be handled before the check.
        WeatherGraphicActivity page = open("checked_water");
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        // The image lists are empty rather than null, so the page holds its entities even without
        // data.
        assertTrue(page.waterEntity.images.isEmpty());
        assertTrue(page.tempEntity.images.isEmpty());
    }

    /** The frames of one map, one per name, over northern China. */
    private static MinutelyShowerImages frames(String... names) {
        // With no names, the map has an empty image list; the refreshed-card test starts from such
        // a card. Every frame shares one rectangle, latitude 30 to 45 and longitude 100 to 125.
        MinutelyShowerImages map = new MinutelyShowerImages();
        for (String name : names) {
            MinutelyShowerImages.ImagesBean image = new MinutelyShowerImages.ImagesBean();
            image.url = "http://127.0.0.1:1/" + name + ".png";
            image.lat1 = 30;
            image.lat2 = 45;
            image.lng1 = 100;
            image.lng2 = 125;
            map.images.add(image);
        }
        return map;
    }

    /** The map card of the major weather page, as its service makes it, in a page of its own. */
    private static WeatherGraphicFragment showCard(FragmentActivity page, MinutelyShowerImages rain, MinutelyShowerImages temperature) throws InterruptedException {
        // The card is added under the tag "card", which the restore test uses to find the fragment
        // the system made again. commitNow builds the view at once, and the wait holds until the
        // card clears mHandleMarker.
        WeatherGraphicFragment card = WeatherGraphicFragment.newInstance(page, rain, temperature, frames("wns0"), frames("rhu0"));
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card, "card").commitNow();
        WeatherStandIn.waitFor(() -> !card.mHandleMarker);
        return card;
    }

    @Test
    public void theCardKeepsPlayingWhenTheTabChangesDuringAFrame() throws Exception {
        FragmentActivity page = show(Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        WeatherGraphicFragment card = showCard(page, frames("rain0", "rain1", "rain2"), frames("tem0"));
        CountDownLatch held = new CountDownLatch(1);
        // This first task holds the card's worker for up to five seconds. The update message
        // queued after it therefore cannot run until the tab has changed on the main thread;
        // without the hold, the frame could be handled before the switch and the case would not
        // arise.
        card.mChildHandler.post(() -> {
            try {
                held.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        // the third rain frame is being prepared when the temperature tab, with one frame, is chosen
        card.mChildHandler.obtainMessage(WeatherGraphicFragment.MSG_UPDATE, 2).sendToTarget();
        // Once this tab is on, index 2 is out of range for its single temperature frame.
        card.radioGroup.check(R.id.weather_graphic_tab_radio_wendu);
        held.countDown();
        CountDownLatch handled = new CountDownLatch(1);
        // A task posted after the update runs only if the worker got through that update. The
        // latch waits up to five seconds for it, and the thread must still be alive, so the
        // out-of-range index did not end the worker.
        card.mChildHandler.post(handled::countDown);
        assertTrue(handled.await(5, TimeUnit.SECONDS));
        assertTrue(card.mHandlerThread.isAlive());
    }

    @Test
    public void aRefreshedCardPlaysTheNewFramesAlsoInTheNextPage() throws Exception {
        ActivityController<FragmentActivity> first = show(Robolectric.buildActivity(FragmentActivity.class).setup());
        // The card starts with no frames at all.
        WeatherGraphicFragment card = showCard(first.get(), frames(), frames());
        // the refresh brings rain where there was none: the card plays it
        card.refreshData(frames("rain0", "rain1"), frames("tem0"), frames("wns0"), frames("rhu0"));
        // refreshData sets entity at once, without waiting for the worker.
        assertEquals("http://127.0.0.1:1/rain1.png", card.entity.images.get(1).url);
        // Moving more than one step past the index read here shows that the frames keep playing,
        // not that a single redraw happened.
        int shown = card.mCurIndex;
        WeatherStandIn.waitFor(() -> card.mCurIndex > shown + 1);
        assertTrue(card.mCurIndex > shown + 1);
        // the page is left and opened again: the service hands the same card the next frames
        first.get().finish();
        // Destroying the host removes the card from it, so the same instance can be refreshed
        // while it has no host and then added to another activity's manager.
        first.pause().stop().destroy();
        card.refreshData(frames("rain5", "rain6"), frames("tem5"), frames("wns5"), frames("rhu5"));
        FragmentActivity again = show(Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // The frames set while the card had no view are the ones it holds once it is shown again.
        assertEquals("http://127.0.0.1:1/rain6.png", card.entity.images.get(1).url);
    }

    @Test
    public void theCardPlaysAgainWhenItsViewIsMadeAgain() throws Exception {
        FragmentActivity page = show(Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        WeatherGraphicFragment card = showCard(page, frames("rain0", "rain1", "rain2"), frames("tem0"));
        // The first view's worker is kept so the test can check that it ends.
        HandlerThread firstWorker = card.mHandlerThread;
        FragmentManager manager = page.getSupportFragmentManager();
        // detach destroys the card's view but keeps the fragment in the manager; attach makes a
        // new view, which must start a new worker and play again.
        manager.beginTransaction().detach(card).commitNow();
        manager.beginTransaction().attach(card).commitNow();
        // the view's worker ends with the view
        firstWorker.join(2000);
        // join waits at most two seconds; isAlive false shows the worker quit when its view went.
        assertFalse(firstWorker.isAlive());
        // and the new view plays the frames again
        int shown = card.mCurIndex;
        WeatherStandIn.waitFor(() -> card.mCurIndex > shown + 1);
        assertTrue(card.mCurIndex > shown + 1);
    }

    @Test
    public void aCardTheSystemRestoredOpensTheGraphicPage() throws Exception {
        ActivityController<FragmentActivity> first = show(Robolectric.buildActivity(FragmentActivity.class).setup());
        // The card is added under tag "card", so the saved state records it and the restore can
        // find it.
        showCard(first.get(), frames("rain0"), frames("tem0"));
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);
        // the process ends and the system makes the page again from its saved state
        WeatherGraphicFragment.mContext = null;
        // setup(saved) passes the bundle to onCreate, and the fragment manager makes the card
        // again through its no-argument constructor, not through newInstance.
        FragmentActivity again = show(Robolectric.buildActivity(FragmentActivity.class).setup(saved)).get();
        WeatherGraphicFragment card = (WeatherGraphicFragment) again.getSupportFragmentManager().findFragmentByTag("card");
        // The plus image of the recreated card, with the static mContext cleared, must still start
        // WeatherGraphicActivity from the new host.
        card.plusImg.performClick();
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(WeatherGraphicActivity.class.getName(), opened.getComponent().getClassName());
    }
}
