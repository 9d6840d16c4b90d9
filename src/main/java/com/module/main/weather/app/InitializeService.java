/*
 * Starts the app's third-party SDKs (crash reporting, push, sharing, calendar) away from the main
 * thread through an IntentService, with a same-thread fallback. startInit sends an intent carrying
 * ACTION_INIT; onHandleIntent checks that action and calls initAllSdks on the service's worker
 * thread. initAllSdks runs each SDK setup in its own try block in a fixed order, wrapping each
 * with AnalysisUtil start and end timing labels, so one failing SDK does not stop the ones after
 * it. The static init methods can also be called directly with any Application.
 */
package com.module.main.weather.app;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.comm.common_sdk.utils.ShareService;
import com.daldato.calendar.CalendarSDK;
import com.daldato.calendar.SdkConfiguration;
import com.module.main.weather.jpush.PushService;
import com.module.main.weather.utils.AnalysisUtil;
import com.tencent.bugly.crashreport.CrashReport;

import unnamed.AppInfo;

public class InitializeService extends IntentService {

    public static final String TAG = "InitializeService";
    /**
     * Matched exactly in onHandleIntent; intents with any other action, and null intents, are
     * ignored.
     */
    public static final String ACTION_INIT = "com.pelvivel.jk.weather.app.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * Reads channel and version info before registering; unlike initCalendarSdk and initPush it
     * has no null guard, and initAllSdks catches whatever it throws.
     */
    public static void initBugly(Application application) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppChannel(MainApp.getChannelName());
        strategy.setAppVersion(AppInfo.getVersionName());
        strategy.setAppPackageName(AppInfo.getPackageName());
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public static void initCalendarSdk(Application application) {
        if (application == null) {
            return;
        }

        CalendarSDK.init(application, "YOUR_CALENDAR_APP_ID", new SdkConfiguration.Builder().setChannel(MainApp.getChannelName()).setDebug(false).build());
    }

    /**
     * Catches and logs its own failures, so a push-setup error never reaches the caller.
     */
    public static void initPush(Application application) {
        Log.d(TAG, "InitializeService->initGeekPush()");
        if (application == null) {
            return;
        }

        try {
            Log.d(TAG, "InitializeService->initGeekPush(),开始极光推送初始化");
            PushService.INSTANCE.init(application);
        } catch (Exception e) {
            Log.e(TAG, "InitializeService->initGeekPush(),极光推送初始化失败:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * No null check here; a failure propagates to the caller, and initAllSdks catches it.
     */
    public static void initShareSdk(Application application, String channelId) {
        ShareService.INSTANCE.init(application, channelId);
    }

    public static void initAllSdks(Application application) {
        AnalysisUtil.startTime("InitializeService 子线程初始化：Bugly");
        try {
            initBugly(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalysisUtil.endTime("InitializeService 子线程初始化：Bugly");

        // This outer label spans only the push step, which the inner label times again.
        AnalysisUtil.startTime("InitializeService 子线程初始化：bugly和极光推送");
        try {
            AnalysisUtil.startTime("InitializeService 子线程初始化：极光");
            initPush(application);
            AnalysisUtil.endTime("InitializeService 子线程初始化：极光");

        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalysisUtil.endTime("InitializeService 子线程初始化：bugly和极光推送");

        AnalysisUtil.startTime("InitializeService 子线程初始化：友盟和高斯模糊");
        try {
            initShareSdk(application, MainApp.getChannelName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalysisUtil.endTime("InitializeService 子线程初始化：友盟和高斯模糊");

        AnalysisUtil.startTime("InitializeService 子线程初始化：日历SDK");
        try {
            initCalendarSdk(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalysisUtil.endTime("InitializeService 子线程初始化：日历SDK");

    }

    /**
     * Runs on the caller's thread; if starting the service throws, everything runs synchronously
     * there instead, which relies on MainApp.application having been set in attachBaseContext.
     */
    public static void startInit(Context context) {
        try {
            Intent intent = new Intent(context, InitializeService.class);
            intent.setAction(ACTION_INIT);
            context.startService(intent);
        } catch (Exception e) {
            // Service could not be started: initialize on the calling thread instead
            initAllSdks(MainApp.application);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // IntentService calls this on its single worker thread, one intent at a time, and stops
        // itself once its queue is empty.
        if (intent != null && ACTION_INIT.equals(intent.getAction())) {
            initAllSdks(getApplication());
        }
    }

    /**
     * Lets a caller pick the worker thread name; the no-argument constructor uses
     * "InitializeService".
     */
    public InitializeService(String name) {
        super(name);
    }
}
