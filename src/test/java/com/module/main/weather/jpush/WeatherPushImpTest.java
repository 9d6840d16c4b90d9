package com.module.main.weather.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.module.main.weather.flash.FlashActivity;
import com.quatatec.pushservice.bean.PushMsg;
import com.quatatec.pushservice.service.PushReceiverDelegate;
import com.quatatec.pushservice.service.PushRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** A tap on a push notification opens the splash with the push's type and data, which it hands on to the main page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherPushImpTest {
    @Test
    public void aNotificationClickOpensTheSplashWithThePush() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        PushReceiverDelegate receiver = (PushReceiverDelegate) ARouter.getInstance().build(PushRoute.PUSH_RECEIVE_PATH).navigation();
        PushMsg msg = new PushMsg();
        Map<String, String> extras = new HashMap<>();
        extras.put("type", "warn");
        extras.put("msg_content", "{\"areaCode\":\"110101\"}");
        msg.setKeyValue(extras);

        receiver.onReceiveNotificationClick(app, msg);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("warn", opened.getStringExtra("type"));
        assertEquals("{\"areaCode\":\"110101\"}", opened.getStringExtra("pushData"));
    }
}
