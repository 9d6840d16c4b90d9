package com.quatatec.pushservice.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quatatec.pushservice.bean.PushCommand;
import com.quatatec.pushservice.bean.PushMsg;

/**
 * The app's receiver of what the push service delivers (found through ARouter at
 * PushRoute.PUSH_RECEIVE_PATH): command results, messages, notifications and notification clicks.
 */
public interface PushReceiverDelegate extends IProvider {
    void onCommandResult(Context context, PushCommand command);

    void onReceiveMessage(Context context, PushMsg msg);

    void onReceiveNotification(Context context, PushMsg msg);

    void onReceiveNotificationClick(Context context, PushMsg msg);
}
