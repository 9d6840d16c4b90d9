package com.module.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.module.health.activity.MainActivity;
import com.module.health.fragment.HealthFragment;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import weatherserver.WeatherServer;

/** The health tab lists its cards from the server and opens an album of its music card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthTabTest {
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        unnamed.ClickUtils2.lastClickTime = -1L; // taps of earlier tests in this process
        android.app.Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // the city database's context, as the app's delegate gives it (the robot card asks for the default city)
        com.component.greendao.db.GreenDaoManager.mInstance = null;
        com.component.greendao.DBServerDelegateService.getInstance().dbServerDelegate = new com.service.agreendb.DBServerDelegate() {
            @Override
            public android.content.Context getContext() {
                return app;
            }

            @Override
            public void syncPushTags() {
            }

            @Override
            public void init(android.content.Context context) {
            }
        };
        server = WeatherServer.start();
        server.loadFile(new File("stubs/weatherserver/health-records.json"));
        for (String domain : new String[]{"health-mock", "tencent_medical_dictionary", "user"}) {
            RetrofitUrlManager.getInstance().putDomain(domain, server.url());
        }
        XNOkHttpWrapper.getInstance().updateBaseUrl(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theHealthTabListsItsCardsAndOpensAnAlbum() throws Exception {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // the app's main activity hands a tab its data request when the tab is selected
        HealthFragment tab = (HealthFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        tab.initCurrentData(0);
        idle();
        RecyclerView list = page.findViewById(R.id.health_recyclerview);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // top, energy, (ad), music, (ad), question, (ad), (banner ad), medical
        assertEquals(5, types.stream().filter(t -> t >= 1 && t <= 5).count());
        list.scrollToPosition(types.indexOf(5));
        idle();
        RecyclerView albums = list.findViewHolderForAdapterPosition(types.indexOf(5)).itemView.findViewById(R.id.layout_recyclerView_music);
        assertEquals(1, albums.getAdapter().getItemCount());
        albums.getChildAt(0).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("com.weather.music.mvp.ui.activity.MusicPlayMainActivity", opened.getComponent().getClassName());
        assertEquals("38386490", opened.getStringExtra("albumId"));
        assertEquals("music", opened.getStringExtra("taskCode"));
    }
}
