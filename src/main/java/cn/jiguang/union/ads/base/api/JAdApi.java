/*
 * Static entry points that start the JAD ad business and forward fragment lifecycle events to it.
 * Loading the class registers a dispatch action under "JAD" with JCoreManager. init requires a
 * JCore version of at least 320, a non-null context and the main or remote process, then starts
 * JAdGlobal, JCoreInterface, JAdDynamic's core observer and AdBusiness in that order. Each
 * fragment hook builds a page key "ActivityCanonicalName&fragmentName" from JAdGlobal's current
 * activity and dispatches it through JMessenger with codes 1001 to 1006, one per lifecycle step.
 */
package cn.jiguang.union.ads.base.api;

import android.content.Context;

import cn.jiguang.ads.base.bridge.JAdDispatchAction;
import cn.jiguang.ads.base.d.JAdDynamic;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.core.AdBusiness;
import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;

public class JAdApi {

    public static final String TAG = "JAdApi";

    static {
        // Runs once at class load, before any static method body, so the action is registered even
        // when init later returns early.
        JCoreManager.addDispatchAction("JAD", JAdDispatchAction.class.getName());
    }

    public static void init(Context context) {
        // Below 320 the SDK logs an error and does nothing else; none of the later setup runs.
        if (JConstants.SDK_VERSION_INT < 320) {
            Logger.ee(TAG, "The minimum support JCore SDK version is 320, current JCore version is " + JConstants.SDK_VERSION_INT);
            return;
        }
        if (context == null) {
            Logger.ee(TAG, "context is null");
            return;
        }
        boolean mainProcess = JAdGlobal.isMainProcess(context);
        boolean remoteProcess = JAdGlobal.isRemoteProcess(context);

        // Processes that are neither main nor remote return silently here, with no log and no ad
        // setup.
        if (!mainProcess && !remoteProcess) {
            return;
        }
        JAdGlobal.init(context);
        JCoreInterface.init(context, true);
        JAdDynamic.getInstance().observerCore(context);
        //初始化JAD业务
        AdBusiness.getInstance().init(context);

    }

    /**
     * The context parameter is unused; the config is stored straight into JAdGlobal, with no check
     * that init has run.
     */
    public static void config(Context context, JAdConfig config) {
        JAdGlobal.setConfig(config);
    }

    public static boolean isTcpConnected() {
        return JAdGlobal.isTcpConnecting();
    }

    public static void onFragmentCreated(Context context, String fragmentName) {
        // Example: activity com.x.MainActivity with fragment "Home" yields
        // "com.x.MainActivity&Home"; the other hooks build the same key so their messages match.
        String newFragmentName =
                JAdGlobal.getCurrentActivity().getClass().getCanonicalName() + "&" + fragmentName;
        JMessenger.getInstance()
                .dispatchMessage(context, 1001, null,
                        newFragmentName);
    }

    public static void onFragmentStarted(Context context, String fragmentName) {
        String newFragmentName =
                JAdGlobal.getCurrentActivity().getClass().getCanonicalName() + "&" + fragmentName;
        JMessenger.getInstance()
                .dispatchMessage(context, 1002, null,
                        newFragmentName);
    }

    public static void onFragmentResumed(Context context, String fragmentName) {
        String newFragmentName =
                JAdGlobal.getCurrentActivity().getClass().getCanonicalName() + "&" + fragmentName;
        // Resume records this key as the current page and stamps the time before dispatching, so
        // that state is already set for code 1003.
        JAdGlobal.setCurrentPage(newFragmentName);
        JAdGlobal.setResumeTime(System.currentTimeMillis());
        JMessenger.getInstance()
                .dispatchMessage(context, 1003, null,
                        newFragmentName);
    }

    public static void onFragmentPaused(Context context, String fragmentName) {
        String newFragmentName =
                JAdGlobal.getCurrentActivity().getClass().getCanonicalName() + "&" + fragmentName;
        // Only the pause time is recorded here; the current page stays as set by the last resume.
        JAdGlobal.setPauseTime(System.currentTimeMillis());
        JMessenger.getInstance()
                .dispatchMessage(context, 1004, null,
                        newFragmentName);
    }


    public static void onFragmentStopped(Context context, String fragmentName) {
        String newFragmentName =
                JAdGlobal.getCurrentActivity().getClass().getCanonicalName() + "&" + fragmentName;
        JMessenger.getInstance()
                .dispatchMessage(context, 1005, null,
                        newFragmentName);
    }


    public static void onFragmentDestroyed(Context context, String fragmentName) {
        String newFragmentName =
                JAdGlobal.getCurrentActivity().getClass().getCanonicalName() + "&" + fragmentName;
        JMessenger.getInstance()
                .dispatchMessage(context, 1006, null,
                        newFragmentName);

    }

}
