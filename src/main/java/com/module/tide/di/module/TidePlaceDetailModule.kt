/*
 * Dagger module that exposes the fragment passed at construction as the View2 dependency and binds
 * TidePlaceDetailModel as the contract's Model.
 */
package com.module.tide.di.module

import com.jess.arms.di.scope.FragmentScope
import com.module.tide.model.TidePlaceDetailModel
import dagger.Module
import dagger.Provides
import unnamed.TidePlaceDetailContract

@Module
class TidePlaceDetailModule(private val view: TidePlaceDetailContract.View2) {

    @FragmentScope
    @Provides
    fun provideTidePlaceDetailView(): TidePlaceDetailContract.View2 {
        return view
    }

    @FragmentScope
    @Provides
    fun provideTidePlaceDetailModel(model: TidePlaceDetailModel): TidePlaceDetailContract.Model {
        return model
    }
}
