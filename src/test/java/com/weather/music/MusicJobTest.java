/*
 * Drives MusicPlayMainActivity under Robolectric against track data that setUp loads into
 * CommonRequest from a JSON file. open starts the player and then the page for an album id, and
 * idle lets background work and main-looper messages settle before anything is checked. The track
 * test opens the list dialog, taps a row, then pauses and skips, checking the shared
 * XmPlayerManager's index, its play state and the page title. tearDown releases that player so
 * each test starts with a fresh one.
 */
package com.weather.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.pelvivel.jk.weabxzl.R;
import com.weather.music.mvp.ui.activity.MusicPlayMainActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** The music play page: an album's tracks from the content SDK, picked, played, paused and skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MusicJobTest {
    @Before
    public void setUp() throws Exception {
        // Routing is set up for each test's application, before any page opens.
        ARouter.init(RuntimeEnvironment.getApplication());
        CommonRequest.load(new String(Files.readAllBytes(Paths.get("stubs/com/ximalaya/music-data.json")), StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        // Releasing the singleton player stops one test's list and play state from leaking into
        // the next.
        XmPlayerManager.release();
    }

    /**
     * Alternates real sleeps with advancing the main looper's clock, 20 rounds of 20 ms each,
     * about 400 ms in all. Results posted from other threads reach the main thread, and messages
     * delayed within that span run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    private static MusicPlayMainActivity open(String albumId) throws InterruptedException {
        // the player is started (connected) before the page opens, as the health tab's music
        // service does when the tab is first shown
        XmPlayerManager.getInstance(RuntimeEnvironment.getApplication()).init();
        // albumId selects which album's tracks are taken from the loaded data; taskCode is passed
        // empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayMainActivity.class)
                .putExtra("albumId", albumId).putExtra("taskCode", "");
        MusicPlayMainActivity page = Robolectric.buildActivity(MusicPlayMainActivity.class, intent).setup().get();
        idle();
        return page;
    }

    private static String title(MusicPlayMainActivity page) {
        return ((TextView) page.findViewById(R.id.text_music_title)).getText().toString();
    }

    @Test
    public void pickATrackPlayPauseAndNext() throws Exception {
        MusicPlayMainActivity page = open("38386490");
        XmPlayerManager player = XmPlayerManager.getInstance(page);
        // The loaded data gives this album four tracks.
        assertEquals(4, player.getPlayListSize());

        page.findViewById(R.id.button_list).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewMusic);
        // The dialog's list is measured and laid out by hand so it creates its row views. A
        // 1000x2000 layout leaves room for the second row, which is child 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(1).performClick();
        idle();
        // The picked index follows the tapped row, and the page title follows the picked track.
        assertEquals(1, player.getCurrentIndex());
        assertTrue(player.isPlaying());
        assertEquals("海浪 · 夜的海边", title(page));

        // button_play toggles, so tapping it while playing pauses.
        page.findViewById(R.id.button_play).performClick();
        idle();
        assertFalse(player.isPlaying());

        page.findViewById(R.id.button_next).performClick();
        idle();
        // Next moves the index from 1 to 2 even while paused, and the title changes with it.
        assertEquals(2, player.getCurrentIndex());
        assertEquals("森林 · 清晨鸟鸣", title(page));
    }

    @Test
    public void anAlbumWithoutTracksPlaysNothing() throws Exception {
        MusicPlayMainActivity page = open("404");
        XmPlayerManager player = XmPlayerManager.getInstance(page);
        // An album id with no tracks in the data leaves the play list empty and nothing playing.
        assertEquals(0, player.getPlayListSize());
        assertFalse(player.isPlaying());
    }
}
