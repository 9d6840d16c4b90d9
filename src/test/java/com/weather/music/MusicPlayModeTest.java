/*
 * Checks MusicUtils' play-mode button. Each switchPlayMode call sets the player's next mode,
 * returns that mode's label and stores the choice, and getCurrentPlayMode reads it back from
 * preferences. Each test attaches the application to AppHolder before any preference is touched,
 * and tearDown releases the player.
 */
package com.weather.music;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ImageView;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl.PlayMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHolder;
import unnamed.MusicUtils;
import unnamed.PreferenceHelper;

/** The play page's mode button: list loop, single loop, random, round again; the choice is kept for the next page. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayModeTest {
    @After
    public void tearDown() {
        XmPlayerManager.release();
    }

    @Test
    public void modeButtonCyclesAndTheChoiceIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().attach(app);
        XmPlayerManager player = XmPlayerManager.getInstance(app);
        ImageView button = new ImageView(app);

        // With nothing saved, the mode starts at list loop.
        assertEquals(PlayMode.PLAY_MODEL_LIST_LOOP, MusicUtils.getCurrentPlayMode());
        // Each call moves one step around the cycle list loop, single loop, random, list loop. It
        // also applies the new mode to the player and saves it, which the next two asserts check.
        assertEquals("单曲循环", MusicUtils.switchPlayMode(player, button));
        assertEquals(PlayMode.PLAY_MODEL_SINGLE_LOOP, player.getPlayMode());
        assertEquals(PlayMode.PLAY_MODEL_SINGLE_LOOP, MusicUtils.getCurrentPlayMode());
        assertEquals("随机播放", MusicUtils.switchPlayMode(player, button));
        assertEquals("列表循环", MusicUtils.switchPlayMode(player, button));
        assertEquals(PlayMode.PLAY_MODEL_LIST_LOOP, MusicUtils.getCurrentPlayMode());
    }

    @Test
    public void aSavedIndexOutOfRangeFallsBackToListLoop() {
        AppHolder.getInstance().attach(RuntimeEnvironment.getApplication());
        // 7 lies past the three modes the cycle uses, so the stored index is out of range and the
        // reader falls back to list loop instead of throwing.
        PreferenceHelper.getInstance().putInt("music_play_mode_index", 7);
        assertEquals(PlayMode.PLAY_MODEL_LIST_LOOP, MusicUtils.getCurrentPlayMode());
    }
}
