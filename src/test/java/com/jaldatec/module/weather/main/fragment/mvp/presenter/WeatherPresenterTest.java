package com.jaldatec.module.weather.main.fragment.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherModel;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import unnamed.WeatherContract;
import weatherserver.WeatherServer;

/** A city page's load through the presenter, the model and the app's weather API; a city the server has no record of ends in the failed state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherPresenterTest {
    private static final String KEYS_OTHER = "d45_home_page,h24_weather,alert,living_list,typhoon";
    private WeatherServer server;
    private WeatherPresenter presenter;
    private final Page page = new Page();

    /** Records what the presenter hands the page. */
    private static class Page implements WeatherContract.WeatherView2 {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CommItemBean> cards;
        Boolean fromNet;
        RealTimeWeatherBean realTime;

        @Override public Activity getActivity() { return activity; }
        @Override public void onResponseData(List<CommItemBean> dataList, boolean isSuccess) { cards = dataList; fromNet = isSuccess; }
        @Override public void initRealTimeData(RealTimeWeatherBean bean) { realTime = bean; }
        @Override public void showMinutelyRain(WaterEntity entity) { }
        @Override public void showWeatherForecastBanner(List<WeatherVideoBean> list) { }
        @Override public void updateLocationFailure() { }
        @Override public void updateLocationSuccess(AttentionCityEntity locationCity) { }
        @Override public void showMessage(String message) { }
    }

    @Before
    public void setUp() throws Exception {
        // the router the application starts (as MainApp does); the city store is found through it
        ARouter.init(RuntimeEnvironment.getApplication());
        server = WeatherServer.start();
        server.loadFile(new File("stubs/weatherserver/records.json"));
        RetrofitUrlManager.getInstance().putDomain("weather", server.url());
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        WeatherModel model = new WeatherModel(app.repositoryManager());
        presenter = new WeatherPresenter(model, page);
        presenter.mErrorHandler = app.rxErrorHandler();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void unknownCityEndsInTheFailedState() {
        AttentionCityEntity city = new AttentionCityEntity("999999", "无名", 0, 0, 0, 1);
        presenter.requestWeatherData(city, KEYS_OTHER);
        await(() -> page.fromNet != null && page.cards != null);
        assertFalse(page.fromNet);
        assertNull(((HomeItemBean) page.cards.get(0)).realTime);
    }
}
