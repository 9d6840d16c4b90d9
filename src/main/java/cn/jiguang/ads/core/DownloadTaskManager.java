/*
 * A shared singleton that turns download requests and notification events into actions.
 * addDownloadTask packs an action and an entry into an Intent for the common service. On the
 * service side, executeTaskOnService unpacks that Bundle and calls the matching
 * DownloadServiceHelper method. onDownloadNotifyAction maps notification event codes to status
 * handling, a cancel, an app launch or a delete message for the remote process.
 * handleDownloadStatus can show a localized confirm dialog on the current Activity, and its
 * positive button loops back into addDownloadTask with download_cancel.
 */
package cn.jiguang.ads.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.base.utils.ProcessUtil;

import java.util.Locale;

/**
 * Routes download work between callers, the common service and the remote process by packing a
 * DownloadEntry as JSON into Bundle extras. Most entry points do nothing while JAdGlobal.IG is
 * set.
 */
public class DownloadTaskManager {

    private static final String TAG = "JDownloadManager";

    /**
     * Created lazily in getInstance; volatile so that the double-checked lock there sees a fully
     * built object when another thread created it.
     */
    public static volatile DownloadTaskManager instance = null;

    /**
     * Double-checked locking: the first test skips the class lock once the instance exists. The
     * second test, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an explicit Intent aimed at the class name that ProcessUtil.getCommonServiceClass
     * reports. It returns null when no name is found or when anything in building the intent
     * throws. The action travels in download_real and the entry as JSON in download_entity, which
     * executeTaskOnService and parseEntityFromBundle read back.
     */
    public Intent buildDownloadIntent(Context context, String action, DownloadEntry entity) {
        try {
            String serviceClazzName = ProcessUtil.getCommonServiceClass(context);
            if (TextUtils.isEmpty(serviceClazzName)) {
                Logger.w(TAG, "download failed for no service");
                return null;
            }
            Logger.i(TAG, "download prepare success for service: " + serviceClazzName + ", entity: " + entity.toJson());
            Bundle bundle = new Bundle();
            bundle.putString("sdk_type", "JAD");
            bundle.putString("internal_action", "JAD");
            bundle.putString("download_real", action);
            bundle.putString("download_entity", entity.toJson());
            bundle.putInt("what", 9001);
            final Intent intent = new Intent();
            // setClass needs a loaded Class, so a name that cannot be resolved throws here and the
            // catch returns null.
            intent.setClass(context, Class.forName(serviceClazzName));
            intent.setAction("a3");
            intent.putExtras(bundle);
            return intent;
        } catch (Throwable e) {
            Logger.w(TAG, "download failed for no service, " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns null when the bundle is null, when download_entity is missing or empty, or when
     * parsing throws, so callers must check the result.
     */
    public final DownloadEntry parseEntityFromBundle(Context context, Bundle bundle) {
        DownloadEntry entity = null;
        try {
            if (bundle != null) {
                String json = bundle.getString("download_entity");
                if (TextUtils.isEmpty(json)) {
                    Logger.w(TAG, "parse downloadJSON failed, " + json);
                } else {
                    entity = DownloadEntry.fromJson(json);
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "parseDownloadEntityFromIntent failed, " + e.getMessage());
        }
        return entity;
    }

    /**
     * If the download_entity JSON parses, asks DownloadServiceHelper to install the APK and then
     * removes that entry's notification; an empty or unparsable entry does nothing.
     */
    public void handleDownloadBundle(Context context, Bundle bundle) {
        if (JAdGlobal.IG) {
            Logger.d(TAG, "google play not allowed");
            return;
        }
        String entityJson = bundle.getString("download_entity");
        if (!TextUtils.isEmpty(entityJson)) {
            DownloadEntry entity = DownloadEntry.fromJson(entityJson);
            if (entity != null) {
                DownloadServiceHelper.getInstance().installApk(context, entity);
                DownloadNotification.getInstance().cancelNotification(context, entity);
            }
        }
    }

    /**
     * Returns without a dialog when there is no current Activity or it is finishing, because the
     * dialog needs a live window to attach to.
     */
    public final void showDeleteConfirm(Context context, final DownloadEntry entity) {
        if (JAdGlobal.IG) {
            Logger.d(TAG, "google play not allowed");
            return;
        }
        Activity activity = JAdGlobal.getCurrentActivity();
        if (null == activity || activity.isFinishing()) {
            Logger.w(TAG, "shouldDeleteDownloadTask get current activity is null");
            return;
        }
        Logger.d(TAG, "activity: " + activity.getComponentName().getClassName());

        final String title;
        String msg;
        final String cancel;
        final String confirm;

        Locale repl = Locale.getDefault();
        String language = repl.getLanguage();
        // Matches on the language code from the default locale, so any language code containing zh
        // gets the Chinese strings and every other language gets English.
        boolean isChinaLang = language.contains("zh");

        // Falls back to the entry's file name when the app name is empty, so the message still
        // names the download.
        String name;
        if (!TextUtils.isEmpty(entity.appName)) {
            name = entity.appName;
        } else {
            name = entity.getFileName();
        }
        if (isChinaLang) {
            confirm = "确定";
            title = "提示";
            cancel = "取消";
            msg = "确定要删除" + name + "的下载任务吗？";
        } else {
            confirm = "confirm";
            title = "prompt";
            msg = "Are you sure you want to delete the download task for " + name + "?";
            cancel = "cancel";
        }

        // The dialog has to be built on the UI thread, so the work is posted to the Activity
        // rather than run on the caller's thread. context and entity go along for the cancel
        // request the positive button sends.
        activity.runOnUiThread(new DeleteConfirmTask(this, activity, title, msg, cancel, confirm, context, entity));
    }

    /**
     * Stores the bundle's install package info through DownloadServiceHelper; a null context or
     * bundle only logs a warning.
     */
    public void cacheInstallInfo(Context context, Bundle param) {
        if (context != null && param != null) {
            DownloadServiceHelper.getInstance().saveInstallPkgInfo(context, param);
        } else {
            Logger.w(TAG, "[cacheInstallInfo] param is null, context:" + context);
        }
    }

    /**
     * Reads EXTRA_NETWORK_INFO from the connectivity broadcast and returns early when there is no
     * info or the network is unavailable. Only a switch to Wi-Fi calls onChangeToForeground; other
     * network types are logged and ignored. Any exception is caught and logged.
     */
    public void onNetworkChanged(Context context, Intent intent) {
        try {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo == null || !networkInfo.isAvailable()) {
                Logger.d(TAG, "network change, current no network");
                return;
            }
            int type = networkInfo.getType();
            Logger.d(TAG, "network change, " + type + "--" + networkInfo.getTypeName());
            if (type == ConnectivityManager.TYPE_WIFI) {
                DownloadServiceHelper.getInstance().onChangeToForeground(context);
            }
        } catch (Throwable e) {
            Logger.w(TAG, "onConnectReceive failed, " + e.getMessage());
        }
    }

    /**
     * Caller-side entry point: builds the service intent and starts the service with it. A null
     * context or entry logs and returns, and nothing is started if no intent could be built.
     * Example: the dialog's positive button passes download_cancel, which executeTaskOnService
     * later maps to cancelDownload.
     */
    public void addDownloadTask(Context context, String action, DownloadEntry entity) {
        Logger.d(TAG, "download action: " + action);
        if (context == null || entity == null) {
            Logger.w(TAG, "download add task failed for param is null, context=" + context);
            return;
        }
        Intent intent = buildDownloadIntent(context, action, entity);
        if (intent != null) {
            context.startService(intent);
            Logger.d(TAG, "send download task to service success");
        }
    }

    /**
     * Service-side counterpart of addDownloadTask: reads the action from download_real and the
     * entry through parseEntityFromBundle, then calls the matching DownloadServiceHelper method.
     * An unknown action matches no case and does nothing. Any exception is caught and logged.
     */
    public void executeTaskOnService(Context context, Bundle bundle) {
        try {
            if (JAdGlobal.IG) {
                Logger.d(TAG, "google play not allowed");
                return;
            }
            if (context == null || bundle == null) {
                Logger.w(TAG, "executeTaskOnService param is null, context=" + context);
                return;
            }
            String action = bundle.getString("download_real");
            Logger.d(TAG, "executeTaskOnService - action: " + action);
            DownloadEntry param = parseEntityFromBundle(context, bundle);
            if (param == null || action == null) {
                Logger.w(TAG, "executeTaskOnService param is null, entry=" + param);
                return;
            }
            switch (action) {
                case "download_add":
                    DownloadServiceHelper.getInstance().addDownload(context, param);
                    break;
                case "download_pause":
                    DownloadServiceHelper.getInstance().pauseDownload(context, param);
                    break;
                case "download_resume":
                    // An entry with status 1 is not resumed on its own; onChangeToForeground runs
                    // instead, the same call a switch to Wi-Fi makes.
                    if (param.status == 1) {
                        DownloadServiceHelper.getInstance().onChangeToForeground(context);
                    } else {
                        DownloadServiceHelper.getInstance().resumeDownload(context, param);
                    }
                    break;
                case "download_cancel":
                    DownloadServiceHelper.getInstance().cancelDownload(context, param);
                    break;
            }
        } catch (Throwable e) {
            Logger.w(TAG, "executeTaskOnService failed, " + e.getMessage());
        }
    }

    /**
     * Only an Intent passed as data carries an entry; any other object leaves downloadJSON empty,
     * so the method returns after logging. The event code then selects the handling: -1201 routes
     * by the entry's status, -1202 sends a cancel through addDownloadTask, and -1102 or -1103 open
     * the installed app or send a delete message. Other codes are ignored.
     */
    public void onDownloadNotifyAction(Context context, int eventCode, Object data) {
        if (JAdGlobal.IG) {
            Logger.d(TAG, "google play not allowed");
            return;
        }
        try {
            String downloadJSON = "";
            String action = "";
            if (data instanceof Intent) {
                Bundle bundle = ((Intent) data).getExtras();
                downloadJSON = bundle.getString("download_entity");
                action = ((Intent) data).getAction();
            }
            Logger.d(TAG, "onDownloadNotifyAction what: " + eventCode + ", action: " + action +
                    ", downloadJSON: " + downloadJSON);
            if (TextUtils.isEmpty(downloadJSON)) {
                return;
            }
            DownloadEntry entity = DownloadEntry.fromJson(downloadJSON);
            if (null == entity) {
                Logger.w(TAG, "onNotificationClick parse entity failed");
                return;
            }
            switch (eventCode) {
                case -1201:
                    handleDownloadStatus(context, entity);
                    break;
                case -1202:
                    addDownloadTask(context, "download_cancel", entity);
                    break;
                case -1103:
                case -1102:
                    // The same installed-or-delete branch handleDownloadStatus uses for statuses 7
                    // and 9: an installed package is launched and message 10 is posted, and
                    // otherwise the entry is sent for deletion.
                    if (PackageUtil.isPackageInstalled(context, entity.appPkgName)) {
                        jumpToApp(context, entity.appPkgName, true);
                        DownloadServiceHelper.getInstance().postMessage(context, 10, entity);
                    } else {
                        sendDeleteTask(context, entity);
                    }
                    break;
                default:
            }
        } catch (Throwable e) {
            Logger.w(TAG, "deal dl notify action failed, error: " + e.getMessage());
        }
    }

    /**
     * Unlike addDownloadTask, this skips the service intent and gives DownloadServiceDispatcher a
     * bundle holding what 9003 and the entry JSON, to send to the remote process.
     */
    public final void sendDeleteTask(Context context, DownloadEntry entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("what", 9003);
        bundle.putString("download_entity", entity.toJson());
        DownloadServiceDispatcher.getInstance().sendToRemoteProcess(context, bundle);
    }

    /**
     * Launches the app whose package name is key, if it is installed. With forbidJumpAppJump false
     * it first resolves the package's launcher activity and starts it explicitly in a new task. If
     * nothing resolves, or the flag is true, it uses the package manager's launch intent instead.
     */
    public final void jumpToApp(final Context context, String key, boolean forbidJumpAppJump) {
        try {
            if (JAdGlobal.IG) {
                Logger.d(TAG, "google play not allowed");
                return;
            }
            boolean lauchAction = true;
            // getPackageInfo throws for an unknown package; the inner catch turns that into the
            // null check below, so the not-installed case logs its own message.
            PackageInfo pckInfo = null;
            try {
                pckInfo = context.getPackageManager().getPackageInfo(key, 0);
            } catch (Throwable ignored) {
            }
            if (pckInfo == null) {
                Logger.w(TAG, "Jump2App target app[" + key + "] not install already");
                return;
            }
            // Prefer the resolved launcher activity; fall back to the package's launch intent
            if (!forbidJumpAppJump) {
                Intent it = new Intent(Intent.ACTION_MAIN, null);
                it.addCategory(Intent.CATEGORY_LAUNCHER);
                it.setPackage(pckInfo.packageName);
                ResolveInfo info = context.getPackageManager().resolveActivity(it, 0);
                if (null != info) {
                    String packageName = info.activityInfo.packageName;
                    String className = info.activityInfo.name;
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cn = new ComponentName(packageName, className);
                    intent.setComponent(cn);
                    context.startActivity(intent);
                    // Clearing lauchAction stops the launch-intent fallback below from starting
                    // the app a second time.
                    lauchAction = false;
                    Logger.d(TAG, "start activity, className: " + className + ", packageName: " + packageName + ", old: " + key);
                    key = packageName;
                }
            }
            // Reached when forbidJumpAppJump is true or no launcher activity resolved for the
            // package.
            if (lauchAction) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(key);
                context.startActivity(intent);
                Logger.d(TAG, "start app by launch intent, " + intent.getAction());
            }
        } catch (Throwable e) {
            Logger.w(TAG, "Jump2App failed, " + e.getMessage());
        }
    }

    /**
     * Dispatches on the entry's status code. Statuses 1, 3, 4 and 5 launch the host app (the
     * context's own package), show the delete prompt and post message 2. Statuses 7 and 9 open the
     * downloaded app and post message 10 if it is installed, and otherwise send a delete message.
     * Any other status does nothing.
     */
    public final void handleDownloadStatus(Context context, DownloadEntry entry) {
        if (JAdGlobal.IG) {
            Logger.d(TAG, "google play not allowed");
            return;
        }
        switch (entry.status) {
            case 1:
            case 3:
            case 4:
            case 5:
                jumpToApp(context, context.getPackageName(), false);
                showDeleteConfirm(context, entry);
                DownloadServiceHelper.getInstance().postMessage(context, 2, entry);
                break;
            case 7:
            case 9:
                if (PackageUtil.isPackageInstalled(context, entry.appPkgName)) {
                    jumpToApp(context, entry.appPkgName, true);
                    DownloadServiceHelper.getInstance().postMessage(context, 10, entry);
                } else {
                    sendDeleteTask(context, entry);
                }
                break;
            default:
                break;
        }
    }
}
