package com.module.main.weather.delegate;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.weather.main.service.WeatherMainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogStateListener;

/** The main service's upgrade check: the upgrade server can't be reached, so no dialog shows and the caller is told so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherMainDelegateTest {
    @Test
    public void anUpgradeCheckWithoutTheServerShowsNoDialog() {
        ARouter.init(RuntimeEnvironment.getApplication());
        WeatherMainService main = (WeatherMainService) ARouter.getInstance().build("/weatherMain/service").navigation();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> told = new ArrayList<>();

        main.checkUpgrade(page, true, new DialogStateListener() {
            @Override
            public void onDialogNotShowOrDismiss() {
                told.add("no dialog");
            }

            @Override
            public void onShowNew() {
                told.add("new version");
            }
        });

        assertEquals(List.of("no dialog"), told);
    }
}
