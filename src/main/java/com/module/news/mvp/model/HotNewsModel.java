/*
 * Model for the hot news screen, scoped to a fragment: it gets the repository manager through its
 * injected constructor, and Gson and the Application through field injection. It makes no requests
 * itself, and onDestroy drops both injected references after the base cleanup.
 */
package com.module.news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import unnamed.HotNewsContract;

@FragmentScope
public class HotNewsModel extends BaseModel implements HotNewsContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public HotNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
