/*
 * Model layer of the hot-news screen, scoped to its fragment. It receives a repository manager
 * through its constructor and receives Gson and the Application by field injection, and it adds no
 * logic of its own.
 */
package com.module.main.weather.hotnews.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import unnamed.NewsContract;

@FragmentScope
public class NewsModel extends BaseModel implements NewsContract.Model {
    @Inject public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Releases the injected references after the base cleanup, so the model no longer holds
        // them once the screen is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
