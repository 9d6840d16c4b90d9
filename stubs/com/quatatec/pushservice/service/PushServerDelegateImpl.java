// Stand-in for the push service behind PushServerDelegate (the maker's push SDK over JPush, not
// served by any registry; its servers can't be reached here). It keeps the alias and tags it is
// given; no message ever arrives.
package com.quatatec.pushservice.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashSet;
import java.util.Set;

@Route(path = "/pushservice/PushServerDelegate")
public class PushServerDelegateImpl implements PushServerDelegate {
    private boolean registered;
    private String alias;
    private final Set<String> tags = new HashSet<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application, boolean isDebug) {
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
