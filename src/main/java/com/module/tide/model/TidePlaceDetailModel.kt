/*
 * Model for the tide place detail fragment that only hands the repository manager to BaseModel and
 * receives injected Gson and Application fields, with no request methods of its own.
 */
package com.module.tide.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject
import unnamed.TidePlaceDetailContract

@FragmentScope
class TidePlaceDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TidePlaceDetailContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
