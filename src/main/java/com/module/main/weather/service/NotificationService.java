/*
 * Keeps the app's ongoing notification through a bound service. Clients bind to get a
 * NotificationBind. requestUpdate initialises, shows and refreshes the notification through the
 * NotificationHelper singleton, and requestCancel cancels it. The lifecycle callbacks only log.
 */
package com.module.main.weather.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.LogUtils;
import unnamed.NotificationHelper;

/**
 * 通知相关
 */

public class NotificationService extends Service {

    /**
     * Static bridges called by NotificationBind. A null service argument throws
     * NullPointerException.
     */
    public static void updateNotificationFromBind(NotificationService notificationService) {
        notificationService.updateNotification();
    }

    public static void cancelNotificationFromBind(NotificationService notificationService) {
        notificationService.cancelNotification();
    }

    private void cancelNotification() {
        NotificationHelper.getInstance().cancelNotification();
    }

    private void refreshNotification() {
        NotificationHelper.getInstance().refreshNotification();
    }

    /**
     * Each update runs init, then show, then refresh in that order, passing this service to the
     * first two.
     */
    private void updateNotification() {
        LogUtils.d("ztx", ">>>updateNotification");
        NotificationHelper.getInstance().initNotification(this);
        NotificationHelper.getInstance().showNotification(this);
        refreshNotification();
    }

    public class NotificationBind extends Binder {

        public void requestUpdate() {
            updateNotificationFromBind(NotificationService.this);
        }

        public void requestCancel() {
            cancelNotificationFromBind(NotificationService.this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d("ztx", ">>>onBind");
        // Each bind returns a new binder, and all of them act on this same service instance.
        return new NotificationBind();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("ztx", ">>>onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("ztx", ">>>onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("ztx", ">>>onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // intent may be null. It is not read here.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogUtils.d("ztx", ">>>onTaskRemoved");
    }
}
