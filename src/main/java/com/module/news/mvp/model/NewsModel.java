/*
 * Model for the news screen that only passes the repository manager to BaseModel; it adds no
 * requests or state of its own.
 */
package com.module.news.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import unnamed.NewsContract;

@dagger.Module
public class NewsModel extends BaseModel implements NewsContract.Model {

    public static final String TAG = "NewsModel";

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
