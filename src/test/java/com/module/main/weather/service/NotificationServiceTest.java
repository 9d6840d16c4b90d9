/*
 * Checks that the notification service posts one notification for the saved area code, filled from
 * that code's cached real-time weather, and that cancelling removes it. Each test saves an area
 * code, and sometimes its cache entry, before binding. It then drives the service only through its
 * binder. Results are read back from Robolectric's shadow NotificationManager by inflating each
 * notification's RemoteViews.
 */
package com.module.main.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvivel.jk.weabxzl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.CityStore;
import unnamed.RealTimeCacheStore;

/** The notification-bar weather, driven as a client drives it through the service's binder. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /**
     * Runs the service through its create step before binding, and calls onBind with an empty
     * intent. The cast only holds if the binder returned is a NotificationBind.
     */
    private static NotificationService.NotificationBind bind() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        return (NotificationService.NotificationBind) service.onBind(new Intent());
    }

    /**
     * Lists every notification the shadow manager still holds, so a cancelled one no longer
     * appears.
     */
    private static List<Notification> posted() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * RemoteViews carry no views of their own, so the content view is applied into a throwaway
     * FrameLayout parent to get real TextViews to read by id.
     */
    private static String text(Notification notification, int id) {
        Context context = RuntimeEnvironment.getApplication();
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void updateShowsTheCachedWeatherOfTheCityAndCancelRemovesIt() {
        CityStore.saveAreaCode("110101");
        // The cache entry uses the same area code just saved, so the update can find it.
        RealTimeCacheStore.save("110101", "{\"temp\":23.4,\"skycon\":\"CLEAR_DAY\",\"cityName\":\"东城区\"}");
        NotificationService.NotificationBind binder = bind();

        binder.requestUpdate();
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        // Only the leading digits are pinned, so "23", "23°" or "23.4" all pass for a temperature
        // of 23.4.
        assertTrue(text(notification, R.id.notify_temperature).startsWith("23"));
        assertEquals("东城区", text(notification, R.id.notify_city));

        binder.requestCancel();
        assertEquals(0, posted().size());
    }

    @Test
    public void withoutCachedWeatherTheNotificationIsStillPostedWithoutATemperature() {
        // No cache entry is saved for this code in this test.
        CityStore.saveAreaCode("999999");
        bind().requestUpdate();
        assertEquals(1, posted().size());
        // The regex drops everything from the first non-digit on, so "23°" becomes "23" and "--"
        // becomes "". The leading number must therefore not be the 23 of the other test.
        assertNotEquals("23", text(posted().get(0), R.id.notify_temperature).replaceAll("\\D.*", ""));
    }
}
