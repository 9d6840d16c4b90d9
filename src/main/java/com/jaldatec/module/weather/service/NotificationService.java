/*
 * Service whose binder lets a bound client refresh or remove the weather notification; the
 * lifecycle callbacks only log. A client binds and gets a NotificationBind. updateNotification
 * runs refreshNotification, which calls the manager's initNotification, showForegroundNotification
 * and showNotification in that order. stopNotification cancels the notification.
 */
package com.jaldatec.module.weather.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.LogUtils;
import unnamed.WeatherNotificationManager;

public class NotificationService extends Service {

    public NotificationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d("ztx", ">>>onBind");
        // Each bind returns a new binder, but every one is an inner instance tied to this service.
        return new NotificationBind();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("ztx", ">>>onCreate");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogUtils.d("ztx", ">>>onTaskRemoved");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("ztx", ">>>onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("ztx", ">>>onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed. No notification
        // work happens here, so the notification changes only through binder calls.
        return START_STICKY;//杀掉，重启
    }

    /**
     * Static entry points used by the binder to reach private methods through the given instance.
     */
    public static void triggerUpdate(NotificationService notificationService) {
        notificationService.refreshNotification();
    }


    public static void triggerStop(NotificationService notificationService) {
        notificationService.stopNotifications();
    }

    public class NotificationBind extends Binder {
        public void updateNotification() {
            triggerUpdate(NotificationService.this);
        }

        public void stopNotification() {
            triggerStop(NotificationService.this);
        }
    }

    private void stopNotifications() {
        //删除通知栏ui
        WeatherNotificationManager.getInstance().cancelNotification();
    }

    /**
     * Shows the notification through the manager; it is the final step of refreshNotification.
     */
    private void cancelNotifications() {
        WeatherNotificationManager.getInstance().showNotification();
    }

    private void refreshNotification() {
        // Passes this service to the manager for both the init and foreground steps.
        LogUtils.d("ztx", ">>>updateNotification");
        //更新通知界面ui
        WeatherNotificationManager.getInstance().initNotification(this);
        //前台service显示
        WeatherNotificationManager.getInstance().showForegroundNotification(this);
        cancelNotifications();
    }

}
