/*
 * Model of the alarm screen, created by injection once per activity scope; it passes the
 * repository manager to BaseModel and holds an injected Gson and Application, with no methods of
 * its own.
 */
package com.module.alarm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import unnamed.AlarmContract;

@ActivityScope
public class AlarmModel extends BaseModel implements AlarmContract.AlarmMainContract {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public AlarmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
