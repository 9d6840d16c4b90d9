/*
 * Binds LifeIndexTabContract's view to the instance given at construction and its model to an
 * injected LifeIndexTabModel. Both bindings are activity-scoped, so each component keeps one
 * instance of each.
 */
package com.module.lifeindex.di.module

import com.jess.arms.di.scope.ActivityScope
import com.module.lifeindex.contract.LifeIndexTabContract
import com.module.lifeindex.model.LifeIndexTabModel

import dagger.Module
import dagger.Provides

@Module
class LifeIndexTabModule (private val view: LifeIndexTabContract.View) {

    @ActivityScope
    @Provides
    fun provideLifeIndexTabView(): LifeIndexTabContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideLifeIndexTabModel(model: LifeIndexTabModel): LifeIndexTabContract.Model {
        return model
    }
}
