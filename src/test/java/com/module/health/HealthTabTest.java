/*
 * Runs the app's MainActivity, with HealthFragment in R.id.container, against the WeatherStandIn
 * server loaded from health-records.json with the app database joined. setUp maps three
 * RetrofitUrlManager domains and XNOkHttpWrapper to that server before any activity is built. Each
 * test builds the page, lets it settle with idle, asks the tab for data through initCurrentData(0)
 * and idles again before it reads the list, the server's completed tasks or the player state. idle
 * mixes real sleeps with main-looper time, so work on background threads and work posted to the UI
 * thread both advance.
 */
package com.module.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.EventBusManager;
import com.module.health.activity.MainActivity;
import com.module.health.fragment.HealthFragment;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.netlibrary.XNOkHttpWrapper;
import com.service.sginin.event.SignInEvent;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import weatherserver.WeatherStandIn;

/** The health tab lists its cards from the server and opens an album of its music card; it hears a sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthTabTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/health-records.json").withAppDatabase();

    @Before
    public void setUp() throws Exception {
        unnamed.ClickUtils2.lastClickTime = -1L; // taps of earlier tests in this process
        // All three named domains are mapped to the one server URL, so the tab's requests on any
        // of them reach the same records.
        for (String domain : new String[]{"health-mock", "tencent_medical_dictionary", "user"}) {
            RetrofitUrlManager.getInstance().putDomain(domain, weather.server().url());
        }
        XNOkHttpWrapper.getInstance().updateBaseUrl(weather.server().url());
    }

    /**
     * Forty rounds of a 20 ms real sleep followed by 20 ms of main-looper time, about 800 ms of
     * each: the sleep gives other threads time to finish, and the looper step then runs what they
     * posted, including delayed messages that fall due within the advanced time.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theHealthTabListsItsCardsAndOpensAnAlbum() throws Exception {
        // Robolectric's setup takes the activity through create, start and resume, so the fragment
        // is attached before the first idle.
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // the app's main activity hands a tab its data request when the tab is selected
        HealthFragment tab = (HealthFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        tab.initCurrentData(0);
        idle();
        RecyclerView list = page.findViewById(R.id.health_recyclerview);
        // Each adapter position's view type is collected so that cards are found by type rather
        // than by position, since ad rows shift the positions.
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // top, energy, (ad), music, (ad), question, (ad), (banner ad), medical
        assertEquals(5, types.stream().filter(t -> t >= 1 && t <= 5).count());
        // Scrolling first makes the list bind a holder at the music card's position;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.scrollToPosition(types.indexOf(5));
        idle();
        // Type 5 is the card holding layout_recyclerView_music, and indexOf finds its first
        // position.
        RecyclerView albums = list.findViewHolderForAdapterPosition(types.indexOf(5)).itemView.findViewById(R.id.layout_recyclerView_music);
        assertEquals(1, albums.getAdapter().getItemCount());
        // Robolectric records the started activity instead of launching it; getNextStartedActivity
        // takes that Intent from the shadow's queue.
        albums.getChildAt(0).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("com.weather.music.mvp.ui.activity.MusicPlayMainActivity", opened.getComponent().getClassName());
        // The album id and the music task code travel as string extras.
        assertEquals("38386490", opened.getStringExtra("albumId"));
        assertEquals("music", opened.getStringExtra("taskCode"));
    }

    /** A sign-in anywhere reaches the health tab through the event bus: the tab reports the login task. */
    @Test
    public void aSignInReachesTheTab() throws Exception {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((HealthFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)).initCurrentData(0);
        idle();
        // The wait ends once the server lists login, and the assert then requires it to be the
        // only completed task, so no other task was reported while the page loaded.
        EventBusManager.getInstance().post(new SignInEvent(true));
        WeatherStandIn.waitFor(() -> weather.server().completedTasks().contains("login"));
        assertEquals(Collections.singletonList("login"), weather.server().completedTasks());
    }

    /** The tab's music, paused when another tab is chosen, plays on when the tab shows again. */
    @Test
    public void theMusicPausedForAnotherTabPlaysOnBackOnTheTab() throws Exception {
        // The controller is kept, unlike in the other tests, so this test can drive the lifecycle
        // through pause, resume and finally destroy.
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        HealthFragment tab = (HealthFragment) page.get().getSupportFragmentManager().findFragmentById(R.id.container);
        tab.initCurrentData(0);
        idle();
        XmPlayerManager player = XmPlayerManager.getInstance(page.get());
        // A one-track list built in memory gives the player something to play without loading an
        // album from the server.
        TrackList album = new TrackList();
        Track track = new Track();
        track.trackTitle = "海浪";
        track.duration = 600;
        album.tracks.add(track);
        player.playList(album, 0);
        assertTrue(player.isPlaying());
        // The pause is checked right away, before any idling, so it comes from this call itself.
        tab.unClickCurrentTab();
        assertFalse(player.isPlaying());
        // Pausing and resuming the activity brings the tab back into view; the idle gives the
        // resumed page time to restart playback.
        page.pause().resume();
        idle();
        assertTrue(player.isPlaying());
        // The activity is taken through the rest of its lifecycle to destroy at the end of the
        // test.
        page.pause().stop().destroy();
    }
}
