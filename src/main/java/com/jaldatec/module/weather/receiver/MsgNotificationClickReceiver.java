/*
 * Handles taps on custom push notifications. It reads the PushMsg from the "push_msg" extra and
 * parses its extra message as a PushEntity JSON. It then either starts a file download or opens a
 * page, depending on is_download. A missing message, empty or malformed JSON, or a missing URL
 * ends handling silently.
 */
package com.jaldatec.module.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.jpush.entitys.PushEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quatatec.download.DownloadManager;
import com.quatatec.pushservice.bean.PushMsg;

import unnamed.AqiNavigator;

public class MsgNotificationClickReceiver extends BroadcastReceiver {


    /**
     * Uses the application context, so the download does not depend on the receiver's context. Any
     * exception from creating the manager or starting the download is printed and swallowed, and
     * the caller gets no failure signal.
     */
    public static void startDownload(String url) {
        DownloadManager downloadManager = null;
        try {
            downloadManager = new DownloadManager(MainApp.getContext());
            downloadManager.downloadFile(url);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.w("pushlog", "点击自定义消息通知栏...");

        PushMsg msg = intent.getParcelableExtra("push_msg");
        if (msg == null) {
            return;
        }
        String extraMsg = msg.getExtraMsg();
        if (TextUtils.isEmpty(extraMsg)) {
            return;
        }
        PushEntity pushEntity;
        // Gson throws JsonParseException (or a subclass) on malformed text, and returns null for
        // the JSON literal null, which the check below handles.
        try {
            pushEntity = new Gson().fromJson(extraMsg, PushEntity.class);
        } catch (JsonParseException e) {
            return;
        }
        if (pushEntity == null) {
            return;
        }
        // A download needs download_url; otherwise open_url is opened with the entity's title.
        if (pushEntity.is_download) {
            if (TextUtils.isEmpty(pushEntity.download_url)) {
                return;
            }
            startDownload(pushEntity.download_url);
        } else {
            if (TextUtils.isEmpty(pushEntity.open_url)) {
                return;
            }
            AqiNavigator.openUrl(context, pushEntity.title, pushEntity.open_url);
        }
    }
}
