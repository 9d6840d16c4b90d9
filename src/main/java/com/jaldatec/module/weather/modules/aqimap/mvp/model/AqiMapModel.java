/*
 * A model with no request of its own: it passes the repository manager to BaseModel and holds a
 * Gson field and an Application field.
 */
package com.jaldatec.module.weather.modules.aqimap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * The AQI map page's model.
 */
public class AqiMapModel extends BaseModel {
    public Gson mGson;
    public Application mApplication;

    public AqiMapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
