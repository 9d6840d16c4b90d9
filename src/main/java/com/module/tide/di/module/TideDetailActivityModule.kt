/*
 * Dagger module that hands the activity's own view instance, passed in at construction, to the
 * graph and binds the concrete model to its contract interface.
 */
package com.module.tide.di.module

import com.jess.arms.di.scope.ActivityScope
import com.module.tide.contract.TideDetailActivityContract
import com.module.tide.model.TideDetailActivityModel
import dagger.Module
import dagger.Provides

@Module
class TideDetailActivityModule(private val view: TideDetailActivityContract.View) {

    @ActivityScope
    @Provides
    fun provideTideDetailActivityView(): TideDetailActivityContract.View {
        return view
    }

    /**
     * The concrete model is built by Dagger itself and exposed only as the contract type.
     */
    @ActivityScope
    @Provides
    fun provideTideDetailActivityModel(model: TideDetailActivityModel): TideDetailActivityContract.Model {
        return model
    }
}
