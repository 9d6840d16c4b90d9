package com.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.component.greendao.DBServerDelegateService;
import com.component.greendao.db.GreenDaoManager;
import com.comm.common_res.entity.CommItemBean;
import com.jess.arms.base.BaseApplication;
import com.module.news.bean.InfoItemBean;
import com.module.news.mvp.ui.fragment.HotNewsFragment;
import com.module.news.mvp.ui.fragment.InfosFragment;
import com.service.agreendb.DBServerDelegate;
import com.service.snews.NewsServerDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.NewsServer;
import unnamed.AppContextHolder;

/** The news tab's "推荐" channel: the feed service, asked with the weather service's current city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class YiDianFeedTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        Field context = AppContextHolder.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Clearing the static mInstance drops any manager left over from an earlier test in the
        // same JVM.
        GreenDaoManager.mInstance = null;
        // Only getContext does anything, returning the application; syncPushTags and init are left
        // empty.
        DBServerDelegateService.getInstance().dbServerDelegate = new DBServerDelegate() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public void syncPushTags() {
            }

            @Override
            public void init(Context context) {
            }
        };
        server = NewsServer.start(new File("stubs/standin/news-data.json"));
        for (String domain : new String[]{"yidian", "information", "weather", "yilan"}) {
            RetrofitUrlManager.getInstance().putDomain(domain, server.url());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRecommendedChannelListsItsArticles() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HotNewsFragment page = (HotNewsFragment) ARouter.getInstance().navigation(NewsServerDelegate.class).getNewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Sixty rounds of 20 ms real sleep plus 20 ms of main-looper time, about 1.2 s, for the
        // channel's feed to load.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        List<String> titles = new ArrayList<>();
        // Index 0 is the "推荐" channel's list.
        for (CommItemBean row : ((InfosFragment) page.mNewsPagerAdapter.getCurFragment(0)).mInfoAdapter.getmList()) {
            if (row instanceof InfoItemBean) {
                titles.add(((InfoItemBean) row).getTitle());
            }
        }
        assertEquals("推荐第1条", titles.get(0));
    }

    @Test
    public void aRetryAskedByTheFeedCarriesTheTimeOfTheRetry() throws Exception {
        // The feed answers code 24 (ask again) to every other request and the articles to the next.
        List<Long> timestamps = new ArrayList<>();
        // Port 0 binds a free loopback port, read back below through getAddress.
        HttpServer feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        feed.createContext("/recommend_channel", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // Keeps only the digits of the timestamp parameter. If the query has none, the whole
            // query is left, and parseLong throws inside the handler.
            String timestamp = query.replaceAll(".*(?:^|&)timestamp=([0-9]+).*", "$1");
            byte[] answer;
            // The handler runs on the server's threads while the test reads on its own, so both
            // sides lock the same list.
            synchronized (timestamps) {
                timestamps.add(Long.parseLong(timestamp));
                // The 1st and 3rd requests get code 24; the 2nd and 4th get one article.
                answer = (timestamps.size() % 2 == 1 ? "{\"status\":\"failed\",\"code\":24}"
                        : "{\"status\":\"success\",\"code\":0,\"yd_userid\":\"u1\",\"result\":[{\"docid\":\"n1\",\"title\":\"寒潮南下\",\"ctype\":\"news\",\"dtype\":\"onepic\",\"images\":[]}]}")
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            // The exact body length is sent, so the response needs no chunking.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        feed.start();
        try {
            RetrofitUrlManager.getInstance().putDomain("yidian", "http://127.0.0.1:" + feed.getAddress().getPort());
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            HotNewsFragment page = (HotNewsFragment) ARouter.getInstance().navigation(NewsServerDelegate.class).getNewsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            for (int i = 0; i < 60; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            }
            // A pull to refresh two seconds later is asked again, and so retried again.
            Thread.sleep(2100);
            ((InfosFragment) page.mNewsPagerAdapter.getCurFragment(0)).refreshData();
            // Same 1.2 s pump, so the refresh and its retry can both complete.
            for (int i = 0; i < 60; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            }
            synchronized (timestamps) {
                // Four requests: the first load and its retry, then the refresh and its retry.
                assertEquals(4, timestamps.size());
                // The retry's timestamp is no earlier than the one sent with the refresh itself;
                // the message prints all four.
                assertTrue(timestamps.toString(), timestamps.get(3) >= timestamps.get(2));
            }
        } finally {
            // A delay of 0 stops the server without waiting for exchanges in progress.
            feed.stop(0);
        }
    }
}
