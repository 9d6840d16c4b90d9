/*
 * Starts download work that arrives from outside the task manager. A lazily created shared
 * instance registers a package-install broadcast receiver once, forwards connectivity-change
 * intents to DownloadTaskManager, and turns web-page requests for .apk URLs into transfers.
 * Receiver registration and network-change handling are both skipped when JAdGlobal.IG is set.
 * Registration and web loading catch every Throwable and only log it.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.ads.base.component.JInstallReceiver;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;

/**
 * 下载业务层
 *
 */
public class DownloadBusiness {

    public static DownloadBusiness instance;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, so later calls
     * return the shared object without synchronizing.
     */
    public static DownloadBusiness getInstance() {
        if (instance == null) {
            synchronized (DownloadBusiness.class) {
                if (instance == null) {
                    instance = new DownloadBusiness();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the registered receiver; a non-null value also marks that registration already
     * happened, so repeated calls do not register a second receiver.
     */
    public JInstallReceiver installReceiver;

    /**
     * 注册安装监听广播
     */
    public void registerInstallReceiver(Context context) {
        try {
            if (JAdGlobal.IG) {
                Logger.d("JDownloadBusiness", "google play not register ir");
                return;
            }

            if (context != null && installReceiver == null) {
                installReceiver = new JInstallReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addDataScheme("package");
                // Only senders holding this permission can deliver the broadcast; the package data
                // scheme is needed because PACKAGE_ADDED intents carry a package: URI and would
                // not match a filter without it.
                context.registerReceiver(installReceiver, intentFilter, "cn.jiguang.ads.component.PERMISSION", null);
                Logger.d("JDownloadBusiness", "register apk install receiver");
            }
        } catch (Throwable e) {
            Logger.w("JDownloadBusiness", "register apk install receiver failed, " + e.getMessage());
        }
    }

    /**
     * 处理下载相关消息
     */
    public void handleMessage(Context context, Object obj) {
        if (context == null || obj == null) {
            Logger.w("JDownloadBusiness", "handleMessageOnService failed, because param is null, context: " + context);
            return;
        }

        if (obj instanceof Intent) {
            Intent intent = (Intent) obj;
            String action = intent.getAction();
            Logger.d("JDownloadBusiness", "handleMessage - action: " + action);
            // Other actions and objects that are not Intents are ignored.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equalsIgnoreCase(action)) { // 网络环境切换
                if (JAdGlobal.IG) {
                    Logger.d("JDownloadBusiness", "ig not dealt network change");
                    return;
                }

                DownloadTaskManager.getInstance().onNetworkChanged(context, intent);
            }
        }
    }

    /**
     * 处理下载广告 h5
     *
     */
    public void handleWebLoading(Context context, Bundle bundle) {
        try {
            // A missing url makes endsWith throw, and the catch at the end turns that into a
            // logged failure.
            String downloadUrl = bundle.getString("url");
            String downloadEntityJson = bundle.getString("download_entity");

            if (!downloadUrl.endsWith(".apk")) {
                return;
            }

            // 没有实体，直接返回
            if (TextUtils.isEmpty(downloadEntityJson)) {
                Logger.w("JDownloadBusiness", "try to download but download entry is null");
                return;
            }

            TransferInfoDownload downloadInfo = TransferInfoDownload.fromJson(downloadEntityJson);
            if (downloadInfo == null) {
                return;
            }

            downloadInfo.setUrl(downloadUrl);
            // A non-zero code from startTransfer counts as failure and is reported with the
            // entry's source info and the current page; zero reports nothing.
            int code = downloadInfo.startTransfer(context);
            if (code != 0) {
                AdReportHelper2.reportRecord(context, new DownloadEvent().setInfo(downloadInfo.getSource())
                        .setPkgName(JAdGlobal.getCurrentPage()).setCode(code));
            }
        } catch (Throwable e) {
            Logger.w("JDownloadBusiness", "webLoading failed " + e.getMessage());
        }
    }
}
