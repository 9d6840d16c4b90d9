/*
 * Handles a tap on a custom push notification. It reads the PushMsg extra, parses its JSON extra
 * message into a PushEntity with Gson, then either downloads a file or opens a titled web page.
 */
package com.module.main.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.jpush.entity.PushEntity;
import com.quatatec.download.DownloadManager;
import com.quatatec.pushservice.bean.PushMsg;

import unnamed.NavUtil;

public class MsgNotificationClickReceiver extends BroadcastReceiver {

    /**
     * Builds a DownloadManager on the application context. Any exception is only printed, so
     * callers get no sign of failure.
     */
    public static void startDownload(String downloadUrl) {
        try {
            DownloadManager downloadManager = new DownloadManager(MainApp.getContext());
            downloadManager.downloadFile(downloadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.w("pushlog", "点击自定义消息通知栏...");
        PushMsg pushMsg = intent.getParcelableExtra("push_msg");
        // Returns silently at each missing piece: no push_msg extra, an empty extra message, or a
        // null parsed entity.
        if (pushMsg == null) {
            return;
        }

        String extraMsg = pushMsg.getExtraMsg();
        if (TextUtils.isEmpty(extraMsg)) {
            return;
        }

        //解析json
        PushEntity entity = new Gson().fromJson(extraMsg, PushEntity.class);
        if (entity == null) {
            return;
        }

        // is_download picks the branch. Each branch does nothing when its own URL, download_url or
        // open_url, is empty.
        if (entity.is_download) {
            if (TextUtils.isEmpty(entity.download_url)) {
                return;
            }
            startDownload(entity.download_url);
        } else {
            if (TextUtils.isEmpty(entity.open_url)) {
                return;
            }
            NavUtil.openWebPageWithTitle(context, entity.title, entity.open_url);
        }
    }
}
