/*
 * Registers with ARouter at "/dbModule/appmodule" as the DBServerDelegate. It supplies the
 * application context and forwards push-tag syncing to PushTagHelper. init does nothing.
 */
package com.module.main.weather.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.main.weather.app.MainApp;
import com.service.agreendb.DBServerDelegate;

import unnamed.PushTagHelper;

@Route(path = "/dbModule/appmodule")
public class DbCitysServiceImpl implements DBServerDelegate {

    @Override
    public void init(Context context) {

    }

    @Override
    public Context getContext() {
        return MainApp.getContext();
    }

    @Override
    public void syncPushTags() {
        PushTagHelper.syncTags();
    }
}
