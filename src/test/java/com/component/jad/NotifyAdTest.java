/*
 * Checks that the ad SDK, initialized with its link pointed at a local AdServer that holds one
 * notify entry, posts that entry as a notification the status bar can render. The test fills the
 * server, sets the link and runs JadInitializer, then polls the notification manager while moving
 * the main looper's clock forward. The posted content RemoteViews are inflated into a real view
 * tree, and findText walks that tree for the entry's title.
 */
package com.component.jad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.core.AdCoreManager;

import com.jess.arms.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.AdServer;

/** The SDK's notification ads: once connected, its timer loads one and posts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NotifyAdTest {
    private AdServer server;

    @After
    public void tearDown() {
        JAdGlobal.getBundle().remove(AdCoreManager.LINK_URL);
        server.stop();
    }

    @Test
    public void aNotificationEntryIsPosted() throws Exception {
        server = AdServer.start();
        server.load("{\"notify\": [{\"id\": \"n1\", \"title\": \"Rain tomorrow\", \"content\": \"Take an umbrella\","
                + " \"deepLink\": \"https://example.org/rain\"}]}");
        // Set before initialize so the requests the SDK starts go to this server.
        JAdGlobal.getBundle().putString(AdCoreManager.LINK_URL, server.url());
        JadInitializer.initialize(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        // Each pass moves the main looper's clock on by one second and sleeps 30 ms for background
        // threads; the loop ends at the first notification or after 100 passes, about 100
        // simulated seconds.
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(30);
            posted = Shadows.shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        // the bar can show it: its layout inflates as remote views and holds the entry's title
        android.view.View shown = posted.get(0).contentView.apply(RuntimeEnvironment.getApplication(),
                new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals(true, findText(shown, "Rain tomorrow"));
    }

    /**
     * Depth-first search; contentEquals compares the TextView's CharSequence, so styled text
     * matches too, and a view that is neither a TextView nor a ViewGroup yields false.
     */
    private static boolean findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (findText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
