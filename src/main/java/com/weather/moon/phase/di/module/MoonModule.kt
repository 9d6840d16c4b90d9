/*
 * Binds the activity passed to the constructor as MoonContract.View and the injected MoonModel as
 * MoonContract.Model, both within the activity scope.
 */
package com.weather.moon.phase.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weather.moon.phase.mvp.contract.MoonContract
import com.weather.moon.phase.mvp.model.MoonModel
import dagger.Module
import dagger.Provides

@Module
class MoonModule (private val view: MoonContract.View){

    @ActivityScope
    @Provides
    fun provideMainView(): MoonContract.View = view

    @ActivityScope
    @Provides
    fun provideMainModel(model: MoonModel): MoonContract.Model = model
}
