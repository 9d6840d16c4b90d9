/*
 * Gives the weather share screen a model backed by the app's repository manager. It adds nothing
 * to BaseModel beyond meeting the share contract.
 */
package com.jaldatec.module.weather.modules.share.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import unnamed.ShareContract;

/**
 * The weather share screen's model.
 */
public class WeatherShareModel extends BaseModel implements ShareContract.ShareModel {

    public WeatherShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
