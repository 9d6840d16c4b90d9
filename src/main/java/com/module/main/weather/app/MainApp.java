/*
 * Application subclass that sets up shared static state and drives startup initialization.
 * attachBaseContext stores the instance in a static field and prepares multidex before anything
 * else runs. onCreate then initializes routing, runs initSdks, calls the base onCreate, and
 * finishes the full init only when the stored protocol consent flag is true. initSdks does most
 * setup only in the main process, recognised by comparing the running process name with the
 * package name, while every process gets a WebView suffix. Static helpers give other code the
 * context, a main-thread Handler, and lazily cached channel and version strings.
 */
package com.module.main.weather.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_sdk.utils.ShareService;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.base.BaseApplication;
import com.module.main.weather.utils.AnalysisUtil;

import java.util.List;

import unnamed.ActivityThreadHook;
import unnamed.AdManager;
import unnamed.AppHolder;
import unnamed.AppInfo;
import unnamed.AppInitHelper;
import unnamed.AsyncTaskOptimizer;
import unnamed.ChannelUtils;
import unnamed.LogUtils;
import unnamed.PreferenceHelper;
import unnamed.RegularPermissionDialogManager;
import unnamed.SdkInitializer;
import unnamed.StartupTasks;
import unnamed.ToastUtils2;
import unnamed.WebViewProcessHelper;

public class MainApp extends BaseApplication {

    static {
        // Runs once when the class loads, before attachBaseContext.
        AsyncTaskOptimizer.optimizeExecutor();
    }

    /**
     * Caches the application context on first use; if application is still null, the exception is
     * swallowed and null is returned.
     */
    public static Context getContext() {
        try {
            if (appContext == null) {
                appContext = application.getApplicationContext();
            }
        } catch (Exception e) {
        }

        return appContext;
    }

    /**
     * mainHandler is bound to the main looper, so posted runnables run on the UI thread; null
     * runnables are ignored.
     */
    public static void post(Runnable runnable) {
        if (mainHandler != null && runnable != null) {
            mainHandler.post(runnable);
        }
    }

    public static void postDelay(Runnable runnable, long delay) {
        if (mainHandler != null && runnable != null) {
            mainHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelPost(Runnable runnable) {
        if (mainHandler != null && runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static String getChannelName() {
        // The empty default makes the first call query ChannelUtils; if that also yields empty,
        // every later call queries again.
        if (TextUtils.isEmpty(channelName)) {
            channelName = ChannelUtils.getChannel();
        }

        return channelName;
    }

    public static final String TAG = "MainApp   ";

    public static Application application;
    public static Context appContext;
    public static String channelName = "";
    public static boolean isTestOpen;
    public static boolean isEnabled = true;
    public static final String SERVER_ENVIRONMENT_KEY = "server_environment";
    public static final String TEST_IS_OPEN_KEY = "test_is_open";
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before onCreate so that static helpers such as getContext and the startInit fallback
        // can use it.
        MainApp.application = this;
        AnalysisUtil.print("Application");
        AppInitHelper.getInstance().initMultiDex(base);

    }


    @Override
    public void onCreate() {
        AnalysisUtil.startTime(TAG + "初始化总时长");
        LogUtils.setDebug(false);

        AnalysisUtil.startTime(TAG + "初始化：ARouter");
        ARouter.init(this);
        AnalysisUtil.endTime(TAG + "初始化：ARouter");
        ToastUtils2.toastLayout = R.layout.weather_common_toast_view;

        // Runs before super.onCreate, so the setup below is in place before the base class's own
        // onCreate logic.
        initSdks(getApplicationContext());

        super.onCreate();

        // Without the stored consent flag, full initialization is skipped here.
        boolean consent = PreferenceHelper.getInstance().getBoolean("user_click_protocol", false);
        if (consent) {
            AppInitHelper.getInstance().init(this);
        }

        AnalysisUtil.endTime(TAG + "初始化总时长");

        ActivityThreadHook.install("");

        StartupTasks.run();


    }


    /**
     * Finds this process by matching its pid; returns an empty string when the list is null, no
     * entry matches, or the lookup throws.
     */
    private String getCurrentProcessName(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            if (processInfoList == null) {
                return "";
            }

            for (ActivityManager.RunningAppProcessInfo process : processInfoList) {
                if (process.pid == android.os.Process.myPid() && process.processName != null) {
                    return process.processName;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    private void initSdks(Context context) {
        AppHolder.getInstance().attach(this);
        // An empty name from getCurrentProcessName never equals the package name, so the
        // main-process block is then skipped.
        String processName = getCurrentProcessName(context);
        // Main-process-only initialization
        if (TextUtils.equals(processName, getPackageName())) {

            AnalysisUtil.startTime(TAG + "初始化：主进程数据");
            appContext = this.getApplicationContext();


            //广告配置信息
            AnalysisUtil.startTime(TAG + "初始化：广告配置信息");
            AdManager.getInstance().initConfig();
            AnalysisUtil.endTime(TAG + "初始化：广告配置信息");


            AnalysisUtil.startTime(TAG + "初始化：牛数Plus预初始化");
            AppInitHelper.getInstance().preInit(this);
            AnalysisUtil.endTime(TAG + "初始化：牛数Plus预初始化");


            RegularPermissionDialogManager.getInstance().initPermissionConfig(this);


            // Called for its side effect of filling the channelName cache before the channel is
            // passed on below.
            getChannelName();
            AnalysisUtil.startTime(TAG + "初始化：友盟预初始化");
            ShareService.INSTANCE.umengPreInit(context, "YOUR_UMENG_APP_KEY", getChannelName());
            AnalysisUtil.endTime(TAG + "初始化：友盟预初始化");

            SdkInitializer.getInstance().setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", "");

            AnalysisUtil.endTime(TAG + "初始化：主进程数据");
        }

        // Runs in every process and passes the process name even when it is empty.
        WebViewProcessHelper.setWebViewSuffix(getApplicationContext(), processName);
    }

    /**
     * Same lazy pattern as getChannelName: appVersion starts empty, so the first call reads it
     * from AppInfo.
     */
    public static String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = AppInfo.getVersionName();
        }
        return appVersion;
    }

    public static String appVersion = "";
}
