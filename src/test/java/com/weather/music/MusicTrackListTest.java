/*
 * Checks the rows MusicListAdapter shows for a three-track play list started at index 1:
 * numbering, time format, which row carries the playing marks, and the dividers. The tracks are
 * built by hand and handed to XmPlayerManager.playList, and the adapter is given the player's list
 * and current index. The list is laid out at a fixed size so all three rows exist as children 0 to
 * 2.
 */
package com.weather.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.jk.weabxzl.R;
import com.weather.music.mvp.ui.adapter.MusicListAdapter;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The play list a track is picked from: numbered rows with their lengths, the playing one marked. */
@RunWith(RobolectricTestRunner.class)
public class MusicTrackListTest {
    @After
    public void tearDown() {
        XmPlayerManager.release();
    }

    /**
     * Only the title and the duration, in seconds, are set, since those are all the rows show.
     */
    private static Track track(String title, int seconds) {
        Track track = new Track();
        track.trackTitle = title;
        track.duration = seconds;
        return track;
    }

    @Test
    public void thePlayingTrackIsMarkedAndTheLastRowHasNoDivider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XmPlayerManager player = XmPlayerManager.getInstance(activity);
        TrackList album = new TrackList();
        album.tracks.add(track("雨声", 185));
        album.tracks.add(track("海浪", 3725));
        album.tracks.add(track("森林", 59));
        // Starting at index 1 makes the middle track the playing one.
        player.playList(album, 1);

        MusicListAdapter adapter = new MusicListAdapter(player.getPlayList());
        // The selected row is set from the player's current index, which is 1 here.
        adapter.setCurrentSelectItem(player.getCurrentIndex());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Exact 720x1280 measure specs give room for all three rows, so children 0, 1 and 2 are
        // positions 0, 1 and 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        View first = list.getChildAt(0);
        View playing = list.getChildAt(1);
        View last = list.getChildAt(2);
        assertEquals("1", ((TextView) first.findViewById(R.id.text_item_number)).getText().toString());
        // 185 s is 3 min 5 s, shown as 03:05. 3725 s is 1 h 2 min 5 s, which adds an hour field
        // and gives 01:02:05.
        assertEquals("03:05", ((TextView) first.findViewById(R.id.text_item_time)).getText().toString());
        assertEquals("01:02:05", ((TextView) playing.findViewById(R.id.text_item_time)).getText().toString());
        // The playing row shows the animation in place of its play button, and only its name is
        // enabled.
        assertEquals(View.VISIBLE, playing.findViewById(R.id.lottie_item_play).getVisibility());
        assertEquals(View.GONE, playing.findViewById(R.id.button_item_play).getVisibility());
        assertTrue(playing.findViewById(R.id.text_item_name).isEnabled());
        assertEquals(View.GONE, first.findViewById(R.id.lottie_item_play).getVisibility());
        assertFalse(first.findViewById(R.id.text_item_name).isEnabled());
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_divider).getVisibility());
        // Every row keeps its divider except the last.
        assertEquals(View.GONE, last.findViewById(R.id.view_divider).getVisibility());
    }
}
