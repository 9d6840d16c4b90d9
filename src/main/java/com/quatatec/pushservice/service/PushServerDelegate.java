package com.quatatec.pushservice.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Set;

/**
 * The push service: registration, alias and tags of this device; found through ARouter.
 */
public interface PushServerDelegate extends IProvider {
    void init(Application application, boolean isDebug);

    void register();

    void deleteAlias(Context context, int sequence);

    void setAlias(Context context, int sequence, String alias);

    void reportNotificationOpened(Context context, String msgId, byte whichPushSDK);

    void setTags(Context context, Set<String> tags);
}
