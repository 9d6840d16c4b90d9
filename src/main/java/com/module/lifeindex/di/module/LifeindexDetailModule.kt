/*
 * Binds LifeindexDetailContract's view to the instance passed into the constructor and its model
 * to an injected LifeindexDetailModel. Both bindings are activity-scoped, so each component holds
 * a single instance of each.
 */
package com.module.lifeindex.di.module

import com.jess.arms.di.scope.ActivityScope
import com.module.lifeindex.contract.LifeindexDetailContract
import com.module.lifeindex.model.LifeindexDetailModel

import dagger.Module
import dagger.Provides

@Module
class LifeindexDetailModule (private val view: LifeindexDetailContract.View) {

    @ActivityScope
    @Provides
    fun provideLifeindexDetailView(): LifeindexDetailContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideLifeindexDetailModel(model: LifeindexDetailModel): LifeindexDetailContract.Model {
        return model
    }
}
