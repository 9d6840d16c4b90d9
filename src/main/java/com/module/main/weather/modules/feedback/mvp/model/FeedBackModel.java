/*
 * Model of the feedback screen, built on BaseModel with the repository manager. It declares no
 * data methods of its own and exposes a Gson and the Application as public fields.
 */
package com.module.main.weather.modules.feedback.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import unnamed.FeedBackContract;

/**
 * The feedback screen's model.
 */
public class FeedBackModel extends BaseModel implements FeedBackContract.FeedBackModel2 {
    public Gson mGson;
    public Application mApplication;

    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
