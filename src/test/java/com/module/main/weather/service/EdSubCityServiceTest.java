/*
 * Exercises the city drawer's feedback and settings entries through EdSubDelegateService. The
 * feedback entry opens FeedBackActivity, whose submit starts FeedBackSubmitService with the typed
 * text. The settings entry opens SettingsActivity, where switching off a push option removes only
 * its tag. Setup sets MainApp.application and initializes ARouter, which the services look up
 * through, and clears the singleton's delegate.
 */
package com.module.main.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.component.editcity.service.EdSubDelegateService;
import com.jess.arms.base.BaseApplication;
import com.module.main.weather.modules.feedback.bean.FeedBackBean;
import com.module.main.weather.modules.feedback.mvp.ui.FeedBackActivity;
import com.module.main.weather.modules.feedback.service.FeedBackSubmitService;
import com.module.main.weather.modules.settings.mvp.ui.SettingsActivity;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.pushservice.service.PushServerDelegate;
import com.quatatec.pushservice.service.PushServerDelegateImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import com.module.main.weather.app.MainApp;

/** The city drawer's feedback and settings entries, through the app's edit-city service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EdSubCityServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set by hand because the running application is BaseApplication.
        MainApp.application = app;
        ARouter.init(app);
        // The singleton's delegate is set to null before each test, so a value left by an earlier
        // test in the same process does not carry over.
        EdSubDelegateService.getInstance().edServerDelegate = null;
    }

    @Test
    public void theFeedbackEntryOpensTheFormWhichHandsTheFeedbackToTheSubmitService() {
        // A plain Activity stands in for the screen that calls the service.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        EdSubDelegateService.getInstance().goToFeedBackActivity(main);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());

        // The form is built from the opened intent, so it gets the same extras.
        Activity form = Robolectric.buildActivity(FeedBackActivity.class, opened).setup().get();
        ((EditText) form.findViewById(R.id.feedback_content)).setText("定位不准");
        form.findViewById(R.id.feedback_submit).performClick();

        // The form hands the feedback to the submit service rather than sending it itself.
        Intent submit = shadowOf(form).getNextStartedService();
        assertEquals(FeedBackSubmitService.class.getName(), submit.getComponent().getClassName());
        FeedBackBean bean = submit.getParcelableExtra("bean");
        // The bean is read through Gson's JSON tree to get its content field.
        assertEquals("定位不准", new com.google.gson.Gson().toJsonTree(bean).getAsJsonObject().get("content").getAsString());
        // The form closes after it submits.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPushSwitchTurnedOffInTheSettingsLeavesThePushTags() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        EdSubDelegateService.getInstance().goToSettingActivity(main);
        Intent opened = shadowOf(main).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();

        // The push service is looked up through ARouter and cast, so its tags can be read.
        PushServerDelegateImpl push = (PushServerDelegateImpl) ARouter.getInstance().navigation(PushServerDelegate.class);
        push.setTags(main, java.util.Collections.emptySet()); // tags synced by an earlier test of this process
        ((Switch) settings.findViewById(R.id.settings_push_today)).setChecked(false);
        // Polls up to 50 rounds of 20 ms until tags are present and todayWeather is gone.
        for (int i = 0; i < 50 && (push.tags().isEmpty() || push.tags().contains("todayWeather")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        assertFalse(push.tags().contains("todayWeather"));
        // Only the tag of the switch turned off is removed; tomorrowWeather stays.
        assertTrue(push.tags().contains("tomorrowWeather"));
    }
}
