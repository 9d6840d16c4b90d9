package com.jaldatec.module.weather.main.fragment.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.entity.CommItemBean;
import com.component.greendao.DBServerDelegateService;
import com.component.greendao.db.GreenDaoManager;
import com.jaldatec.module.weather.main.bean.item.Days16ItemBean;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jess.arms.base.BaseApplication;
import com.service.agreendb.DBServerDelegate;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import weatherserver.WeatherServer;

/** A city's page, shown for an attended city, loads its cards through its own presenter and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherFragmentTest {
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ARouter.init(application);
        GreenDaoManager.mInstance = null;
        DBServerDelegateService.getInstance().dbServerDelegate = new DBServerDelegate() {
            @Override
            public Context getContext() {
                return application;
            }

            @Override
            public void syncPushTags() {
            }

            @Override
            public void init(Context context) {
            }
        };
        server = WeatherServer.start();
        server.loadFile(new File("stubs/weatherserver/records.json"));
        RetrofitUrlManager.getInstance().putDomain("weather", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadedCityListsItsCards() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherFragment page = WeatherFragment.newInstance(new AttentionCityEntity("110101", "东城区", 0, 0, 0, 1));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while ((page.mRealTimeBean == null || page.mDataList.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        HomeItemBean home = (HomeItemBean) page.mDataList.get(0);
        assertEquals(-2.4, home.realTime.getTemperature(), 0.01);
        assertEquals(24, home.hour24Data.size());
        Days16ItemBean days = null;
        for (CommItemBean card : page.mDataList) {
            if (card instanceof Days16ItemBean) days = (Days16ItemBean) card;
        }
        assertEquals(15, days.day16List.size());
        // the list shows them: the home card first, the 15 days among the rows
        assertEquals(page.mDataList.size(), page.mMultiTypeAdapter.getItemCount());
        page.mBinding.weatherFragmentRecyclerview.measure(0, 0);
        page.mBinding.weatherFragmentRecyclerview.layout(0, 0, 1080, 20000);
        assertTrue(page.mBinding.weatherFragmentRecyclerview.findViewHolderForAdapterPosition(0) instanceof com.jaldatec.module.weather.main.holder.HomeItemHolder);
        assertTrue(page.mBinding.weatherFragmentRecyclerview.findViewHolderForAdapterPosition(page.mDataList.indexOf(days)) instanceof com.jaldatec.module.weather.main.holder.Days16ItemHolder);
    }
}
