/*
 * Opens WeatherForecastActivity through its launch method from a bare activity, waits until
 * mFirstRequest turns false, and then inspects the video adapter. The first test lays the
 * RecyclerView out at 1080 by 2000 so that a holder exists for position 0, and checks that the
 * opened video object heads the list. The second test registers a data observer and feeds a
 * further page through onLoadDataFinish, to record how the adapter announces the new rows.
 */
package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.module.weather.modules.forecast.adapter.holder.WeatherVideoPlayHolder;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.forecast.mvp.ui.WeatherForecastActivity;
import com.jess.arms.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import weatherserver.WeatherStandIn;

/**
 * The forecast video page, opened with the home banner's video: the list comes from the weather
 * server with the opened video first, its row showing the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherForecastTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json");

    @Test
    public void theOpenedVideoComesFirst() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherVideoBean opened = new WeatherVideoBean();
        opened.videoId = "v1";
        opened.subTitle = "寒潮来袭";
        opened.videoUrl = "http://127.0.0.1/video/v1.mp4";
        WeatherForecastActivity.launch(home, true, false, opened);
        WeatherForecastActivity page = Robolectric.buildActivity(WeatherForecastActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits for the first request to be handled before reading the adapter.
        WeatherStandIn.waitFor(() -> !page.mFirstRequest);
        // The list gets no layout pass from setup alone here. Measuring and laying it out is what
        // lets findViewHolderForAdapterPosition return a holder.
        page.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.mRecyclerView.layout(0, 0, 1080, 2000);
        // One item in total, so nothing from the server is left in the list besides the opened
        // video.
        assertEquals(1, page.videoAdapter.mVideoList.size());
        // the server's copy of the opened video is dropped, the opened one comes first
        assertEquals(opened, page.videoAdapter.mVideoList.get(0));
        // The cast relies on position 0 being bound as a play holder.
        WeatherVideoPlayHolder first = (WeatherVideoPlayHolder) page.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("寒潮来袭", first.tv_title.getText().toString());
    }

    @Test
    public void aLoadedPageIsInsertedAfterTheRows() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherVideoBean opened = new WeatherVideoBean();
        opened.videoId = "w1";
        opened.subTitle = "暴雪预警";
        // No videoUrl is set, because this test only follows adapter notifications.
        WeatherForecastActivity.launch(home, true, false, opened);
        WeatherForecastActivity page = Robolectric.buildActivity(WeatherForecastActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WeatherStandIn.waitFor(() -> !page.mFirstRequest);
        List<String> told = new ArrayList<>();
        // Registered after the first load, so only the notifications caused by onLoadDataFinish
        // are recorded.
        page.videoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("inserted " + positionStart + "+" + itemCount);
            }
        });
        // the next page: two videos after the two rows of videos and the ad row
        List<WeatherVideoBean> next = new ArrayList<>();
        for (String title : new String[]{"大风降温", "春雨绵绵"}) {
            WeatherVideoBean video = new WeatherVideoBean();
            video.videoId = title;
            video.subTitle = title;
            next.add(video);
        }
        // Called directly with the prepared list, so no network load is involved.
        page.onLoadDataFinish(false, next);
        // Exactly one insertion and no range change is expected. A full notifyDataSetChanged would
        // record nothing here and fail this equality.
        assertEquals(Arrays.asList("inserted 3+2"), told);
        // The 3 rows already there plus the 2 inserted make 5.
        assertEquals(5, page.videoAdapter.getItemCount());
    }
}
