/*
 * Holds the fragment-scoped model for the life index detail screen; Dagger builds it and fills
 * Gson and Application by field injection, and it makes no requests of its own.
 */
package com.module.lifeindex.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

import unnamed.LifeIndexDetailFragmentContract

@FragmentScope
class LifeIndexDetailFragmentModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LifeIndexDetailFragmentContract.LifeIndexDetailModel {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
