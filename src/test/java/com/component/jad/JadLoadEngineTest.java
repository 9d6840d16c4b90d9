package com.component.jad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import com.component.jad.callback.JadLoadCallback;
import com.jess.arms.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The home page's ad position, loaded through the ad SDK as the app starts and asks it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class JadLoadEngineTest {
    private String failure;
    private String failureCode;
    private JadResult loaded;

    @Test
    public void noAdReportsFailureWithTheSdkCode() {
        JadInitializer.initialize(RuntimeEnvironment.getApplication());
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        JadLoadEngine.loadAd(container, "jike_home_left", new JadLoadCallback() {
            @Override
            public void clicked(View view) {
            }

            @Override
            public void loadSucceed(FrameLayout jadContainer, JadResult jadResult) {
                loaded = jadResult;
            }

            @Override
            public void failure(String message, String code) {
                failure = message;
                failureCode = code;
            }

            @Override
            public void renderSucceed() {
            }
        });
        ShadowLooper.idleMainLooper();

        assertNull(loaded);
        assertEquals("7008", failureCode);
        assertEquals("广告请求错误，广告业务关闭", failure);
    }
}
