/*
 * Tests the push receiver that ARouter returns for PushRoute.PUSH_RECEIVE_PATH. A tapped push
 * notification opens FlashActivity with type and pushData extras, and a data message posts the
 * app's own notification through PushNotificationManager. The tests run with BaseApplication as
 * the application, so each one sets up the statics it needs, such as MainApp.application. message
 * builds the incoming push with a fixed id and a JSON body. posted waits out Glide's icon loading
 * before it reads what the NotificationManager shadow recorded.
 */
package com.module.main.weather.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.flash.FlashActivity;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.pushservice.bean.PushMsg;
import com.quatatec.pushservice.service.PushReceiverDelegate;
import com.quatatec.pushservice.service.PushRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PushNotificationManager;

/**
 * A push message posts the app's own notification, whose tap opens the message's page; a tap on a push
 * notification opens the splash with the push's type and data, which it hands on to the main page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherPushImpTest {
    @Test
    public void aNotificationClickOpensTheSplashWithThePush() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // ARouter must be initialized first; navigation returns the service registered at the
        // path, which is cast to the receiver delegate.
        PushReceiverDelegate receiver = (PushReceiverDelegate) ARouter.getInstance().build(PushRoute.PUSH_RECEIVE_PATH).navigation();
        PushMsg msg = new PushMsg();
        Map<String, String> extras = new HashMap<>();
        extras.put("type", "warn");
        // msg_content is kept as a raw JSON string; the receiver is expected to pass it on
        // unchanged as pushData.
        extras.put("msg_content", "{\"areaCode\":\"110101\"}");
        msg.setKeyValue(extras);

        receiver.onReceiveNotificationClick(app, msg);

        // The receiver starts the splash from the application context, so the application's shadow
        // records the intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("warn", opened.getStringExtra("type"));
        assertEquals("{\"areaCode\":\"110101\"}", opened.getStringExtra("pushData"));
    }

    /**
     * Initializes ARouter on every call, so each test can look up the receiver by itself.
     */
    private static PushReceiverDelegate receiver(Application app) {
        ARouter.init(app);
        return (PushReceiverDelegate) ARouter.getInstance().build(PushRoute.PUSH_RECEIVE_PATH).navigation();
    }

    /**
     * Always waits the full 100 rounds of about 20 ms instead of stopping early, so the test with
     * no notification still gives a late one time to appear.
     */
    private static List<Notification> posted(Application app) throws InterruptedException {
        // the icon is loaded on Glide's threads and handed back to the main thread
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * The id is fixed; the extra message is the JSON body that the receiver parses for style,
     * title, icon and page.
     */
    private static PushMsg message(String extra) {
        PushMsg msg = new PushMsg();
        msg.setMsgId("m1");
        msg.setExtraMsg(extra);
        return msg;
    }

    @Test
    public void aMessagePostsItsNotificationWhichOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set by hand because the running application is BaseApplication, not MainApp.
        MainApp.application = app;
        PushNotificationManager.getInstance().init(app);
        // The icon is a data URI, so Glide decodes it without going to the network.
        receiver(app).onReceiveMessage(app, message("{\"style\": \"1\", \"title\": \"明天降温\", \"desc\": \"注意保暖\", "
                + "\"icon_url\": \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGOQy78JRwzEcQA6YhZh+03JZQAAAABJRU5ErkJggg==\", "
                + "\"open_url\": \"https://example.org/cooling\"}"));

        List<Notification> posted = posted(app);
        assertEquals(1, posted.size());
        // contentView is a RemoteViews; applying it to a fresh parent inflates real views, so the
        // title can be read.
        TextView title = posted.get(0).contentView.apply(app, new FrameLayout(app)).findViewById(R.id.msg_notify_title);
        assertEquals("明天降温", title.getText().toString());
        // Firing the notification's PendingIntent and idling lets the opened page be recorded on
        // the application's shadow.
        posted.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/cooling", opened.getStringExtra("url"));
        assertEquals("明天降温", opened.getStringExtra("title"));
    }

    @Test
    public void aMessageWithoutItsPageIsNotShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushNotificationManager.getInstance().init(app);
        // This message has no open_url, so no notification is expected after the full wait.
        receiver(app).onReceiveMessage(app, message("{\"style\": \"1\", \"title\": \"明天降温\", \"desc\": \"注意保暖\", "
                + "\"icon_url\": \"data:image/png;base64,iVBORw0KGgo=\"}"));
        assertEquals(0, posted(app).size());
    }
}
