package com.module.news;

import static org.junit.Assert.assertEquals;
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

import java.io.File;
import java.lang.reflect.Field;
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
        GreenDaoManager.mInstance = null;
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
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        List<String> titles = new ArrayList<>();
        for (CommItemBean row : ((InfosFragment) page.mNewsPagerAdapter.getCurFragment(0)).mInfoAdapter.getmList()) {
            if (row instanceof InfoItemBean) {
                titles.add(((InfoItemBean) row).getTitle());
            }
        }
        assertEquals("推荐第1条", titles.get(0));
    }
}
