/*
 * Sets up the app's SDKs, network client and services, and watches when the app leaves and returns
 * to the foreground. A single shared instance does the work: `init` runs the heavy setup only in
 * the process named after the package, timing each phase with `AnalysisUtil`, then does Rx and Jad
 * setup in every process. The registered lifecycle callbacks store a background timestamp in
 * preferences. They compare it on return and, once the configured number of seconds has passed
 * with network available, post a `HotStartEvent` and reopen the splash screen. State shared
 * between the callbacks and the rest of the class lives in `skipForeground`, `isHotStart`, the
 * static `oaid` and the `background_time` preference.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.event.HotStartEvent;
import com.comm.common_sdk.utils.ShareService;
import com.daldato.calendar.CalendarSDK;
import com.daldato.calendar.SdkConfiguration;
import com.component.jad.JadInitializer;
import com.component.statistic.plus.NPConfig;
import com.data.plus.statistic.plus.ProjectXNPlusAPI;
import com.jess.arms.integration.EventBusManager;
import com.module.main.weather.app.InitializeService;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.flash.FlashActivity;
import com.module.main.weather.jpush.PushService;
import com.module.main.weather.modules.desktoptools.act.DispatcherActivity;
import com.module.main.weather.modules.introduction.IntroductionActivity;
import com.module.main.weather.modules.oss.OssService;
import com.module.main.weather.updateversion.WeatherUpgradeImp;
import com.module.main.weather.utils.AnalysisUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.quatatec.netlibrary.XNHttpManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AppInitHelper {
    public static final String TAG = "ApplicationHelper";
    /**
     * Written by each `fetchOaid` attempt, even when empty, and read by the delayed music
     * initialization. It can still be empty when read.
     */
    public static String oaid = "";

    /**
     * Set at the start of `init`; null until then.
     */
    public Application application;
    // Delayed tasks cancelled when the app returns to the foreground
    public Runnable foregroundTask;
    /**
     * Only cancelled in `onForeground`, where a null task is simply skipped.
     */
    public Runnable backgroundTask;
    // Number of OAID fetch attempts so far
    public int retryCount;
    /**
     * Created with a count of four only in the main-process branch of `init`, matching the four
     * tasks in `initAsyncTasks`; stays null in other processes.
     */
    public CountDownLatch initLatch = null;
    /**
     * Set to true when a hot start fires; this class never sets it back to false.
     */
    public boolean isHotStart = false;

    /**
     * Set by `onBackground` while `NavUtil.isEnabled` is on, and cleared by the very next counted
     * `onForeground`, which then skips the whole hot-start check once.
     */
    public boolean skipForeground = false;

    /**
     * Holder idiom: the instance is built when the holder class is first loaded, which the JVM's
     * class initialization makes thread-safe.
     */
    public static class InstanceHolder {
        public static AppInitHelper INSTANCE = new AppInitHelper();
    }

    public static AppInitHelper getInstance() {
        return AppInitHelper.InstanceHolder.INSTANCE;
    }

    public void preInit(Application app) {
        NPConfig.preInit(app, MainApp.getChannelName());
    }

    /** Returns the name of the current process, or an empty string if it cannot be found. */
    private String getCurrentProcessName(Context application) {
        // The running process list is scanned for this pid, and entries with a null name are
        // skipped. A null list or no match gives an empty string, which makes `init` treat the
        // process as not the main one.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager)
                application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
        if (runningAppList == null)
            return processName;
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppList) {
            if (processInfo.pid == pid) {
                if (processInfo.processName == null) {
                    continue;
                }
                processName = processInfo.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * Initializes the SDKs and services used by the app; most of the work runs only in the main process.
     */
    public void init(Application application) {
        // Each `startTime` label must be matched by an `endTime` with exactly the same string, or
        // that phase is not closed.
        AnalysisUtil.startTime("ApplicationHelper \u521d\u59cb\u5316\u603b\u65f6\u957f");
        this.application = application;

        String processName = getCurrentProcessName(this.application);
        // `Application` setup runs once per process, so this check limits the heavy setup below to
        // the process whose name equals the package name.
        if (processName.equals(application.getPackageName())) {
            AnalysisUtil.startTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u7f51\u7edc\u3001\u725b\u6570\u3001\u5b50\u7ebf\u7a0b\u3001\u58f0\u660e\u5468\u671f");
            // The count of four matches the four tasks `initAsyncTasks` queues, each of which
            // counts down once in a `finally` block.
            initLatch = new CountDownLatch(4);
            // The same literal "13" is also passed to `StatisticsManager.init`.
            WeatherUpgradeImp.Companion.getInstance().initUpgrade(this.application, "13", MainApp.getChannelName(), false);
            // Any failure inside `initNetwork` is caught and printed there, so the rest of `init`
            // continues.
            initNetwork();

            AnalysisUtil.startTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u5b50\u7ebf\u7a0b");
            // Only submits the share setup to a worker thread, so the surrounding timing measures
            // submission, not the setup itself.
            initShareInBackground(application);

            InitializeService.startInit(application);
            AnalysisUtil.endTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u5b50\u7ebf\u7a0b");

            registerActivityCallbacks(application);

            AnalysisUtil.startTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u725b\u6570");
            NPConfig.init(application);
            AnalysisUtil.endTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u725b\u6570");


            AnalysisUtil.endTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u7f51\u7edc\u3001\u725b\u6570\u3001\u5b50\u7ebf\u7a0b\u3001\u58f0\u660e\u5468\u671f");

            AnalysisUtil.startTime("ApplicationHelper \u521d\u59cb\u5316\uff1aOAID/OSS/\u97f3\u9891/\u5e94\u7528\u5916/\u5347\u7ea7");
            // Returns at once; the first OAID read happens about two seconds later on the posted
            // runnable.
            fetchOaid(this.application);
            initStatistics(this.application);
            initOss(this.application);
            AnalysisUtil.endTime("ApplicationHelper \u521d\u59cb\u5316\uff1aOAID/OSS/\u97f3\u9891/\u5e94\u7528\u5916/\u5347\u7ea7");

            AnalysisUtil.startTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u5e7f\u544a");
            // Failures from ad setup are printed and do not stop the remaining steps.
            try {
                AdManager.getInstance().init(this.application);
                AdManager.getInstance().setDebug(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AnalysisUtil.endTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u5e7f\u544a");

            AnalysisUtil.startTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u5176\u4ed6");
            // Lazily initialize the music service to reduce startup load
            MainApp.postDelay(new Runnable() {
                @Override
                public void run() {
                    // Runs about two seconds after posting and uses whatever value `oaid` holds at
                    // that moment.
                    ServiceManager.getInstance().initMusic(application, oaid);
                }
            }, 2000);

            // The latch wait lasts at most 10 ms and returns whether or not the count reached
            // zero. An interrupt is printed and the setup continues, so the main thread is never
            // held longer than that.
            synchronized (Thread.currentThread()) {
                try {
                    initLatch.await(10, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            AnalysisUtil.endTime("ApplicationHelper \u521d\u59cb\u5316\uff1a\u5176\u4ed6");
        }

        // Runs in every process, including those that skipped the branch above.
        JadInitializer.initialize(application);
        initRxErrorHandler();

        AnalysisUtil.endTime("ApplicationHelper \u521d\u59cb\u5316\u603b\u65f6\u957f");
    }

    /**
     * Fetches the OAID after a delay, retrying while it is empty and fewer than three attempts were made.
     */
    public void fetchOaid(final Context application) {
        MainApp.postDelay(new Runnable() {
            @Override
            public void run() {
                // The result is stored in both the static field and `OaidStore` even when it is
                // empty.
                oaid = ProjectXNPlusAPI.getInstance().getOaid();
                OaidStore.setOaid(oaid);
                if (TextUtils.isEmpty(oaid)) {
                    // `retryCount` is never reset, so there are at most three attempts in total.
                    // For example, empty results give counts 1 and 2 with a retry after each, and
                    // the third empty result makes the count 3 and stops. A later call after that
                    // makes only one attempt.
                    retryCount++;
                    if (retryCount < 3) {
                        fetchOaid(application);
                    }
                }
            }
        }, 2000);
    }

    private void initYd(Context application) {
        // Called only from the third task in `initAsyncTasks`.
        ChannelHelper.init(application);
    }

    /**
     * Initializes Bugly crash reporting.
     */
    private void initBugly(Application application) {
        // The strategy carries the channel, version name and package name into crash reports.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppChannel(MainApp.getChannelName());
        strategy.setAppVersion(AppInfo.getVersionName());
        strategy.setAppPackageName(AppInfo.getPackageName());
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy);

    }

    /**
     * Initializes the calendar SDK.
     *
     * @param application application
     */
    private void initCalendar(Application application) {
        // A null application makes this a no-op instead of passing null to the SDK.
        if (application == null) {
            return;
        }
        CalendarSDK.init(application, "28888", new SdkConfiguration.Builder()
                .setChannel(MainApp.getChannelName())
                .setDebug(false)
                .build());
    }

    /**
     * Initializes the push service.
     *
     * @param application application
     */
    private void initGeekPush(Application application) {
        // Exceptions from push setup are logged with their message and printed, never rethrown, so
        // the calling task still reaches its `finally`.
        Log.d(TAG, "ApplicationHelper->initGeekPush()");
        if (application == null) {
            return;
        }
        try {
            Log.d(TAG, "ApplicationHelper->initGeekPush(),\u5f00\u59cb\u6781\u5149\u63a8\u9001\u521d\u59cb\u5316");
            PushService.INSTANCE.init(application);
        } catch (Exception e) {
            Log.e(TAG, "ApplicationHelper->initGeekPush(),\u6781\u5149\u63a8\u9001\u521d\u59cb\u5316\u5931\u8d25:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Tracks when the app goes to the background and comes back, and triggers a hot start when needed.
     */
    private void registerActivityCallbacks(final Application application) {
        if (application == null) {
            return;
        }
        // Start, stop, destroy and app-start events are forwarded to `LifecycleDispatcher`
        // together with this callback object; app exit does nothing.
        LifecycleRegistrar.register(application, new ForegroundCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                LifecycleDispatcher.onActivityStarted(this, activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LifecycleDispatcher.onActivityStopped(this, activity);
            }

            @Override
            public void onAppExit(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LifecycleDispatcher.onActivityDestroyed(this, activity);
            }

            @Override
            public void onForeground(Activity activity) {
                try {
                    String className = activity.getClass().getSimpleName();

                    LogUtils.trace("jdoe", "===>>> \u524d\u53f0  " + className);
                    // Activities whose simple name matches an entry in this list are ignored for
                    // both foreground and background handling.
                    List<Class> classList = AdManager.getInstance().getDefaultMidasClassList();
                    if(!isInExcludedActivityList(activity,classList)){
                        // Consumes the flag set by `onBackground`, so exactly one foreground event
                        // after in-app navigation skips the hot-start logic.
                        if(skipForeground){
                            skipForeground=false;
                        }else {
                            // The whole app really came back to the foreground
                            if(isAppActivity(activity)){
                                LogUtils.trace("jdoe", "===>>> \u771f\u6b63\u524d\u53f0  " + className);
                                // Paired with `onBackground` setting it to true: clearing it lets
                                // the next real background event record a fresh timestamp.
                                MainApp.isTestOpen = false;

                                InteractionAdManager.getInstance().setUserPresent(true);
                                // With no stored value the current time is the default, so the
                                // difference is near zero and no hot start fires.
                                long backgroundTime = PreferenceHelper.getInstance().getLong("background_time", System.currentTimeMillis());
                                long foregroundTime = System.currentTimeMillis();

                                // Pending delayed tasks are dropped on every real return to the
                                // foreground.
                                if (foregroundTask != null) {
                                    MainApp.cancelPost(foregroundTask);
                                }
                                if (backgroundTask != null) {
                                    MainApp.cancelPost(backgroundTask);
                                }
                                boolean isNetConnect = NetworkUtils.isNetworkAvailable(application);

                                // `getStartHotTime` is multiplied by 1000 to compare in
                                // milliseconds. For example, a value of 30 gives 30000 ms.
                                // Backgrounded at 100000 and returning at 135000, the gap of 35000
                                // ms is at least 30000 ms, so a hot start fires if the network is
                                // up.
                                if (foregroundTime - backgroundTime >= (AppConfigMgr.getStartHotTime() * 1000) && isNetConnect) {
                                    // No hot start when entering from a desktop shortcut or widget
                                    if (!DispatcherActivity.isFromDispatcherActivity) {
                                        // No hot start when the returning activity is the splash
                                        // or introduction screen itself.
                                        if (activity instanceof FlashActivity) {
                                            return;
                                        }
                                        if (activity instanceof IntroductionActivity) {
                                            return;
                                        }
                                        LogUtils.d("jdoe", "************** \u70ed\u542f\u52a8 **************");
                                        isHotStart = true;
                                        LogUtils.d("alexPush", "\u65f6\u95f4=" + AppConfigMgr.getStartHotTime());
                                        // The event is posted before the splash screen is
                                        // reopened.
                                        EventBusManager.getInstance().post(new HotStartEvent());
                                        // Show the splash screen again
                                        NavUtil.openFlashHot(activity);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBackground(Activity activity) {
                try {
                    // Cleared on every background event, so the shortcut or widget exemption
                    // covers only the return right after it.
                    DispatcherActivity.isFromDispatcherActivity = false;

                    String className = activity.getClass().getSimpleName();
                    LogUtils.trace("jdoe", "===>>> \u540e\u53f0  " + className);
                    LogUtils.d("alexQ", "===>>> \u540e\u53f0  " + className);
                    // Runs before any exclusion check, so the widget refresh happens on every
                    // background event.
                    AppWidgetDataHelper.refreshIfNeeded(activity);

                    List<Class> classList = AdManager.getInstance().getDefaultMidasClassList();

                    if (isInExcludedActivityList(activity,classList)) {
                        return;
                    }
                    // Leaving through in-app navigation: ignore the next foreground event
                    if (NavUtil.isEnabled) {
                        skipForeground = true;
                        return;
                    }
                    if (!isAppActivity(activity)) {
                        return;
                    }
                    LogUtils.trace("jdoe", "===>>> \u771f\u6b63\u540e\u53f0  " + className);
                    // Already recorded for this background stay; returning here keeps the earliest
                    // `background_time` instead of moving it forward.
                    if (MainApp.isTestOpen) {
                        return;
                    }

                    LogUtils.trace("jdoe", "===>>> \u771f\u6b63\u540e\u53f0  " + className);
                    MainApp.isTestOpen = true;
                    // This timestamp is what `onForeground` subtracts from the current time to
                    // decide on a hot start.
                    PreferenceHelper.getInstance().putLong("background_time", System.currentTimeMillis());
                    InteractionAdManager.getInstance().setUserPresent(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAppStart(Activity activity) {
                LifecycleDispatcher.onAppStart(this, activity);
            }
        });
    }

    private void initNetwork() {
        try {
            // Each named domain key maps to a base URL. The entries built with `AdConfigUrls.url`
            // pass a fallback URL along with the key. Any exception from the builder is only
            // printed.
            XNHttpManager.getInstance()
                    .clearInterceptors()
                    .setDefaultBaseUrl(AdConfigUrls.getWeatherBaseUrl())
                    .setDebug(false)
                    .addInterceptor(HttpInterceptors.getDefault())
                    .addRequestDomain("yilan", AdConfigUrls.url("yilan", "https://videoapis.yladm.com/"))
                    .addRequestDomain("yidian", AdConfigUrls.url("yidian", "http://o.go2yd.com/open-api/op1063/"))
                    .addRequestDomain("xiaoman", "https://saas.hixiaoman.com/")
                    .addRequestDomain("weather", AdConfigUrls.getWeatherBaseUrl())
                    .addRequestDomain("weather-mock", AdConfigUrls.getWeatherMockBaseUrl())
                    .addRequestDomain("health-mock", AdConfigUrls.getHealthMockBaseUrl())
                    .addRequestDomain("user", AdConfigUrls.getUserBaseUrl())
                    .addRequestDomain("information", AdConfigUrls.getInformationBaseUrl())
                    .addRequestDomain("newsUrl", AdConfigUrls.getNewsBaseUrl())
                    .addRequestDomain("tencent_medical_dictionary", AdConfigUrls.getMedicalDictionaryBaseUrl())
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Installs a global RxJava error handler that only prints the error.
     */
    private void initRxErrorHandler() {
        // Catching every undeliverable error here stops RxJava from passing it to the thread's
        // uncaught-exception handler, which would otherwise crash the app.
        RxJavaPlugins.setErrorHandler(throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Runs Bugly, push, share and calendar initialization on worker threads;
     * each task counts down the init latch when it finishes.
     *
     * @param application
     */
    private void initAsyncTasks(final Application application) {
        // Each task counts down in `finally`, so the latch drops even when its setup throws.
        ThreadPoolHelper.addTask(() -> {
            AnalysisUtil.startTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1aBugly");
            try {
                initBugly(application);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                initLatch.countDown();
                Log.w("TAG", "mCountDownLatch" + initLatch.getCount());
            }
            AnalysisUtil.endTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1aBugly");
        });
        ThreadPoolHelper.addTask(() -> {
            AnalysisUtil.startTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1abugly\u548c\u6781\u5149\u63a8\u9001");
            try {
                // The worker thread gets its own `Looper` for push setup. `Looper.loop()` blocks
                // until that looper quits, so this task's countdown and end timing run only after
                // that or after an exception.
                Looper.prepare();
                AnalysisUtil.startTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1a\u6781\u5149");
                initGeekPush(application);
                AnalysisUtil.endTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1a\u6781\u5149");
                Looper.loop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                initLatch.countDown();
                Log.w("TAG", "mCountDownLatch" + initLatch.getCount());
            }
            AnalysisUtil.endTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1abugly\u548c\u6781\u5149\u63a8\u9001");
        });

        // Both `initYd` and the share service run here, one after the other. If the first throws,
        // the second is skipped.
        ThreadPoolHelper.addTask(() -> {
            AnalysisUtil.startTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1a\u53cb\u76df\u548c\u9ad8\u65af\u6a21\u7cca");
            try {
                initYd(application);
                initShareService(application, MainApp.getChannelName());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                initLatch.countDown();
                Log.w("TAG", "mCountDownLatch" + initLatch.getCount());
            }
            AnalysisUtil.endTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1a\u53cb\u76df\u548c\u9ad8\u65af\u6a21\u7cca");
        });

        ThreadPoolHelper.addTask(() -> {
            AnalysisUtil.startTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1a\u65e5\u5386SDK");
            try {
                initCalendar(application);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                initLatch.countDown();
                Log.w("TAG", "mCountDownLatch" + initLatch.getCount());
            }
            AnalysisUtil.endTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1a\u65e5\u5386SDK");
        });
        // `addTask` only queues the work; nothing runs until this call starts the queued tasks.
        ThreadPoolHelper.startTasks();

    }

    /**
     * Initializes statistics reporting.
     *
     * @param application
     */
    private void initStatistics(final Application application) {
        try {
            // The environment is passed as its enum ordinal, so reordering the `AppEnvironment`
            // constants changes the value sent.
            StatisticsManager.getInstance().init(application, "13", AppEnvironment.getCurrent().ordinal());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes OSS.
     */
    private void initOss(Application application) {
        try {
            OssService.INSTANCE.initOss(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on simple class names only, so a class in another package with the same simple name
     * also counts. A null list gives false.
     */
    private boolean containsActivityClass(Activity activity, List<Class> classList) {
        if (classList == null) {
            return false;
        }
        for (Class itemClass : classList) {
            String itemClassName = itemClass.getSimpleName();
            String activityClassName = activity.getClass().getSimpleName();
            if (TextUtils.equals(activityClassName, itemClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initializes the share service.
     *
     * @param
     */
    private void initShareService(final Application application, final String channelName) {
        ShareService.INSTANCE.init(application, channelName);
    }

    /**
     * Exclusion is exactly membership by simple name in the given list.
     */
    private boolean isInExcludedActivityList(Activity activity, List<Class> classList) {
        return containsActivityClass(activity,classList);
    }

    private void initShareInBackground(final Application application) {
        // `execute` starts the work right away, unlike `addTask`, which waits for `startTasks`.
        ThreadPoolHelper.execute(() -> {
            AnalysisUtil.startTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1a\u53cb\u76df");
            try {
                initShareService(application, MainApp.getChannelName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            AnalysisUtil.endTime("ApplicationHelper \u5b50\u7ebf\u7a0b\u521d\u59cb\u5316\uff1a\u53cb\u76df");
        });
    }

    public void initMultiDex(Context context) {
        // A failing `MultiDex.install` is printed, and `MultiDexHelper.init()` still runs
        // afterwards.
        try {
            MultiDex.install(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MultiDexHelper.init();
    }

    /**
     * Whether the activity belongs to one of the app's own modules.
     */
    public boolean isAppActivity(Activity activity) {
        // A null activity is never counted as the app's own.
        if (activity == null) {
            return false;
        }
        try {
            String className = activity.getClass().getName();
            if (!TextUtils.isEmpty(className)) {
                // The match is a prefix test on the fully qualified class name. An activity is
                // counted only if its package starts with one of the listed roots.
                if (className.startsWith("com.pelvivel.jk.weather") ||
                        className.startsWith("com.pelvivel.main.weather") ||
                        className.startsWith("com.quatatec.agriculture") ||
                        className.startsWith("com.weather.module_days") ||
                        className.startsWith("com.weather.majorweather") ||
                        className.startsWith("com.weather.moon") ||
                        className.startsWith("com.quatatec.tide") ||
                        className.startsWith("com.quatatec.weather") ||
                        className.startsWith("com.weather.angling") ||
                        className.startsWith("com.quatatec.alarm") ||
                        className.startsWith("com.jaldatec.agriculture") ||
                        className.startsWith("com.module.health") ||
                        className.startsWith("com.module.main.weather") ||
                        className.startsWith("com.module.lifeindex") ||
                        className.startsWith("com.weather.robot") ||
                        className.startsWith("com.weather.in.mvp") ||
                        className.startsWith("com.module.tide") ||
                        className.startsWith("com.jaldatec.module.weather") ||
                        className.startsWith("com.module.alarm") ||
                        className.startsWith("com.module.weathergraphic")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An unexpected exception makes the activity count as the app's own, so the foreground
            // and background handling still runs.
            return true;
        }
        return false;
    }
}
