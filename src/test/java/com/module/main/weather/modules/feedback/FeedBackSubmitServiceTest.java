package com.module.main.weather.modules.feedback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.module.main.weather.modules.feedback.bean.FeedBackBean;
import com.module.main.weather.modules.feedback.service.FeedBackSubmitService;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import unnamed.AppHolder;
import weatherserver.WeatherStandIn;

/** A feedback is posted to the feedback service, and the user is told whether it arrived. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedBackSubmitServiceTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().init(app);
        XNOkHttpWrapper.getInstance().updateBaseUrl(weather.server().url());
    }

    private String submit() throws InterruptedException {
        Intent intent = new Intent(app, FeedBackSubmitService.class)
                .putExtra("bean", new FeedBackBean("定位不准", "13800000000"));
        FeedBackSubmitService service = Robolectric.buildService(FeedBackSubmitService.class, intent).create().get();
        service.onHandleIntent(intent);
        WeatherStandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    @Test
    public void aFeedbackReachesTheServiceAndTheUserIsThanked() throws Exception {
        assertEquals(app.getString(R.string.feedback_submit_success_hint), submit());
        assertEquals(1, weather.server().feedbacks().size());
        assertEquals("定位不准", weather.server().feedbacks().get(0).get("content").getAsString());
        assertEquals("13800000000", weather.server().feedbacks().get(0).get("contact").getAsString());
    }

    @Test
    public void aFeedbackThatCantBeSentSaysSo() throws Exception {
        weather.server().stop();
        assertEquals(app.getString(R.string.feedback_submit_fail_hint), submit());
    }
}
