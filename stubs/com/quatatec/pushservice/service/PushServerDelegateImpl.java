// Stand-in for the push service behind PushServerDelegate (the maker's push SDK over JPush, not
// served by any registry; its servers can't be reached here). It keeps the alias and tags it is
// given; a message arrives only when one is handed to deliverMessage (the start command's push step),
// and goes to the app's push receiver as the SDK's does.
package com.quatatec.pushservice.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quatatec.pushservice.bean.PushMsg;

import java.util.HashSet;
import java.util.Set;

@Route(path = "/pushservice/PushServerDelegate")
public class PushServerDelegateImpl implements PushServerDelegate {
    private boolean registered;
    private String alias;
    private final Set<String> tags = new HashSet<>();
    private Context context;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application, boolean isDebug) {
        context = application;
    }

    /**
     * A message that came in: handed to the app's push receiver (PushRoute.PUSH_RECEIVE_PATH), as the
     * SDK does once it is started; false, and nothing handed on, before init.
     */
    public boolean deliverMessage(PushMsg msg) {
        if (context == null) {
            return false;
        }
        ((PushReceiverDelegate) ARouter.getInstance().build(PushRoute.PUSH_RECEIVE_PATH).navigation()).onReceiveMessage(context, msg);
        return true;
    }

    @Override
    public void register() {
        registered = true;
    }

    @Override
    public void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    @Override
    public void setAlias(Context context, int sequence, String alias) {
        this.alias = alias;
    }

    @Override
    public void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }

    /** The tags set last. */
    public synchronized Set<String> tags() {
        return new HashSet<>(tags);
    }

    @Override
    public synchronized void setTags(Context context, Set<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
    }
}
