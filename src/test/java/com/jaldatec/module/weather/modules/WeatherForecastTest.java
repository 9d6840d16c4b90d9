package com.jaldatec.module.weather.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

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
        WeatherStandIn.waitFor(() -> !page.mFirstRequest);
        page.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.mRecyclerView.layout(0, 0, 1080, 2000);
        assertEquals(1, page.videoAdapter.mVideoList.size());
        // the server's copy of the opened video is dropped, the opened one comes first
        assertEquals(opened, page.videoAdapter.mVideoList.get(0));
        WeatherVideoPlayHolder first = (WeatherVideoPlayHolder) page.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("寒潮来袭", first.tv_title.getText().toString());
    }
}
