package com.service.agreendb;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service the app hands to the database component (routed by ARouter): its context and the push
 * tag sync after the default city changes.
 */
public interface DBServerDelegate extends IProvider {
    Context getContext();

    void syncPushTags();
}
