package com.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.module.news.bean.InfoStreamAd;
import com.module.news.bean.WeatherVideoBean;
import com.module.news.mvp.model.VideosModel;
import com.module.news.mvp.presenter.InFosVideoPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.NewsServer;
import unnamed.AppContextHolder;
import unnamed.VideoContract;
import unnamed.VideoUrlCallback;

/**
 * The video feed's presenter over the video API (the stand-in): the list it hands its view and the
 * playable url of a video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InFosVideoPresenterTest {
    private NewsServer server;
    /**
     * Receives both the video lists from onLoadDataFinish and the "id url" strings from the url
     * callback.
     */
    private final List<Object> handed = new ArrayList<>();
    private InFosVideoPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start(new File("stubs/standin/news-data.json"));
        RetrofitUrlManager.getInstance().putDomain("yilan", server.url());
        // The field is set through reflection on a static, hence the null target, so code reading
        // AppContextHolder gets the Robolectric application.
        Field context = AppContextHolder.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // The model is built with null, and its mGson field is filled by hand so it has a Gson to
        // parse with.
        VideosModel model = new VideosModel(null);
        model.mGson = new Gson();
        // Only onLoadDataFinish records anything; the other view callbacks are left empty.
        presenter = new InFosVideoPresenter(model, new VideoContract.View2() {
            @Override
            public void onLoadDataFinish(boolean isAppend, List<WeatherVideoBean> newsItemBeans) {
                handed.add(newsItemBeans);
            }

            @Override
            public void requestVideoUrl(String vid, VideoUrlCallback onCallBack) {
            }

            @Override
            public void insertHotWeatherFirstAd(InfoStreamAd infoStreamAd) {
            }

            @Override
            public void closeAd(InfoStreamAd infoStreamAd) {
            }

            @Override
            public void showMessage(String message) {
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits up to about two seconds (200 × 10 ms) while idling the main looper. It asserts exactly
     * one result, then removes it so the next await starts empty.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 200 && handed.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, handed.size());
        return handed.remove(0);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listsVideosAndGivesOneItsPlayableUrl() throws Exception {
        presenter.requestVideoData(true, 1);
        List<WeatherVideoBean> videos = (List<WeatherVideoBean>) await();
        assertEquals(10, videos.size());
        assertEquals("v1", videos.get(0).videoId);

        // The callback writes into the same handed list, so await picks up "videoId videoUrl".
        presenter.requestVideoUrl("v1", (videoId, videoUrl) -> handed.add(videoId + " " + videoUrl));
        assertEquals("v1 video/v1.mp4", await());
    }

    @Test
    public void failedLoadHandsNothing() throws Exception {
        server.stop();
        presenter.requestVideoData(true, 1);
        // On a failed load the presenter still calls onLoadDataFinish, with a null list, which
        // await returns as the single entry.
        assertNull(await());
    }
}
