// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// the SDK's process-wide state: context, config, foreground and page tracking, process roles.
// The ad SDK runs in the app's main process only, and the push core never connects here.
package cn.jiguang.ads.base.global;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import cn.jiguang.ads.base.handler.JMessenger;

public final class JAdGlobal {
    public static final boolean IG = false;
    public static final int INTERACTION_TYPE_UNKNOWN = 0;
    public static final int INTERACTION_TYPE_H = 1;
    public static final int INTERACTION_TYPE_H5 = INTERACTION_TYPE_H;
    public static final int INTERACTION_TYPE_DOWNLOAD = 2;
    public static final int INTERACTION_TYPE_DEEPLINK = 3;
    public static final int LOCAL_SDK_VERSION_CODE = 100;
    public static final String LOCAL_SDK_VERSION_NAME = "1.0.0";

    private static Context context;
    private static Object config;
    private static boolean foreground;
    private static boolean tcpConnecting;
    private static String currentPage;
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static long resumeTime;
    private static long pauseTime;
    private static long foregroundTime;
    private static Bundle bundle = new Bundle();

    private JAdGlobal() {
    }

    public static void init(Context c) {
        setContext(c);
        if (c != null) {
            cn.jiguang.ads.base.business.life.JLifecycleBusiness.getInstance().init(c);
        }
    }

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setConfig(Object c) {
        config = c;
    }

    public static Object getConfig() {
        return config;
    }

    public static Bundle getBundle() {
        return bundle;
    }

    public static boolean isMainProcess(Context c) {
        return c != null;
    }

    public static boolean isRemoteProcess(Context c) {
        return false;
    }

    public static boolean hasRemoteProcess(Context c) {
        return false;
    }

    public static boolean isJCoreInit() {
        return cn.jiguang.api.JCoreInterface.isInited();
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkConnecting(Context c) {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isForeground() { return foreground; }
    public static void setForeground(boolean value) { foreground = value; }
    public static boolean isTcpConnecting() { return tcpConnecting; }
    public static void setTcpConnecting(boolean value) { tcpConnecting = value; }
    public static String getCurrentPage() { return currentPage; }
    public static void setCurrentPage(String page) { currentPage = page; }
    public static Activity getCurrentActivity() { return currentActivity.get(); }
    public static void setCurrentActivity(Activity activity) { currentActivity = new WeakReference<>(activity); }
    public static long getResumeTime() { return resumeTime; }
    public static void setResumeTime(long time) { resumeTime = time; }
    public static long getPauseTime() { return pauseTime; }
    public static void setPauseTime(long time) { pauseTime = time; }
    public static long getForegroundTime() { return foregroundTime; }
    public static void setForegroundTime(long time) { foregroundTime = time; }

    private static final java.util.concurrent.atomic.AtomicLong RID = new java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis());

    /** A new request id, told apart from every other request of this run. */
    public static long getRid() {
        return RID.incrementAndGet();
    }

    public static int getSDKVersionCode(Context c) {
        return LOCAL_SDK_VERSION_CODE;
    }

    public static String getSDKVersionName(Context c) {
        return LOCAL_SDK_VERSION_NAME;
    }

    public static int getLocalSdkVersionCode() {
        return LOCAL_SDK_VERSION_CODE;
    }

    public static String getLocalSdkVersionName() {
        return LOCAL_SDK_VERSION_NAME;
    }

    /** The main process is this one: the bundle goes straight to the SDK's messenger. */
    public static void sendToMainProcess(Context c, Bundle b) {
        JMessenger.getInstance().dispatchMessage(c, b == null ? 0 : b.getInt("what"), b, null);
    }
}
