package com.module.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.module.news.bean.InfoItemBean;
import com.module.news.mvp.model.NewsModel;
import com.module.news.mvp.presenter.CommonNewsPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.NewsServer;
import unnamed.NewsContract;
import weatherserver.WeatherServer;

/**
 * A news list's presenter over the information service (the stand-in): what its view is handed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonNewsPresenterTest {
    private NewsServer server;
    /**
     * Holds the view's callbacks in arrival order: a List<InfoItemBean> from getNewsList or a
     * Boolean from cancelLoading.
     */
    private final List<Object> handed = new ArrayList<>();
    /**
     * getActivity returns null and showMessage records nothing, so only lists and loading flags
     * are observed.
     */
    private final NewsContract.View2 view = new NewsContract.View2() {
        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public void getNewsList(String messageVersion, List<InfoItemBean> infoItemBeans) {
            handed.add(infoItemBeans);
        }

        @Override
        public void cancelLoading(boolean isSuccess) {
            handed.add(isSuccess);
        }

        @Override
        public void showMessage(String message) {
        }
    };

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start(new File("stubs/standin/news-data.json"));
        RetrofitUrlManager.getInstance().putDomain("information", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the view is handed for one page of a channel. */
    private Object page(String channelId, int pageIndex) throws InterruptedException {
        // Cleared so each call sees only its own result.
        handed.clear();
        new CommonNewsPresenter(new NewsModel(null), view).requestHotInfoData("", channelId, 7, pageIndex, 10, "information");
        // Polls at most 200 times, 10 ms apart (about two seconds), and stops as soon as anything
        // is handed. Idling the main looper runs the callbacks the presenter posts to the main
        // thread.
        for (int i = 0; i < 200 && handed.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A second hand-off, such as a list followed by a loading flag, would fail here.
        assertEquals(1, handed.size());
        return handed.get(0);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listsArticlesAndLoadsTheNextPage() throws Exception {
        List<InfoItemBean> first = (List<InfoItemBean>) page("2", 1);
        assertEquals(10, first.size());
        assertEquals("热点第1条", first.get(0).getTitle());
        assertEquals(server.url() + "article/hot01", first.get(0).getUrl());
        List<InfoItemBean> next = (List<InfoItemBean>) page("2", 2);
        // Page 2 starts at hot11, right after page 1's ten articles.
        assertEquals("hot11", next.get(0).getDocid());
    }

    @Test
    public void emptyChannelHandsAnEmptyList() throws Exception {
        // An empty channel still counts as a success: an empty list comes back, not a false
        // loading flag.
        assertEquals(new ArrayList<>(), page("3", 1));
    }

    @Test
    public void anAnswerWithoutSuccessEndsLoading() throws Exception {
        // a server that answers the list with a code that is not success (40001, no data)
        WeatherServer other = WeatherServer.start();
        try {
            // Only the domain moves; the setUp server keeps running and tearDown still stops it.
            RetrofitUrlManager.getInstance().putDomain("information", other.url());
            assertEquals(false, page("2", 1));
        } finally {
            other.stop();
        }
    }

    @Test
    public void failedLoadEndsLoading() throws Exception {
        // With the server stopped the request fails to connect, and the view only gets
        // cancelLoading(false).
        server.stop();
        assertEquals(false, page("2", 1));
    }
}
